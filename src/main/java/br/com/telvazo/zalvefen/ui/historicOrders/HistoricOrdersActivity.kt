/*
 * Lists past orders from HistoricOrdersViewModel in a recycler view, with a shimmer placeholder
 * while loading and an empty state when there are none. The view model's orders, loading and error
 * LiveData drive onOrdersChanged, onLoadingChanged and onErrorChanged. Between them these switch
 * visibility among the recycler, the shimmer and the empty state. Fetches start on every resume,
 * on each STATUS_CHANGE push event, on refresh, and from the empty-state button. Tapping an order
 * opens either live tracking or the finished-order screen, depending on its status.
 */
package br.com.telvazo.zalvefen.ui.historicOrders

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.emptyState.DSEmptySate
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrderStatusUIModel
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.remote.firebase.EventType
import br.com.telvazo.zalvefen.data.remote.firebase.PushEventManager
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import com.facebook.shimmer.ShimmerFrameLayout
import extensions.c
import extensions.d
import extensions.setupRecyclerView
import extensions.startActivityAndOverride
import app.orders.HistoricOrdersViewModel
import app.orders.OrderActionListener
import app.orders.OrdersTrackingAdapter
import org.koin.android.ext.android.inject
import app.viewmodel2.Refreshable
import app.ui.style.ToolbarStyle
import tracking.createTrackingOrderFinishedIntent
import tracking.createTrackingOrderIntent

class HistoricOrdersActivity : BaseActivity(), OrderActionListener, Refreshable {

    private val viewModel: HistoricOrdersViewModel by inject()

    init {
        // Runs during construction, before onCreate, passing this activity so that its refresh()
        // re-fetches the history.
        setRetryListener(this)
    }

    /**
     * Built on first use, which is the first non-empty orders list. Creating it also attaches it
     * to the recycler, so that first use must come after setContentView. This holds because
     * observers registered in onCreate only deliver once the activity is started.
     */
    private val adapter by lazy {
        OrdersTrackingAdapter(this).apply {
            findViewById<RecyclerView>(R.id.orderHistoryRecycler).setupRecyclerView(this)
        }
    }

    fun onEmptyStateButtonClicked(view: View) {
        setLoading(true, findViewById<ShimmerFrameLayout>(R.id.historyShimmer))
        // setLoading does not touch the empty state, so it is hidden here separately before the
        // new fetch.
        findViewById<DSEmptySate>(R.id.emptyState).visibility = View.GONE
        viewModel.fetchHistoricOrders()
    }

    fun onOrdersChanged(orders: List<OrdersResponseUIModel>) {
        // On an empty list the adapter is not updated, so it keeps whatever orders it showed
        // before.
        if (orders.isEmpty()) {
            findViewById<RecyclerView>(R.id.orderHistoryRecycler).visibility = View.GONE
            findViewById<DSEmptySate>(R.id.emptyState).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.orderHistoryRecycler).visibility = View.VISIBLE
            findViewById<DSEmptySate>(R.id.emptyState).visibility = View.GONE

            orders.showOrders()
        }
    }

    fun onLoadingChanged(loading: Boolean) = setLoading(loading, findViewById<ShimmerFrameLayout>(R.id.historyShimmer))
    /**
     * Any error, including a null one, only ends loading through setLoading(false), which makes
     * the recycler visible.
     */
    fun onErrorChanged(error: String?) = setLoading(false, findViewById<ShimmerFrameLayout>(R.id.historyShimmer))

    override fun refresh() {
        viewModel.fetchHistoricOrders()
    }

    private fun setupTopBar() {
        findViewById<DSTopBar>(R.id.topBar).setupLeftButton(ToolbarStyle.Back, {
            onBackPressed()
        })

        findViewById<DSEmptySate>(R.id.emptyState).apply {
            // The text button is hidden, leaving the primary button, which re-fetches.
            setVisibilityTextButton(View.GONE)
            setOnPrimaryButtonOnlistener {
                onEmptyStateButtonClicked(it)
            }
        }

    }

    private fun observeViewModel() {
        viewModel.apply {
            ordersLiveData.observe(this@HistoricOrdersActivity) { onOrdersChanged(it) }
            loading.observe(this@HistoricOrdersActivity) { onLoadingChanged(it) }
            errorMessage.observe(this@HistoricOrdersActivity) { onErrorChanged(it) }
        }
    }

    private fun subscribePushEvents() {
        // Each STATUS_CHANGE event re-fetches the whole history, so status changes appear without
        // leaving the screen.
        pushEventManager.observe(
            this,
            arrayOf(EventType.STATUS_CHANGE),
        ) {
            viewModel.fetchHistoricOrders()
        }
    }

    fun List<OrdersResponseUIModel>.showOrders() {
        adapter.setOrders(this)
    }

    /**
     * While loading, the shimmer shows and the recycler is hidden; otherwise the reverse. Because
     * the recycler turns visible whenever loading ends, the final state after an empty list
     * depends on whether the orders or the loading emission arrives last.
     */
    fun setLoading(isLoading: Boolean, layout: ShimmerFrameLayout) {
        if (isLoading) {
            layout.c()
        } else {
            layout.d()
        }
        layout.visibility = if (isLoading) View.VISIBLE else View.GONE

        findViewById<RecyclerView>(R.id.orderHistoryRecycler).visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_orders)
        observeViewModel()
        setupTopBar()
        subscribePushEvents()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on each resume, including the first, refreshes the list when returning from a
        // tracking screen.
        viewModel.fetchHistoricOrders()
    }

    override fun onOrderClicked(id: String, order: OrdersResponseUIModel) {
        // Orders still in progress open live tracking; all others open the finished order screen
        when (order.orderStatus) {
            OrderStatusUIModel.Processing,
            OrderStatusUIModel.Waiting,
            OrderStatusUIModel.OrderAccepted,
            OrderStatusUIModel.Driving,
            -> startActivityAndOverride(createTrackingOrderIntent(this, id))
            else -> {
                // Unlike live tracking, which receives only the id, the finished screen gets the
                // whole order object together with its id.
                startActivityAndOverride(createTrackingOrderFinishedIntent(this@HistoricOrdersActivity,
                    order,
                    id))
            }
        }
    }

}
