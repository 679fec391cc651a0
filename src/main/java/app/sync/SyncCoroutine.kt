package app.sync

import k4.D_2

class SyncCoroutine(
    val holder: SyncClient,
    val value: v0.a?,
) : suspend (D_2) -> Any? {
    override suspend fun invoke(scope: D_2): Any? {
        // value may be null. It is forwarded as is, and U's result returned.
        return holder.manager.U(value)
    }
}
