/*
 * Suspend block that returns holder.manager.getTopics for the stored request, ignoring the scope.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

class SyncCoroutine(
    val holder: SyncClient,
    val value: androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return holder.manager.getTopics(value)
    }
}
