/*
 * Passed to the ads SDK's initialization call; completion is ignored whatever the status reports,
 * and nothing waits on it.
 */
package startup

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** The splash starts its ad requests on its own schedule, so the SDK's ready signal is not needed. */
class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {}
}
