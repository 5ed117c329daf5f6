/*
 * Tracks connectivity on API 24 and above through ConnectivityManager. currentState reads the
 * active network's capabilities, and a default-network callback turns later changes into states
 * passed to BaseNetworkMonitor.updateStatus.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N)
internal class ApiNetworkMonitor(
    private val cm: ConnectivityManager
) : BaseNetworkMonitor() {

    /**
     * One callback object is kept so that register can unregister exactly this instance before
     * registering it again.
     */
    private val callback = Callback()

    override fun currentState(): NetworkMonitor.State {
        // A null capabilities result is treated as Disconnected.
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        return if (networkCapabilities != null) {
            NetworkMonitor.State.Available.Connected(networkCapabilities)
        } else {
            NetworkMonitor.State.Disconnected
        }
    }

    override fun register() {
        // Unregistering first keeps repeated register calls, one per refresh, from stacking
        // registrations; the exception for a not-yet-registered callback is ignored.
        try {
            cm.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            // The callback was not registered yet.
        }
        cm.registerDefaultNetworkCallback(callback)
    }

    private inner class Callback : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            // updateStatus still reports this as disconnected unless the capabilities include
            // internet.
            updateStatus(NetworkMonitor.State.Available.Connected(capabilities))
        }

        override fun onLost(network: Network) {
            updateStatus(NetworkMonitor.State.Disconnected)
        }
    }
}
