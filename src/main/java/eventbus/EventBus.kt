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

    private val subscribers = CopyOnWriteArrayList<Pair<Any, (BusEvent) -> Unit>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun subscribe(owner: Any, subscriber: (BusEvent) -> Unit) {
        subscribers.add(owner to subscriber)
    }

    /** Drops the subscriptions made with this owner (a screen being destroyed); other screens keep theirs. */
    fun unsubscribe(owner: Any) {
        subscribers.removeIf { it.first === owner }
    }

    fun post(event: BusEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            subscribers.forEach { it.second(event) }
        } else {
            mainHandler.post { subscribers.forEach { it.second(event) } }
        }
    }
}
