/*
 * Keeps, for each order id, the time it was first recorded, stores the map through
 * PreferencesHelper, and answers whether an entry exists and whether it is older than five
 * minutes. The map is loaded at construction and reloaded by containsRecentOrder. isStatusExpired
 * reads only the copy in memory, so it sees entries saved elsewhere only after a containment
 * check.
 */
package app.orderstatus

import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import org.koin.core.component.KoinComponent

class FakeOrderStatusStore : KoinComponent {
    companion object {
        /**
         * Compared with the difference of two System.currentTimeMillis() readings. An entry older than 300000 counts
         * as expired.
         */
        private const val FAKE_STATUS_TIME = 300000
    }

    private var statusByOrderId = HashMap<String, Long>()

    /**
     * Resolved from Koin on first access, which happens in init.
     */
    private val preferencesHelper: PreferencesHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PreferencesHelper>(PreferencesHelper::class, null, null)
    }

    init {
        statusByOrderId = preferencesHelper.retrieveStatusFake()
    }

    fun containsRecentOrder(orderId: String): Boolean {
        statusByOrderId = preferencesHelper.retrieveStatusFake()
        return statusByOrderId.containsKey(orderId)
    }

    fun isStatusExpired(orderId: String): Boolean {
        return if (statusByOrderId.containsKey(orderId)) {
            // For example, an entry recorded at 1000 and checked at 301001 gives 300001 > 300000,
            // so it is expired. A difference of exactly 300000 does not count as expired.
            System.currentTimeMillis() - statusByOrderId[orderId]!! > FAKE_STATUS_TIME
        } else false
    }

    /**
     * Only the first record for an id is kept, so repeat calls never reset its time. The whole map
     * is saved on each new id.
     */
    fun recordOrderStatus(orderId: String) {
        if (!statusByOrderId.containsKey(orderId)) {
            statusByOrderId[orderId] = System.currentTimeMillis()
            preferencesHelper.saveStatusFake(statusByOrderId)
        }
    }

}
