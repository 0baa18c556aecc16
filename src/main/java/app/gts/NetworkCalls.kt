package app.gts

/*
 * Names the Kotlin screens call that differ from the Java bodies doing the work. Each runs its
 * body blocking, as the callers already switch to Dispatchers.IO.
 */

/** The author's profile, GET /api/gts/users/{userId} (body: FetchUserProfile). */
fun FollowersPage(userId: String): GtsUserProfileResult = FetchUserProfile(userId)

/** Whether the current user liked the item, GET /api/market/liked (body: LikedItemChecker). */
fun LikeStateFetcher(type: String, itemKey: String): Boolean =
    LikedItemChecker(type, itemKey, null).invokeSuspend(Unit) as Boolean

object AuthorDataLoader {
    /** One page of a user's works, GET /api/gts/users/{userId}/works (body: FetchUserWorks). */
    fun fetchUserWorks(userId: String, page: Int, pageSize: Int, type: String): GtsPage =
        FetchUserWorks(userId, page, pageSize, type, null).invokeSuspend(Unit) as GtsPage
}

object TaskRunner {
    /** Rates an item 1..5 and returns the new average (GtsRepository.rateItem). */
    suspend fun rate(type: String, itemKey: String, rating: Int): Double? = GtsRepository.rateItem(type, itemKey, rating)
}

/** Installs ("imports") an item, POST /api/market/install (installRequestCoroutine). */
suspend fun importBookCoroutine(type: String, itemKey: String): Boolean = installRequestCoroutine(type, itemKey)
