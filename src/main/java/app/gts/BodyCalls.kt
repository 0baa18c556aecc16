@file:Suppress("UNCHECKED_CAST")

package app.gts

/*
 * Kotlin calls some Java coroutine bodies (SuspendLambda classes) as if they were functions that
 * return the result. Each function here has the body's name, takes the same arguments without the
 * trailing continuation, and runs the body at once: none of them suspends (blocking OkHttp calls or
 * UI work), so the callers' withContext(...) decides the thread.
 */

fun UnfollowCoroutine(userId: String): Boolean = UnfollowCoroutine(userId, null).invokeSuspend(Unit) as Boolean

fun FollowUserRequest(userId: String): Boolean = FollowUserRequest(userId, null).invokeSuspend(Unit) as Boolean

fun FetchUserProfile(userId: String): GtsUserProfileResult =
    FetchUserProfile(userId, null).invokeSuspend(Unit) as GtsUserProfileResult

fun WalletLedgerFetch(): List<WalletLedgerEntry> = WalletLedgerFetch(null).invokeSuspend(Unit) as List<WalletLedgerEntry>

fun WalletBalanceCoroutine(): Long = WalletBalanceCoroutine(null).invokeSuspend(Unit) as Long

fun FollowingFeedFetcher(page: Int, pageSize: Int): GtsPage =
    FollowingFeedFetcher(page, pageSize, null).invokeSuspend(Unit) as GtsPage

fun ItemDetailFetcher(type: String, itemKey: String): GtsItemDetail =
    ItemDetailFetcher(type, itemKey, null).invokeSuspend(Unit) as GtsItemDetail

fun MarkAllReadRequest(): Boolean = MarkAllReadRequest(null).invokeSuspend(Unit) as Boolean

fun MessagesLoader(): Pair<Int, List<GtsMessage>> = MessagesLoader(null).invokeSuspend(Unit) as Pair<Int, List<GtsMessage>>

fun ProfileSummaryLoader(): GtsMeSummary = ProfileSummaryLoader(null).invokeSuspend(Unit) as GtsMeSummary

fun FetchPublishedItems(type: String, page: Int, pageSize: Int): GtsPage =
    FetchPublishedItems(type, page, pageSize, null).invokeSuspend(Unit) as GtsPage

fun CategoryListFetcher(type: String): List<GtsCategory> = CategoryListFetcher(type, null).invokeSuspend(Unit) as List<GtsCategory>

fun FollowingListFetcher(userId: String, page: Int, pageSize: Int): GtsUserListPage =
    FollowingListFetcher(userId, page, pageSize, null).invokeSuspend(Unit) as GtsUserListPage

fun FollowersPageLoader(userId: String, page: Int, pageSize: Int): GtsUserListPage =
    FollowersPageLoader(userId, page, pageSize, null).invokeSuspend(Unit) as GtsUserListPage

/*
 * The edit screen's save task calls its two Java snackbar bodies by lower-case names on the
 * fragment (GtsSaveTask.kt); they run at once on the caller's (main) dispatcher.
 */

internal fun com.zalvenia.guantoushu.gts.GtsEditFragment.gtsEditImageFailureTask(name: String) {
    GtsEditImageFailureTask(this, name, null).invokeSuspend(Unit)
}

internal fun com.zalvenia.guantoushu.gts.GtsEditFragment.gtsEditImageErrorTask() {
    GtsEditImageErrorTask(this, null).invokeSuspend(Unit)
}
