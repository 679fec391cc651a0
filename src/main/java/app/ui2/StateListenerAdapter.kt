/*
 * Reacts to AppUpdateInfo results for an AppUpdateHelper; type selects the reaction, first in
 * invoke and again in onStateChanged.
 */
package app.ui2

import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlin.jvm.internal.Lambda

class StateListenerAdapter(
    val binding: AppUpdateHelper,
    val type: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Both types cast to AppUpdateInfo. type is consulted again in onStateChanged.
     */
    override fun invoke(any: Any?) {
        when (type) {
            0 -> onStateChanged(any as AppUpdateInfo)
            else -> onStateChanged(any as AppUpdateInfo)
        }
    }

    fun onStateChanged(installState: AppUpdateInfo) {
        when (type) {
            0 -> {
                // Only an updateAvailability of 2 starts the update with mode 0, while
                // registerListener runs whatever the availability.
                if (installState.updateAvailability() == 2) {
                    AppUpdateHelper.startUpdate(binding, installState, 0)
                }
                // Registers the updater as a listener on the update manager
                binding.updateManager.registerListener(binding)
            }
            else -> {
                // updateType 0 calls notifyReady when installStatus is 11, and updateType 1 starts
                // the update with mode 1 when updateAvailability is 3. Any other updateType does
                // nothing.
                val updateType = binding.updateType
                if (updateType == 0) {
                    if (installState.installStatus() == 11) {
                        binding.notifyReady()
                    }
                } else if (updateType == 1 && installState.updateAvailability() == 3) {
                    AppUpdateHelper.startUpdate(binding, installState, 1)
                }
            }
        }
    }
}
