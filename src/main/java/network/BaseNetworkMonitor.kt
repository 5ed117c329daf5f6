/*
 * Shared refresh and status publishing for the monitors: refresh registers for updates before
 * publishing the current state.
 */
package network

internal abstract class BaseNetworkMonitor : NetworkMonitor {

    override fun refresh() {
        register()
        updateStatus(currentState())
    }

    fun updateStatus(state: NetworkMonitor.State) {
        // Connected maps to 0 and anything else to -4; a value is posted only when none is stored
        // yet or it differs from the stored one.
        val status = if (state.isConnected()) 0 else -4
        val statusLiveData = NetworkStatus.statusLiveData
        val currentStatus = statusLiveData.value
        if (currentStatus == null || status != currentStatus) {
            statusLiveData.postValue(status)
        }
    }

    protected abstract fun register()

    private fun NetworkMonitor.State.isConnected(): Boolean {
        return this is NetworkMonitor.State.Available && this.isConnected
    }
}
