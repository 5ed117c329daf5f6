/*
 * Shows a finished order's details and lets the customer rate it. It also offers links to report a
 * problem or to order again. The order comes from a serializable intent extra. onCreate inflates
 * the layout and fills the order sections using binders inherited from the base activity, then
 * wires the click listeners, then observes the view model. A chosen star value is kept in one
 * shared RatedOrderModel and sent through the view model. Any rating result that the view model
 * emits shows a success snackbar and locks the rating controls. A delivered order also records its
 * id in the stored user preferences.
 */
package br.com.telvazo.zalvefen.ui.TrackingOrder

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrderStatusUIModel
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.RatedOrderModel
import home.createIntent
import app.ui.extensions.DateFormats
import di.ViewModelResolver
import help.FaqIntents
import app.ids.ViewIds
import injection.getInjector
import injection.registry
import injection.rootScope
import owner.StoreOwner
import app.res.dimen.GasSnackbarBuilder
import status.Severity
import app.ui.style.ToolbarStyle
import ui.trackingorder.viewmodel.TrackingOrderViewModel

class TrackingOrderFinishedActivity : TrackingOrderBaseActivity() {

    /**
     * One instance holds the rating for the whole screen. The rating bar listener writes into it,
     * and the rate button sends it.
     */
    private val ratedOrder = RatedOrderModel()
    /**
     * Reads the order on first use, which happens in onCreate through bindOrder. The cast fails if
     * the extra is missing or holds another type.
     */
    private val orderLazy = lazy {
        intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_TRACKING_ORDER") as OrdersResponseUIModel
    }
    private val order: OrdersResponseUIModel by orderLazy
    /**
     * Resolved from the injector's root scope on first use. Only showDeliveredState touches it.
     */
    private val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getInjector().registry().rootScope().get<PreferencesHelper>(PreferencesHelper::class, null, null)
    }
    private val preferences: PreferencesHelper by preferencesLazy

    /**
     * Resolved on first use with no locking. Only the main thread touches it, from click handlers
     * and the observer.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve<TrackingOrderViewModel>(
            this,
            null,
            null,
            { StoreOwner.from(this, this) },
            TrackingOrderViewModel::class,
            null
        )
    }
    private val vm: TrackingOrderViewModel by viewModelLazy

    override fun bindClickListeners() {
        super.bindClickListeners()

        val topBar = findViewById<DSTopBar>(ViewIds.topBar)
        topBar.setupLeftButton(ToolbarStyle.Icon.Back, { onBackPressed() })
        topBar.setTitle("Pedido ${order.orderNumber}")

        // A value above zero enables the rate button and stores it as text, so 4 stars become
        // "4.0". Dropping to zero only disables the button; the last stored value stays in
        // ratedOrder.
        findViewById<RatingBar>(ViewIds.ratingBar).setOnRatingBarChangeListener { _, rating, _ ->
            if (rating > 0f) {
                findViewById<DSButton>(ViewIds.btnRateReseller).isEnabled = true
                ratedOrder.rating = findViewById<RatingBar>(ViewIds.ratingBar).rating.toString()
            } else {
                findViewById<DSButton>(ViewIds.btnRateReseller).isEnabled = false
            }
        }

        // Sends whatever ratedOrder holds. The button can only be pressed after the listener has
        // stored a nonzero rating, unless the layout enables it from the start.
        findViewById<DSButton>(ViewIds.btnRateReseller).setOnClickListener {
            vm.rateOrder(order.id, ratedOrder)
        }

        findViewById<DSButton>(ViewIds.btnReportProblem).setOnClickListener {
            startActivity(FaqIntents.createIntent(this))
        }

        // Clears the task before starting the home screen, so back cannot return here. finish also
        // ends this activity.
        findViewById<DSButton>(ViewIds.btnReorder).setOnClickListener {
            startActivity(applicationContext.createIntent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be inflated first, because every binder below looks its views up with
        // findViewById.
        setContentView(R.layout.activity_tracking_order_finished)
        bindOrder(order)
        bindAddress(order)
        bindPaymentMethod(order)
        bindClickListeners()
        // Runs last, so the observer is registered only after the views it changes have been
        // bound.
        observeViewModel()
    }

    private fun observeViewModel() {
        // Every emission counts as success, because the emitted value is never read.
        vm.getRateOrderResult().observe(this) {
            showSuccessMessage()
        }
    }

    private fun showSuccessMessage() {
        GasSnackbarBuilder(findViewById<LinearLayoutCompat>(ViewIds.container))
            .setMessage(getString(R.string.success_evaluation))
            .setType(Severity.SUCCESS)
            .show()

        // Hides the rate button and freezes the bar, the same lock that showDeliveredState applies
        // to an order that was already rated.
        findViewById<DSButton>(ViewIds.btnRateReseller).isGone = true
        findViewById<RatingBar>(ViewIds.ratingBar).isEnabled = false
    }

    private fun showCancelledState(order: OrdersResponseUIModel) {
        findViewById<CardView>(ViewIds.trackingOrderCancelledCardView).isVisible = true
        findViewById<CardView>(ViewIds.trackingOrderDeliveredCardView).isVisible = false
        findViewById<LinearLayout>(ViewIds.containerBottomCanceled).isVisible = true
        findViewById<LinearLayout>(ViewIds.containerBottomSuccess).isVisible = false
        // The first space in the stored timestamp, as between a date and a time, becomes " - ". A
        // null canceledAt leaves the text null.
        findViewById<TextView>(ViewIds.tvCancelledDateHour).text = order.canceledAt?.replace(" ", " - ")
    }

    private fun showDeliveredState(order: OrdersResponseUIModel) {
        findViewById<CardView>(ViewIds.trackingOrderDeliveredCardView).isVisible = true
        findViewById<CardView>(ViewIds.trackingOrderCancelledCardView).isVisible = false
        findViewById<LinearLayout>(ViewIds.containerBottomCanceled).isVisible = false
        findViewById<LinearLayout>(ViewIds.containerBottomSuccess).isVisible = true

        // With no final delivery time, the timestamp row is removed entirely rather than left
        // empty.
        if (order.deliveryTimeFinal == null) {
            findViewById<TextView>(ViewIds.tvFinishedDateHour).isGone = true
        } else {
            findViewById<TextView>(ViewIds.tvFinishedDateHour).isVisible = true
            findViewById<TextView>(ViewIds.tvFinishedDateHour).text = order.deliveryTimeFinal?.let {
                DateFormats.format(it, DateFormats.defaultFormat())
            }
        }

        // An order that was already rated can't be rated again
        order.rating?.toDouble()?.let { rating ->
            findViewById<RatingBar>(ViewIds.ratingBar).rating = rating.toFloat()
            if (rating > 0.0) {
                findViewById<RatingBar>(ViewIds.ratingBar).isEnabled = false
                findViewById<DSButton>(ViewIds.btnRateReseller).isGone = true
            }
        }

        // Stores this order's id as the stored user's last order. If no user model is stored, it
        // stays null.
        preferences.userUIModel = preferences.userUIModel?.copy(
            lastOrderId = order.id,
        )
    }

    private fun bindOrder(order: OrdersResponseUIModel) {
        bindOrderInfo(order)
        // Joins the localized label and the number directly, with no separator added in code.
        findViewById<TextView>(ViewIds.orderNumber2).text = getString(R.string.order) + order.orderNumber
        bindReseller(order)
        // The reseller's display name fills the format argument; a null reseller passes null.
        findViewById<TextView>(ViewIds.rateTitle).text = getString(
            R.string.tracking_order_finished_how_was_your_experience,
            order.reseller?.displayName
        )
        bindProducts(order)

        // All branches hide the tracking info and use the same address background. Only Finished
        // shows the delivered state, and the five cancel or expiry statuses and any other status
        // show the cancelled state.
        when (order.orderStatus) {
            OrderStatusUIModel.Finished -> {
                findViewById<RelativeLayout>(ViewIds.containerTrackOrderInfo).isGone = true
                findViewById<LinearLayout>(ViewIds.containerAddressTop).setBackgroundResource(R.drawable.bg_follow_order_address_box3)
                showDeliveredState(order)
            }
            OrderStatusUIModel.DriverCancelled,
            OrderStatusUIModel.AdminCancelled,
            OrderStatusUIModel.ManagerCancelled,
            OrderStatusUIModel.UserCancelled,
            OrderStatusUIModel.AcceptExpired -> {
                findViewById<RelativeLayout>(ViewIds.containerTrackOrderInfo).isGone = true
                findViewById<LinearLayout>(ViewIds.containerAddressTop).setBackgroundResource(R.drawable.bg_follow_order_address_box3)
                showCancelledState(order)
            }
            else -> {
                findViewById<RelativeLayout>(ViewIds.containerTrackOrderInfo).isGone = true
                findViewById<LinearLayout>(ViewIds.containerAddressTop).setBackgroundResource(R.drawable.bg_follow_order_address_box3)
                showCancelledState(order)
            }
        }

        // Runs after the when for every status, so the detail block and product list are always
        // shown.
        findViewById<LinearLayout>(ViewIds.constraintDetail2).isGone = false
        findViewById<RecyclerView>(ViewIds.recyclerProducts2).isGone = false

    }
}
