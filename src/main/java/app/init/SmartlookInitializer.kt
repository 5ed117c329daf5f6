/*
 * Starts Smartlook setup and session recording with a fixed API key string.
 */
package app.init

import android.app.Application
import com.smartlook.sdk.smartlook.Smartlook

object SmartlookInitializer {
    fun initSmartlook(application: Application) {
        Smartlook.setupAndStartRecording("YOUR_SMARTLOOK_API_KEY")
    }
}
