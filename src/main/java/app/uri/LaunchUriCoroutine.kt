/*
 * Suspend block that passes the stored uri and optional event to source.manager.registerSource,
 * ignoring the scope.
 */
package app.uri

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class LaunchUriCoroutine(
    val source: RequestClient,
    val uri: Uri,
    val event: InputEvent?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.manager.registerSource(uri, event)
    }
}
