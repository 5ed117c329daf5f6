/*
 * Drives the live tracking screen for one order, identified by a string extra, and redraws the
 * screen from each tracking model the view model emits. onCreate registers the observers, starts a
 * poller that keeps reloading the order, loads banners and asks for the map asynchronously. Each
 * model goes through handleTrackingModel and then updateStatus, which picks a progress step and a
 * state renderer; terminal statuses open the finished screen and close this one. Push events
 * either trigger a reload or move the driver marker directly. Map drawing is skipped until
 * onMapReady has stored the GoogleMap, and the finishing flag makes sure the screen is left only
 * once.
 */
package br.com.telvazo.zalvefen.ui.TrackingOrder

import actions.OrderActionsListener
import app.analytics.OrderTrackingAnalytics
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import app.banner.BannerClickHandler
import bannerlist.BannerAdapter
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.BannerUIModel
import br.com.telvazo.zalvefen.data.models.OrderStatusUIModel
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.models.TrackingMapOrderModelUIModel
import br.com.telvazo.zalvefen.data.remote.firebase.EventType
import br.com.telvazo.zalvefen.data.remote.firebase.NotificationHelper
import br.com.telvazo.zalvefen.data.remote.firebase.PushEventManager
import br.com.telvazo.zalvefen.ui.TrackingOrder.bottomSheet.MoreActionBottomSheet
import br.com.telvazo.zalvefen.ui.TrackingOrder.bottomSheet.PaymentConfirmationCodeBottomSheet
import br.com.telvazo.zalvefen.ui.TrackingOrder.bottomSheet.TraceableDeliveryBottomSheet
import br.com.telvazo.zalvefen.ui.TrackingOrder.bottomSheet.TrackingOrderConfirmationDeliveyBottomSheet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayoutMediator
import delivery.DeliveryConfirmationListener
import maps.DirectionsRouteDrawer
import status.Severity
import app.tracking.TrackingOrderFinishedIntent
import kotlinx.android.synthetic.main.activity_follow_order_v2.*
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.wallet.pix.PixInAppIntents
import app.network.NetworkPoller
import app.res.dimen.GasSnackbarBuilder
import app.orderstatus.FakeOrderStatusStore
import app.ui.style.ToolbarStyle
import tracking.TrackerComposite
import app.ui.extensions.ActivityUtils
import ui.trackingorder.viewmodel.TrackingOrderViewModel

/**
 * Passed as the OnMapReadyCallback to getMapAsync in onCreate, and as the listener to the bottom
 * sheets it opens.
 */
class TrackingOrderActivity :
    TrackingOrderBaseActivity(),
    OrderActionsListener,
    DeliveryConfirmationListener,
    OnMapReadyCallback {
    private val trackingHelper: TrackerComposite by inject<TrackerComposite>()
    /**
     * Read lazily from the launching intent. Every reload path passes this string to loadOrder, so
     * without the extra no reload, retry or more-actions sheet ever happens.
     */
    private val orderExtra: String? by lazy {
        intent.getStringExtra("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_RESPONSE")
    }
    /**
     * Records when an order is first shown in the interim accepted state. updateStatus later asks
     * it whether that recorded status has expired.
     */
    private val trackingRepository: FakeOrderStatusStore by inject<FakeOrderStatusStore>()
    private val viewModel: TrackingOrderViewModel by viewModel()

    /**
     * Resolved eagerly through Koin's get with the activity as a parameter, so it exists from
     * construction rather than on first use as the injected fields do.
     */
    private val bannerPresenter: BannerClickHandler = get {
        parametersOf(this)
    }

    private val notificationHelper: NotificationHelper by inject<NotificationHelper>()

    private val mapController: DirectionsRouteDrawer by inject<DirectionsRouteDrawer>()
    /**
     * Created on the first map update with a position and then only moved; push location events
     * also move it directly.
     */
    private var driverMarker: Marker? = null
    /**
     * Removed and re-added on every map update that gets past the early returns.
     */
    private var destinationMarker: Marker? = null
    /**
     * Makes the camera fit driver and destination only once per activity instance, so later
     * updates don't pull the camera away from where the user moved it.
     */
    private var cameraAdjusted = false
    private var driverLatLng: LatLng? = null
    /**
     * The last driver position that updateMap saw. It lets a repeated position, null included,
     * skip all marker and camera work.
     */
    private var lastDriverLatLng: LatLng? = null

    /**
     * Stays true until a model arrives. A missing permittedCancel also counts as cancellable, and
     * the value is handed to the more-actions sheet.
     */
    private var cancellable = true
    /**
     * Both terminal branches can be reached by repeated model emissions or push reloads, so this
     * flag keeps the finished screen from opening twice.
     */
    private var finishing = false

    private var telephone:String? = null


    /**
     * Kept so that a later model forbidding cancellation can hide the cancel button on a sheet
     * that is already open.
     */
    private var moreActionsSheet: MoreActionBottomSheet? = null

    /**
     * The first access attaches the adapter to the pager and posts the dot binding. Because
     * handleBanners calls setBanners right after that access, the posted block sees the itemCount
     * of that first list.
     */
    private val bannerAdapter: BannerAdapter by lazy {
        BannerAdapter { banner -> bannerPresenter.onBannerClick(banner) }
            .also {
                viewPagerBanners.adapter = it
                viewPagerBanners.post { viewPagerBanners.bindBannerDots(it) }
            }
    }

    /**
     * Set only in onMapReady. updateMap checks isInitialized because models can arrive before the
     * map is ready.
     */
    private lateinit var mMap: GoogleMap

    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
        // Without this, the enclosing NestedScrollView would take map drags as scrolls.
        // Interception is blocked when a camera move starts and handed back in the block passed to
        // setOnCameraIdleListener.
        googleMap.setOnCameraMoveStartedListener { reason -> nestedScroll.disallowScrollIntercept(reason) }
        mMap.setOnCameraIdleListener {
            nestedScroll.allowScrollIntercept()
        }
    }
    /**
     * Reloads the order on each poll. It is started in onCreate and stopped in onDestroy, and also
     * before leaving on a terminal status so no load runs against a closing screen.
     */
    private val retryHandler: NetworkPoller =
        NetworkPoller { orderExtra?.let { viewModel.loadOrder(it) } }

    /**
     * Both overrides just reload the current order through the view model, and its result reaches
     * the screen through the tracking observer.
     */
    override fun refresh() {
        orderExtra?.let(viewModel::loadOrder)
    }

    override fun onFinished() {
        orderExtra?.let(viewModel::loadOrder)
    }

    /**
     * Observers are registered before anything starts loading so that the first emissions are
     * delivered. The spinner is shown until the loading LiveData turns it off.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_order_v2)
        observeViewModel()
        bindClickListeners()
        showLoading(true)
        viewModel.loadBanners()
        retryHandler.start2()
        this.trackingHelper.track(OrderTrackingAnalytics.trackTrackingScreen())
        // The layout must host a SupportMapFragment under R.id.map, or the cast throws.
        val fragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        fragment.getMapAsync(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        retryHandler.stop()
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        // Both confirmation-code tooltips open the same explanation sheet.
        codeDeliveryTooltip.setOnClickListener {
            PaymentConfirmationCodeBottomSheet
                .showSheet(this)
        }
        toolTipConfirmationCode.setOnClickListener {
            PaymentConfirmationCodeBottomSheet
                .showSheet(this)
        }

        btnMoreActions.setOnClickListener {
            // Opens only when the order extra is present. An unknown telephone is passed as an
            // empty string, and the current cancellable value is used.
            this.orderExtra?.let {
                this.moreActionsSheet = MoreActionBottomSheet(this).newInstance(
                    this,btnMoreActions.text.toString(),it, telephone.orEmpty(),cancellable)
                this.moreActionsSheet?.show(supportFragmentManager, "create")
            }
        }


        // The order extra is passed on even when it is null.
        btnConfirmationDelivery.setOnClickListener {
            TrackingOrderConfirmationDeliveyBottomSheet.showSheet(
                this,
                orderExtra
            )
        }

        topBar.setupLeftButton(
            ToolbarStyle.Back,
            { onBackPressed() }
        )
    }

    private fun observeViewModel() {
        // The observers are tied to the activity lifecycle, and null tracking models are dropped
        // before any rendering.
        viewModel.getTrackingOrder().observe(this) { it?.let { handleTrackingModel(it) } }
        viewModel.loading.observe(this) { showLoading(it) }
        viewModel.errorMessage.observe(this) { message -> showRequestError(message) }
        viewModel.getBanners().observe(this) { handleBanners(it) }
    }

    /**
     * Shows a fixed error text whose action retries loading the order. The spinner is switched
     * back on so it stays visible until the retry's loading state arrives.
     */
    private fun showRequestError(message: String?) {
        GasSnackbarBuilder(
            clHeader
        ).setMessage(
            getString(R.string.requisition_error)
        ).setType(
            Severity.ERROR
        ).setButtonTitle(
            getString(R.string.placeholder_error_button_label)
        ).setAction {
            orderExtra?.let { viewModel.loadOrder(it) }
        }.show()
        showLoading(true)
    }

    /**
     * The header is the order label with the order number appended directly, with no separator
     * added here. It also renders the status again, payment and the product list.
     */
    private fun updateOrderHeader(order: TrackingMapOrderModelUIModel) {
        orderNumber2.text =
                getString(R.string.order)
                        .plus(order.orderNumber)
        bindPaymentMethod(order.ordersResponseUIModel)
        updateStatus(order)
        order.ordersResponseUIModel?.let { bindProducts(it) }
    }

    /**
     * Paints the three progress bars. Bars before the step turn green, the bar at the step turns
     * blue and later bars stay grey; for example, step 1 gives green, blue, grey. Step 2 also
     * reveals the reseller contact, and values outside 0 to 2 change nothing.
     */
    private fun updateStatusIndicator(
        step: Int
    ) {
        when (step) {
            0 -> {
                imgIndicatorDeliveryStatus.setImageResource(R.drawable.ic_delivery_time)
                orderStatusBar1.setBackgroundResource(R.color.blue_primary_xdark)
                orderStatusBar2.setBackgroundResource(R.color.grey_400)
                orderStatusBar3.setBackgroundResource(R.color.grey_400)
            }
            1 -> {
                imgIndicatorDeliveryStatus.setImageResource(R.drawable.ic_tracking_order_step2)
                orderStatusBar1.setBackgroundResource(R.color.green_xdark)
                orderStatusBar2.setBackgroundResource(R.color.blue_primary_xdark)
                orderStatusBar3.setBackgroundResource(R.color.grey_400)
            }
            2 -> {
                imgIndicatorDeliveryStatus.setImageResource(R.drawable.ic_tracking_order_step3)
                orderStatusBar1.setBackgroundResource(R.color.green_xdark)
                orderStatusBar2.setBackgroundResource(R.color.green_xdark)
                orderStatusBar3.setBackgroundResource(R.color.blue_primary_xdark)
                containerResellerContact.visibility = View.VISIBLE
                tvResellerContact
                    .text = currentOrder()?.reseller?.getResellerPhoneSanity()
            }
        }
    }


    /**
     * Renders the waiting text and the confirmation-code box, and posts a notification that uses
     * the waiting title for both texts and "--" as the delivery time.
     */
    private fun showWaitingState(
        order: TrackingMapOrderModelUIModel
    ) {
        constraintDetail2.visibility = View.GONE
        tvStatusOrder.text = getString(R.string.follow_order_waiting_title)
        tvDescriptionOrder.text = getString(
            R.string.follow_order_waiting_status_description
        )
        constraintDetail2.isVisible = true
        recyclerProducts2.isVisible = true
        // The traceability label here follows whether the model has a driver map.
        setupTrackInfo(
            order.hasDriverMap()
        )
        updateConfirmationCode(order)
        order.ordersResponseUIModel?.let {
            showNotification(
                it,
                getString(R.string.follow_order_waiting_title),
                getString(R.string.follow_order_waiting_title),
                "--"
            )
        }
    }

    /**
     * Records the order in the store before rendering, which starts the clock that isStatusExpired
     * later checks in updateStatus.
     */
    private fun showFakeStatus(
        order: TrackingMapOrderModelUIModel
    ) {
        trackingRepository.recordOrderStatus(order.orderId)
        tvStatusOrder.text = getString(R.string.follow_order_status_fake_title)
        tvDescriptionOrder.text =
            if (order.hasDriverMap()) {
                getString(R.string.follow_order_status_fake_with_driver_map_message)
            } else {
                getString(R.string.follow_order_status_fake_message)
            }
        constraintDetail2.isVisible = true
        recyclerProducts2.isVisible = true
        // Requires ordersResponseUIModel to be non-null; a null value throws here before any later
        // view updates.
        bindPaymentMethod(order.ordersResponseUIModel!!)
        // Unlike the waiting state, traceability here comes from isNotFakeDriver.
        setupTrackInfo(
            order.isNotFakeDriver
        )
        updateConfirmationCode(order)
        confirmationDeliveryBox.visibility = View.GONE
        order.ordersResponseUIModel?.let {
            showNotification(
                it,
                getString(R.string.follow_order_status_fake_message),
                getString(R.string.follow_order_status_fake_title)
            )
        }
    }

    /**
     * The status title names the driver only when the order is Driving and has a driver map;
     * otherwise it uses the generic accepted text.
     */
    private fun showAcceptedState(
        order: TrackingMapOrderModelUIModel
    ) {
        tvStatusOrder.text = if (
            order.hasDriverMap() &&
            order.status == OrderStatusUIModel.Driving
        ) {
            getString(
                R.string.follow_order_accepted_driver_status,
                order.driverFirstName
            )
        } else {
            getString(R.string.follow_order_accepted_status)
        }

        tvDescriptionOrder.text = getString(R.string.follow_order_accepted_title)
        tvDeliveryTime.visibility = View.VISIBLE
        tvDeliveryTime.text =
            order.getFormattedDeliveryTime()
        constraintDetail2.isVisible = true
        recyclerProducts2.isVisible = true
        // Has the same non-null requirement on ordersResponseUIModel as the interim state.
        bindPaymentMethod(order.ordersResponseUIModel!!)
        setupTrackInfo(
            order.isNotFakeDriver
        )
        updateConfirmationCode(order)

        // The delivery-confirmation box appears only for delayed orders.
        confirmationDeliveryBox.visibility =
            if (!order.delayed) View.GONE else View.VISIBLE
        order.ordersResponseUIModel?.let {
            showNotification(
                it,
                getString(R.string.follow_order_accepted_description),
                getString(R.string.follow_order_accepted_status)
            )
        }
    }

    /**
     * Replaces the click listener on every call, so the sheet always opens with the latest
     * traceable value.
     */
    private fun setupTrackInfo(traceable: Boolean) {
        containerTrackOrderInfo.setOnClickListener {
            TraceableDeliveryBottomSheet.showSheet(
                this,
                traceable
            )
        }
        trackOrderInfo.text = if (traceable) getString(R.string.traceable_delivery)
        else getString(R.string.untraceable_delivery)
    }

    /**
     * Stops polling, opens the finished screen with the order and its id, and posts a notification
     * whose texts come from the order's own status before closing.
     */
    private fun closeCancelledOrder(
        order: TrackingMapOrderModelUIModel
    ) {
        if (finishing) return
        finishing = true
        retryHandler.stop()
        ActivityUtils.openActivity(
            this,
            TrackingOrderFinishedIntent.create(this, order.ordersResponseUIModel, order.orderId)
        )
        order.ordersResponseUIModel?.let {
            showNotification(it)
        }
        finish()
    }

    private fun showLoading(show: Boolean) {
        loading.isVisible = show
    }

    /**
     * The positions are read before the map check. Position changes are deduplicated through
     * lastDriverLatLng before the null check, so a model that repeats the last position, for
     * example A then A again, returns without touching markers or the camera.
     */
    private fun updateMap(order: TrackingMapOrderModelUIModel) {
        val driverLatLng = order.getDriverLatLng()
        val destination = order.ordersResponseUIModel?.address?.latLng

        if (!::mMap.isInitialized) return

        if (lastDriverLatLng == driverLatLng) return
        lastDriverLatLng = driverLatLng

        // Both the driver and the destination positions are needed to show the map; without them
        // the map container keeps its current visibility.
        if (driverLatLng == null || destination == null) return

        mapContainer.visibility = View.VISIBLE
        map.visibility = View.VISIBLE

        // The first call adds the driver marker. Later calls move it, refresh its title and icon,
        // and show its info window.
        if (driverMarker == null) {
            driverMarker = mMap.addMarker(
                MarkerOptions()
                    .position(driverLatLng)
                    .title(
                        order.ordersResponseUIModel?.driver?.name ?: "Entregador"
                    )
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            bitmapFromDrawable(R.drawable.ic_driver)
                        )
                    )
            )
        } else {
            driverMarker?.apply {
                setPosition(driverLatLng)
                setTitle(
                    order.ordersResponseUIModel?.driver?.name ?: "Entregador"
                )
                setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        bitmapFromDrawable(R.drawable.ic_driver)
                    )
                )
                showInfoWindow()
            }
        }

        destinationMarker?.remove()
        destinationMarker = mMap.addMarker(
            MarkerOptions()
                .position(destination)
                .title(order.deliveryAddress)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        bitmapFromDrawable(R.drawable.ic_destiny)
                    )
                )
        )

        // The bounds always contain both points, so the camera fit frames the driver and the
        // destination together.
        val bounds = LatLngBounds.Builder()
            .include(driverLatLng)
            .include(destination)
            .build()

        // The 100 passed to newLatLngBounds is padding in pixels around the bounds.
        if (!cameraAdjusted && order.getDriverLatLng() != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            cameraAdjusted = true
        }

        // The block passed to setOnMapLoadedCallback refits the camera and redraws the route from the driver to the
        // destination. The padding of 100 is in pixels, the same as the first fit.
        mMap.setOnMapLoadedCallback {
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            mapController.drawRoute(mMap, driverLatLng, destination)
        }
    }

    /**
     * Any text left null falls back to the status's description or title resources, and the
     * delivery time falls back to the order's own value. The final false is passed through
     * unchanged to the helper.
     */
    private fun showNotification(
        order: OrdersResponseUIModel,
        title: String? = null,
        subtitle: String? = null,
        deliveryTime: String? = null
    ) {
        notificationHelper.showNotification(
            title ?: this.getString(order.orderStatus.description()),
            subtitle ?: this.getString(order.orderStatus.title()),
            order.orderStatus,
            deliveryTime ?: order.deliveryTime,
            false
        )
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap for a marker icon. The
     * resource must exist, and it must have a positive intrinsic size, or createBitmap throws.
     */
    private fun bitmapFromDrawable(@DrawableRes resId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(this, resId)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * There are three outcomes. With a code and a driver map, only the map box shows the code;
     * with a code and no map, the plain box shows only while the status is in progress; with no
     * code, both boxes are hidden.
     */
    private fun updateConfirmationCode(
        orderModel: TrackingMapOrderModelUIModel
    ) {
        orderModel.confirmationCode?.let { code ->
            if (orderModel.hasDriverMap()) {
                paymentConfirmationBox.visibility = View.GONE
                paymentConfirmationMapBox.visibility = View.VISIBLE
                tvConfirmationCodeMap.text = code
            } else {
                paymentConfirmationBox.visibility =
                    if (!orderModel.status.isInProgress()) View.GONE else View.VISIBLE
                tvConfirmationCode.text = code
            }
        } ?: run {
            paymentConfirmationMapBox.visibility = View.GONE
            paymentConfirmationBox.visibility = View.GONE
        }
    }

    /**
     * The status is rendered on every model. The one-time bindings and push subscriptions run only
     * while currentOrder() returns null, which keeps repeated polls from registering duplicate
     * observers.
     */
    private fun handleTrackingModel(
        order: TrackingMapOrderModelUIModel
    ) {
        cancellable = order.ordersResponseUIModel?.permittedCancel ?: true
        telephone = order.telephone
        updateStatus(order)
        // Updates an already open more-actions sheet when the newest model forbids cancellation.
        if (!cancellable) {
            this.moreActionsSheet?.hideCancelButton()
        }
        if (currentOrder() == null) {
            bindOrderInfo(order.ordersResponseUIModel)
            bindAddress(order.ordersResponseUIModel)
            updateOrderHeader(order)
            bindDeliveryInfo(order.ordersResponseUIModel)
            subscribePushEvents(order)
        }
        order.ordersResponseUIModel?.let {
            // An order whose Pix payment is still processing is redirected to the Pix screen, and
            // this screen is closed.
            if (order.isPixInAppProcessing()) {
                ActivityUtils.openActivity(
                    this,
                    PixInAppIntents.createIntent(this, it)
                )
                finish()
            }
        }
    }

    /**
     * An empty list hides the pager without touching the lazy adapter, so the adapter and the dots
     * are created only once banners exist.
     */
    private fun handleBanners(banners: List<BannerUIModel>) {
        if (banners.isEmpty()) {
            viewPagerBanners.isVisible = false
        } else {
            viewPagerBanners.isVisible = true
            bannerAdapter.setBanners(
                banners
            )
        }
    }

    private fun NestedScrollView.disallowScrollIntercept(reason: Int) {
        requestDisallowInterceptTouchEvent(true)
    }

    private fun NestedScrollView.allowScrollIntercept() = requestDisallowInterceptTouchEvent(false)

    // Shows the page indicator only when there is more than one banner
    private fun ViewPager2.bindBannerDots(adapter: BannerAdapter) {
        // This runs once, from the lazy adapter's posted block. The dot visibility therefore
        // reflects only the first banner list set.
        if (adapter.itemCount > 1) {
            TabLayoutMediator(
                tabsDots,
                this
            ) { _, _ -> }.attach()
            tabsDots.visibility = View.VISIBLE
        } else {
            tabsDots.visibility = View.GONE
        }
    }

    /**
     * Status-change events reload the order only when their order id matches the tracked one.
     * Location events need both coordinates, store the new position and move an existing driver
     * marker without reloading.
     */
    private fun subscribePushEvents(order: TrackingMapOrderModelUIModel) {
        pushEventManager.observe(
            this,
            arrayOf(EventType.STATUS_CHANGE)
        ) { event ->
            if (event.data.orderId == order.orderId) {
                orderExtra?.let { viewModel.loadOrder(it) }
            }
        }

        pushEventManager.observe(
            this,
            arrayOf(EventType.DRIVER_LOCATION_CHANGE)
        ) { event ->
            val data = event.data
            data.driverLat?.let { lat ->
                data.driverLng?.let { lng ->
                    LatLng(lat, lng).also {
                        driverLatLng = it
                        // Until updateMap has created the marker this call does nothing, and only
                        // driverLatLng keeps the new position.
                        driverMarker?.setPosition(it)
                    }
                }
            }
        }
    }

    /**
     * Chooses the progress step and the state renderer from the status. A Driving order with a
     * driver map gets step 2, the driver binding and the map. Other Driving or OrderAccepted
     * models show step 1 with the interim text until the store reports the recorded status as
     * expired, then step 2 with the accepted state.
     */
    private fun updateStatus(
        order: TrackingMapOrderModelUIModel
    ) {
        when (order.status) {
            OrderStatusUIModel.Waiting -> {
                updateStatusIndicator(0)
                showWaitingState(order)
            }

            OrderStatusUIModel.Driving,
            OrderStatusUIModel.OrderAccepted -> {
                if (order.status == OrderStatusUIModel.Driving &&
                    order.hasDriverMap()
                ) {
                    updateStatusIndicator(2)
                    showAcceptedState(order)
                    bindDriver(order.ordersResponseUIModel)
                    updateMap(order)
                    return
                }
                // A first sighting takes the else branch; showFakeStatus records the order, so
                // later models reach the expiry check.
                if (trackingRepository.containsRecentOrder(order.orderId)) {
                    if (trackingRepository.isStatusExpired(order.orderId)) {
                        updateStatusIndicator(2)
                        showAcceptedState(order)
                    } else {
                        updateStatusIndicator(1)
                        showFakeStatus(order)
                    }
                } else {
                    updateStatusIndicator(1)
                    showFakeStatus(order)
                }
            }

            // A finished order leaves for the finished screen, guarded by the same finishing flag
            // as cancellations.
            OrderStatusUIModel.Finished -> showFinishedIntent(order)
            // Every cancellation, failure and expiry status closes the screen the same way.
            OrderStatusUIModel.AdminCancelled,
            OrderStatusUIModel.UserCancelled,
            OrderStatusUIModel.DriverCancelled,
            OrderStatusUIModel.ManagerCancelled,
            OrderStatusUIModel.Failed,
            OrderStatusUIModel.Expired,
            OrderStatusUIModel.AcceptExpired -> {
                closeCancelledOrder(order)
            }

            else -> showWaitingState(order)
        }
    }

    /**
     * Writes the model's status value back into the response model before it is passed to the
     * finished screen and the notification.
     */
    private fun showFinishedIntent(order: TrackingMapOrderModelUIModel) {
        if (finishing) return
        finishing = true
        retryHandler.stop()
        order.ordersResponseUIModel?.status = order.status.value
        ActivityUtils.openActivity(
            this,
            TrackingOrderFinishedIntent.create(this, order.ordersResponseUIModel, order.orderId)
        )
        order.ordersResponseUIModel?.let {
            showNotification(it)
        }

        finish()
    }

    companion object
}
