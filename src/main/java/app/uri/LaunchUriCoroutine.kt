package app.uri

import android.net.Uri
import android.view.InputEvent
import k4.D_2

class LaunchUriCoroutine(
    val source: RequestClient,
    val uri: Uri,
    val event: InputEvent?,
) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        // Both uri and a possibly null event go to source.manager.X.
        source.manager.X(uri, event)
    }
}
