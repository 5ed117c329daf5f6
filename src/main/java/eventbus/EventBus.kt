package eventbus

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

enum class BusEventType {
    UPDATE_MENU,
    UPDATE_PENDING_HOME_ORDERS,
    NETWORK_MIDDLEWARE,
    OPEN_MENU
}

data class BusEvent(
    val type: BusEventType,
    val params: Map<String, String>? = null,
    val extras: HashMap<String, String>? = null
)

/**
 * App-wide bus (a Koin single). Events are delivered on the main thread, because subscribers
 * touch views.
 */
class EventBus {

    private val subscribers = CopyOnWriteArrayList<(BusEvent) -> Unit>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun subscribe(subscriber: (BusEvent) -> Unit) {
        subscribers.add(subscriber)
    }

    fun unsubscribe() {
        subscribers.clear()
    }

    fun post(event: BusEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            subscribers.forEach { it(event) }
        } else {
            mainHandler.post { subscribers.forEach { it(event) } }
        }
    }
}
