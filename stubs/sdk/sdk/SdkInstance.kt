// Stand-in for the MoEngage core SDK's SdkInstance and its logger (MoEngage is not served here).
package sdk

import android.util.Log

class SdkInstance(val instanceId: String) {
    val logger = SdkLogger()

    class SdkLogger {
        fun log(message: () -> String) {
            Log.d("MoEngage", message())
        }

        fun log(level: Int, t: Throwable, message: () -> String) {
            Log.println(if (level == 1) Log.ERROR else Log.DEBUG, "MoEngage", message() + "\n" + Log.getStackTraceString(t))
        }
    }
}
