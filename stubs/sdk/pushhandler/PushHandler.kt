// Stand-in for a third-party push SDK's handler (not available here): with no SDK account there is nothing to show or
// register, so its messages and tokens are only logged.
package pushhandler

import android.content.Context
import android.util.Log

class PushHandler private constructor() {
    fun handleMessage(context: Context, data: Map<String, String>) {
        Log.i("PushHandler", "push SDK message not handled: ${data.keys}")
    }

    fun registerToken(context: Context, token: String) {
        Log.i("PushHandler", "push SDK token not registered")
    }

    companion object {
        private val shared = PushHandler()
        @JvmStatic fun getInstance() = shared
    }
}
