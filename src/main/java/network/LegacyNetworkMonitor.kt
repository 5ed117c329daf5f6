/*
 * Tracks connectivity below API 24 with the deprecated NetworkInfo API. currentState reads
 * activeNetworkInfo, and register attaches a receiver for CONNECTIVITY_ACTION broadcasts. On each
 * broadcast the receiver reconciles the getter with the intent's NetworkInfo and passes the result
 * to updateStatus.
 */
package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

internal class LegacyNetworkMonitor(
    private val context: Context,
    private val cm: ConnectivityManager
) : BaseNetworkMonitor() {

    private val receiver = ConnectivityReceiver()

    @Suppress("DEPRECATION")
    override fun currentState(): NetworkMonitor.State {
        // Null means Disconnected; otherwise the state's connected flag follows
        // isConnectedOrConnecting.
        return cm.activeNetworkInfo
            ?.let(NetworkMonitor.State.Available::ConnectedLegacy)
            ?: NetworkMonitor.State.Disconnected
    }

    @Suppress("DEPRECATION")
    override fun register() {
        // The receiver is registered against the context given to the constructor.
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private inner class ConnectivityReceiver : BroadcastReceiver() {

        override fun onReceive(c: Context, intent: Intent) {
            val fromGetter = cm.activeNetworkInfo
            val fromIntent = intent.getParcelableExtra<NetworkInfo?>(ConnectivityManager.EXTRA_NETWORK_INFO)
            // Cases in order: a connected getter wins; if both exist and disagree, the intent is
            // used; otherwise the getter, else the intent, else Disconnected.
            val networkState = when {
                fromGetter?.isConnectedOrConnecting == true -> {
                    // If the getter says we're currently connected, then we are
                    NetworkMonitor.State.Available.ConnectedLegacy(fromGetter)
                }

                // Reached only when the getter is not connected, so a disagreement means the
                // intent reports connected or connecting.
                fromGetter != null && fromIntent != null &&
                    fromGetter.isConnectedOrConnecting != fromIntent.isConnectedOrConnecting -> {
                    // The getter disagrees with the intent, trust the latter
                    NetworkMonitor.State.Available.ConnectedLegacy(fromIntent)
                }

                else -> {
                    // The getter doesn't say that we're connected, so check if the intent is
                    (fromGetter ?: fromIntent)
                        ?.let(NetworkMonitor.State.Available::ConnectedLegacy)
                        ?: NetworkMonitor.State.Disconnected
                }
            }
            updateStatus(networkState)
        }
    }
}
