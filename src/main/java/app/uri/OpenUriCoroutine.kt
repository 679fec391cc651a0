package app.uri

import android.net.Uri
import k4.D_2

class OpenUriCoroutine(
    val source: RequestClient,
    val uri: Uri,
) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        // Only uri is forwarded. This coroutine produces Unit, not a result.
        source.manager.Y(uri)
    }
}
