/*
 * Lists the user's pending orders and closes itself once none remain. Orders are requested from
 * the injected view model on create, again on every resume, and on refresh, which init registers
 * as the retry action. Results come back through three LiveData observers that onCreate attaches.
 * A non-empty list goes to the adapter and an empty one finishes the activity, while loading and
 * error events toggle the shimmer placeholder. Tapping an order opens its tracking screen.
 */
package br.com.telvazo.zalvefen.ui.pendingOrders

import android.os.Bundle
import android.view.View
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import com.facebook.shimmer.ShimmerFrameLayout
import extensions.c
import extensions.d
import extensions.launchWithAnimation
import extensions.setupRecyclerView
import kotlinx.android.synthetic.main.activity_pending_orders.*
import ordertracking.createTrackingOrderIntent
import org.koin.android.ext.android.inject
import app.pendingorders.PendingOrdersAdapter
import app.pendingorders.PendingOrdersListener
import app.pendingorders.PendingOrdersViewModel
import app.viewmodel2.Refreshable

class PendingOrdersActivity : BaseActivity(), PendingOrdersListener, Refreshable {

    private val viewModel by inject<PendingOrdersViewModel>()

    init {
        setRetryListener(this)
    }

    private val adapter: PendingOrdersAdapter by lazy {
        PendingOrdersAdapter(this).apply {
            // Created on first use in showOrders, after setContentView, so the recycler view is
            // already inflated.
            orderHistoryRecycler.setupRecyclerView(adapter = this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_orders)
        // The observers are attached before the first load request.
        observeViewModel()
        viewModel.loadOrders()
        bindBackButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs right after onCreate and again whenever the activity returns to the foreground.
        viewModel.loadOrders()
    }

    override fun refresh() {
        viewModel.loadOrders()
    }

    private fun bindBackButton(){
        arrowBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun observeViewModel() {
        viewModel.getOrders().observe(this) {
            // An empty result closes the screen instead of showing an empty list.
            if (it.isEmpty()) {
                finish()
            } else {
            showOrders(it)
            }
        }
        viewModel.getLoading().observe(this) {
            setShimmerVisible(it, pendingOrdersShimmer)
        }
        viewModel.getError().observe(this) {
            // An error only hides the shimmer; the list keeps the orders it last showed.
            setShimmerVisible(false, pendingOrdersShimmer)
        }
    }

    override fun onAccompanyOrder(id: String) {
        launchWithAnimation(this, createTrackingOrderIntent(this, id))
    }

    private fun showOrders(orders: List<OrdersResponseUIModel>) {
        // Replaces the adapter's whole list on each emission.
        adapter.orders = orders
    }

    private fun setShimmerVisible(visible: Boolean, layout: ShimmerFrameLayout) {
        if (visible) layout.c() else layout.d()
        // GONE takes up no layout space, so the list is not pushed down while the shimmer is
        // hidden.
        layout.visibility = if (visible) View.VISIBLE else View.GONE

    }
}
