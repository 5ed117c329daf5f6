/*
 * Process-wide holder of the latest status code, 0 connected, -4 otherwise.
 */
package network

import androidx.lifecycle.MutableLiveData

internal object NetworkStatus {
    val statusLiveData = MutableLiveData<Int>()
}
