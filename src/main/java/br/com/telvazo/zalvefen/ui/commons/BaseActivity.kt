/*
 * Every screen that extends this gets shared behaviour from an injected PushEventManager and
 * EventBus. onCreate observes order status pushes: a cancelled order shows a cancellation sheet
 * and posts a bus event asking for home orders to be reloaded. onCreate then subscribes to the bus
 * so NETWORK_MIDDLEWARE extras reach a ConnectionErrorPresenter. onDestroy removes both
 * registrations. onStart initializes the SessionManager singleton with the application context,
 * and launched activity results are forwarded to onActivityResultReceived.
 */
package br.com.telvazo.zalvefen.ui.commons

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import br.com.telvazo.zalvefen.data.models.OrderStatusUIModel
import br.com.telvazo.zalvefen.data.remote.firebase.EventType
import br.com.telvazo.zalvefen.data.remote.firebase.PushEventManager
import eventbus.BusEvent
import eventbus.BusEventType
import eventbus.EventBus
import app.feedback2.ConnectionErrorPresenter
import app.feedback2.ExtrasListener
import app.viewmodel2.Refreshable
import org.koin.android.ext.android.inject
import session.SessionManager

abstract class BaseActivity : AppCompatActivity() {

    val pushEventManager: PushEventManager by inject()


    val eventBus: EventBus by inject()


    /**
     * This is registered in a property initializer, which runs while the activity is constructed
     * and before it is created, as the result API requires. Subclasses launch intents through it
     * and handle replies by overriding onActivityResultReceived.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityResultReceived(result)
    }


    /**
     * onCreate replaces this with a ConnectionErrorPresenter, which overwrites any ExtrasListener
     * assigned before that.
     */
    var networkListener: ExtrasListener? = null



    private fun subscribeNetworkEvents() {

        eventBus.subscribe(this) { event ->
            when (event.type) {
                BusEventType.NETWORK_MIDDLEWARE -> {
                    // Events of this type that carry no extras are ignored.
                    event.extras?.let { extras ->
                        networkListener?.handleExtras(extras)
                    }
                }
                else -> {}
            }

        }

    }


    open fun onActivityResultReceived(result: ActivityResult) {}

    private var retryListener: Refreshable? = null


    fun setRetryListener(listener: Refreshable?) {
        retryListener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pushEventManager.observe(
            this,
            arrayOf(EventType.STATUS_CHANGE)
        ) { event ->
            event.data.orderStatus?.let { orderStatus ->
                when (OrderStatusUIModel.toOrderStatus(orderStatus)) {
                    OrderStatusUIModel.DriverCancelled -> {
                        // Both cancellation branches reset the push manager's state, show their
                        // sheet and then ask home screens to reload pending orders. Other
                        // statuses, and events without a status, do nothing.
                        pushEventManager.setNoneAfterDrawer()
                        DriverCancelDialog.show(this)
                        eventBus.post(BusEvent(BusEventType.UPDATE_PENDING_HOME_ORDERS))
                    }
                    OrderStatusUIModel.ManagerCancelled,
                    OrderStatusUIModel.AdminCancelled,
                    OrderStatusUIModel.AcceptExpired -> {
                        pushEventManager.setNoneAfterDrawer()
                        ResellerCancelDialog.show(this)
                        eventBus.post(BusEvent(BusEventType.UPDATE_PENDING_HOME_ORDERS))
                    }

                    else -> {}
                }
            }
        }

        // The presenter receives whatever retryListener holds at this point, so a subclass that
        // wants retries calls setRetryListener before this runs.
        this.networkListener = ConnectionErrorPresenter(this, retryListener)
        subscribeNetworkEvents()
    }

    override fun onStart() {
        super.onStart()
        SessionManager.get().initialize(this.applicationContext)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes the observe and subscribe calls made in onCreate.
        pushEventManager.removeObserver(this)
        eventBus.unsubscribe(this)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyLongPress(keyCode, event)
    }
}
