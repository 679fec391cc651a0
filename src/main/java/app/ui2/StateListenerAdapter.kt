package app.ui2

import E2.a
import kotlin.jvm.internal.Lambda

class StateListenerAdapter(
    val binding: AppUpdater,
    val type: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Both types cast to E2.a. type is consulted again in onStateChanged.
     */
    override fun invoke(any: Any?) {
        when (type) {
            0 -> onStateChanged(any as a)
            else -> onStateChanged(any as a)
        }
    }

    fun onStateChanged(installState: a) {
        when (type) {
            0 -> {
                // startUpdate runs only for that state, but registration below runs on every call
                // and adds binding again.
                if (installState.a == 2) {
                    AppUpdater.startUpdate(binding, installState, 0)
                }
                // Registers the updater as a listener on the update manager
                val updateManager = binding.updateManager
                // The locks are always taken in the order updateManager, then registry.
                synchronized(updateManager) {
                    val registry = updateManager.b
                    synchronized(registry) {
                        registry.a.d("registerListener")
                        registry.d.add(binding)
                        registry.a()
                    }
                }
            }
            else -> {
                val updateType = binding.updateType
                // Any other updateType value leaves the state ignored.
                if (updateType == 0) {
                    if (installState.b == 11) {
                        binding.notifyReady()
                    }
                } else if (updateType == 1 && installState.a == 3) {
                    AppUpdater.startUpdate(binding, installState, 1)
                }
            }
        }
    }
}
