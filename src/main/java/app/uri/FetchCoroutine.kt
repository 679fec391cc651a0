package app.uri

import k4.D_2

class FetchCoroutine(
    val source: RequestClient
) : suspend (D_2) -> Any? {
    override suspend fun invoke(scope: D_2): Any? {
        // The coroutine's result is whatever source.manager.B() returns.
        return source.manager.B()
    }
}
