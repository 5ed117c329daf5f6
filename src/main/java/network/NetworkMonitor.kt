/*
 * Picks a monitor for the running platform and models connectivity state. create returns the
 * callback-based monitor on API 24 and above and the broadcast-based one below. Both report a
 * State that is Disconnected or an Available variant carrying a connected flag.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import androidx.annotation.RequiresApi

internal interface NetworkMonitor {

    companion object {
        fun create(context: Context): NetworkMonitor {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ApiNetworkMonitor(cm)
            } else {
                LegacyNetworkMonitor(context, cm)
            }
        }
    }

    fun currentState(): State

    /**
     * Implemented in BaseNetworkMonitor as register followed by publishing currentState.
     */
    fun refresh()

    sealed class State {
        sealed class Available(val isConnected: Boolean) : State() {

            /**
             * Counts as connected while connecting too, not only once connected.
             */
            data class ConnectedLegacy(val networkInfo: NetworkInfo) :
                Available(networkInfo.isConnectedOrConnecting)

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            data class Connected(val capabilities: NetworkCapabilities) :
                Available(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        }

        object Disconnected : State()
    }
}
