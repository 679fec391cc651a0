/*
 * Suspend block that calls source.manager.registerTrigger with the stored uri, ignoring the scope.
 */
package app.uri

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class OpenUriCoroutine(
    val source: RequestClient,
    val uri: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.manager.registerTrigger(uri)
    }
}
