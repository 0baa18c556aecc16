package app.gts

/*
 * Names the Kotlin screens call that differ from the Java bodies doing the work. Each runs its
 * body blocking, as the callers already switch to Dispatchers.IO.
 */

/** Whether the current user liked the item, GET /api/market/liked (body: LikedItemChecker). */
fun LikeStateFetcher(type: String, itemKey: String): Boolean =
    LikedItemChecker(type, itemKey, null).invokeSuspend(Unit) as Boolean

object AuthorDataLoader {
    /** One page of a user's works, GET /api/gts/users/{userId}/works (body: FetchUserWorks). */
    fun fetchUserWorks(userId: String, page: Int, pageSize: Int, type: String): GtsPage =
        FetchUserWorks(userId, page, pageSize, type, null).invokeSuspend(Unit) as GtsPage
}

/** Installs ("imports") an item, POST /api/market/install (installRequestCoroutine). */
suspend fun importBookCoroutine(type: String, itemKey: String): Boolean = installRequestCoroutine(type, itemKey)
