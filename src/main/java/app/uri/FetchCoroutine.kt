package app.uri

import kotlinx.coroutines.CoroutineScope

class FetchCoroutine(
    val source: RequestClient
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The coroutine's result is whatever source.manager.getMeasurementApiStatus() returns.
        return source.manager.getMeasurementApiStatus()
    }
}
