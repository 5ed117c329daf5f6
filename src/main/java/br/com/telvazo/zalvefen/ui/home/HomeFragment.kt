/*
 * Runs the home screen: a banner carousel, a category strip, a product list, the delivery address
 * and a card for pending orders. onViewCreated registers observers on HomeViewModel and then
 * starts the loads. Each LiveData result arrives in an on…Loaded or on…Changed handler, which
 * updates the views and the shared orders, products and categoryId fields. Choosing a product or
 * address opens another activity through a result launcher, and those results trigger reloads. The
 * pending-order card and its notification are re-rendered when orders arrive, on each statusTimer
 * tick and after push status changes, and the view binding is valid only between onCreateView and
 * onDestroyView.
 */
package br.com.telvazo.zalvefen.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.isGone
import androidx.core.view.isVisible
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.models.BannerUIModel
import br.com.telvazo.zalvefen.data.models.CategoryUIModel
import br.com.telvazo.zalvefen.data.models.OrderStatusUIModel
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.data.remote.firebase.EventType
import br.com.telvazo.zalvefen.data.remote.firebase.NotificationHelper
import br.com.telvazo.zalvefen.data.remote.firebase.PushEventManager
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.response.SlugPaymentMethod
import br.com.telvazo.zalvefen.ui.commons.BaseFragment
import br.com.telvazo.zalvefen.ui.home.details.ProductDetailBottomSheetFragment
import br.com.telvazo.zalvefen.ui.login.LoginCreateDialog
import databinding.FragmentHomeBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.analytics.HomeAnalytics
import app.productlist.HomeViewModel
import app.productlist.ProductAdapter
import app.orderstatus.FakeOrderStatusStore
import app.network.NetworkPoller
import app.banner.BannerClickHandler
import address.createChooseAddressIntent
import trackingorder.createTrackingOrderIntent
import onboarding.buildChooseAddressIntent
import extensions.startActivityWithTransition
import extensions.setupRecyclerView
import reseller.createChooseResellerIntent
import app.reseller.ProductUpdateFacade
import pendingorders.createPendingOrdersIntent
import tracking.TrackerComposite
import ui.category.CategoryAdapter
import ui.category.CategorySpacingDecoration
import banner.BannerAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as the listener for product rows, category chips and the detail bottom sheet's buy button,
 * so all selection callbacks end up in this class.
 */
class HomeFragment : BaseFragment(), ProductAdapter.ProductListener, CategoryAdapter.CategoryClickListener,
    ProductDetailBottomSheetFragment.OnBuyListener {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; asynchronous callbacks must check
     * _binding first, as the statusTimer callback does.
     */
    private val binding get() = _binding!!
    private val viewModel: HomeViewModel by viewModel()
    private val tracker by inject<TrackerComposite>()
    private val preferencesHelper by inject<PreferencesHelper>()
    /**
     * Koin's inject is lazy, so requireContext() runs only on first use, when the fragment is
     * attached, not at construction.
     */
    private val bannerHandler by inject<BannerClickHandler> { parametersOf(requireContext()) }
    private val orderTracker by inject<FakeOrderStatusStore>()

    private val bannerAdapter: BannerAdapter by lazy {
        // A banner tap is tracked first and then handed to bannerHandler, which decides what the
        // banner opens.
        BannerAdapter { banner ->
            tracker.track(HomeAnalytics.trackProductBanner())
            bannerHandler.onBannerClick(banner)
        }
    }

    private val pushEventManager by inject<PushEventManager>()
    private val notificationHelper by inject<NotificationHelper>()

    /**
     * Latest pending orders, kept so that timer ticks and the arrival of products can re-render
     * the card without a new request.
     */
    private var orders: List<OrdersResponseUIModel> = listOf()
    private var products: List<ProductUIModel> = listOf()
    /**
     * Current category filter, sent with every address and product load; it is reset when the user
     * picks a new location.
     */
    private var categoryId: String = ""

    private val categoryAdapter: CategoryAdapter by lazy {
        // On first access this also adds the spacing decoration and attaches itself to the
        // category RecyclerView, so the decoration is added only once.
        CategoryAdapter(this@HomeFragment).apply {
            val spacing = resources.getDimensionPixelSize(R.dimen.dimen_two_minus)
            binding.recyclerViewCategories.addItemDecoration(CategorySpacingDecoration(requireContext(), spacing))
            binding.recyclerViewCategories.adapter = this
        }
    }

    private val productAdapter by lazy {
        ProductAdapter(this).apply {
            binding.recyclerProducts.setupRecyclerView(this)
        }
    }

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    private val locationLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> onLocationResult(result) }

    private val productSelectionLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> onProductSelectionResult(result) }

    private val storeLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> onStoreResult(result) }

    /**
     * Each tick re-renders the card from the stored orders on the UI thread; the null check skips
     * ticks that land after the view is destroyed.
     */
    private val statusTimer: NetworkPoller = NetworkPoller {
        requireActivity().runOnUiThread { if (_binding != null) updatePendingOrder(orders) }
    }

    private fun onPendingOrderClick(view: View) {
        openOrderDetails()
    }

    private fun onLocationClick(view: View) {
        locationLauncher.launch(requireContext().createChooseAddressIntent())
    }

    private fun onOrdersLoaded(orders: List<OrdersResponseUIModel>) {
        this.orders = orders
        // Orders that arrive before products are only stored; updateContent renders them once
        // onProductsLoaded runs.
        if (products.isNotEmpty()) {
            updatePendingOrder(this.orders)
        }
    }

    private fun onBannersLoaded(banners: List<BannerUIModel>) {
        // Zero banners hide the pager and dots, and one banner hides only the dots. With two or
        // more, the mediator links the tabs to the pager with no tab text, so they serve only as
        // page indicators.
        if (banners.isEmpty()) {
            binding.viewPagerBanners.isVisible = false
            binding.bannerTabs.isVisible = false
        } else {
            bannerAdapter.setBanners(banners)
            binding.viewPagerBanners.adapter = bannerAdapter
            if (banners.size > 1) {
                TabLayoutMediator(binding.bannerTabs, binding.viewPagerBanners) { _, _ -> }.attach()
                binding.bannerTabs.isVisible = true
            } else {
                binding.bannerTabs.isVisible = false
            }
        }
    }

    private fun onAddressSelected(address: AddressUIModel) {
        showAddress(address)
    }

    private fun onStoreRequested(addresses: List<AddressUIModel>) {
        // The address list is not used; this opens the address chooser, and its result reloads the
        // address in onStoreResult.
        storeLauncher.launch(buildChooseAddressIntent(requireContext()))
    }

    private fun onProductSelectionResult(result: ActivityResult) {
        // Only result code 1000 applies the returned data to the product list; any other result
        // leaves the list as it is.
        if (result.resultCode == 1000) {
            ProductUpdateFacade.update(result.data, products, true)
            // The same products list is submitted again so the adapter shows what
            // ProductUpdateFacade.update produced.
            productAdapter.setProducts(products)
        }
    }

    private fun onLocationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Clears the category strip and selection and shows the shimmer, so the next load
            // starts with no category filter for the new location.
            binding.recyclerViewCategories.removeAllViews()
            binding.recyclerProducts.isVisible = false
            binding.productShimmer.isVisible = true
            categoryId = ""
            categoryAdapter.selectedView = null
            reloadSession()
        }
    }

    private fun onStoreResult(result: ActivityResult) {
        // Runs for every result code, including cancel, and reloads the address with the current
        // category.
        viewModel.loadAddress(categoryId)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
    }

    private fun onLoadFailed(message: String) {
        binding.progressBar.isGone = true
        binding.productShimmer.isVisible = false
    }

    /**
     * Swaps the shimmer for the list, stores the products for later result merges, then lets
     * updateContent choose between the empty state and the content.
     */
    private fun onProductsLoaded(products: List<ProductUIModel>) {
        binding.productShimmer.isVisible = false
        binding.recyclerProducts.isVisible = true
        this.products = products
        productAdapter.setProducts(products)
        binding.recyclerProducts.setupRecyclerView(productAdapter)
        updateContent()
    }

    private fun onCategoriesChanged(categories: List<CategoryUIModel>) {
        // A single category hides the strip and leaves the adapter with its previous data.
        val hasSingle = categories.size == 1
        binding.recyclerViewCategories.isVisible = !hasSingle
        if (!hasSingle) {
            val wasEmpty = categoryAdapter.categories.isEmpty()
            // Tracked only on the first non-empty fill while the empty view is hidden, so later
            // category updates are not tracked again.
            if (wasEmpty && binding.emptyView.visibility != View.VISIBLE) {
                tracker.track(HomeAnalytics.trackBotijaoCategory())
            }
            categoryAdapter.categories = categories
        }
    }

    private fun openOrderDetails() {
        // Exactly one order opens its tracking screen, and does nothing if that order's id is
        // null. Zero or several orders open the pending-orders list.
        if (orders.size == 1) {
            orders.first().id?.let {
                requireActivity().startActivityWithTransition(createTrackingOrderIntent(requireActivity(), it))
            }
        } else {
            requireActivity().startActivityWithTransition(createPendingOrdersIntent(requireContext()))
        }
    }

    private fun launchProductSelection(products: List<ProductUIModel>) {
        val intent = requireContext().createChooseResellerIntent(products)
        productSelectionLauncher.launch(intent)
    }

    private fun bindClickListeners() {
        binding.pendingOrderCard.pendingOrder.setOnClickListener { onPendingOrderClick(it) }
        binding.locationButton.setOnClickListener { onLocationClick(it) }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding they write to.
        viewModel.orders.observe(viewLifecycleOwner) { onOrdersLoaded(it) }
        viewModel.banners.observe(viewLifecycleOwner) { onBannersLoaded(it) }
        viewModel.address.observe(viewLifecycleOwner) { onAddressSelected(it) }
        viewModel.addresses.observe(viewLifecycleOwner) { onStoreRequested(it) }
        viewModel.products.observe(viewLifecycleOwner) { onProductsLoaded(it) }
        viewModel.categories.observe(viewLifecycleOwner) { onCategoriesChanged(it) }
        viewModel.loading2.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { onLoadFailed(it) }
    }

    override fun onDetailClick(productUIModel: ProductUIModel) {
        ProductDetailBottomSheetFragment.show(requireActivity(), productUIModel, this)
    }

    /**
     * A row tap and the bottom sheet's buy button follow the same path: track, update the view
     * model, then open the reseller chooser with a one-item list.
     */
    override fun onProductSelected(product: ProductUIModel) {
        tracker.track(HomeAnalytics.trackProductChosen())
        viewModel.selectProduct(product)
        viewModel.onProductChosen()
        launchProductSelection(listOf(product))
    }

    override fun onBuy(product: ProductUIModel) {
        tracker.track(HomeAnalytics.trackProductChosen())
        viewModel.selectProduct(product)
        viewModel.onProductChosen()
        launchProductSelection(listOf(product))
    }

    override fun onCategorySelected(item: CategoryUIModel) {
        // The shimmer stays up until onProductsLoaded receives the filtered list.
        binding.productShimmer.isVisible = true
        binding.recyclerProducts.isVisible = false
        categoryId = item.id
        viewModel.loadProducts(item.id)
        item.eventTrack?.let { tracker.track(it) }
    }

    private fun observePushEvents() {
        // A STATUS_CHANGE push reloads the orders, which re-render the card through
        // onOrdersLoaded.
        pushEventManager.observe(this, arrayOf(EventType.STATUS_CHANGE)) {
            viewModel.loadPendingOrders()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showAddress(address: AddressUIModel) {
        // For example, street "Main St" and number "12" give "Main St, 12".
        binding.addressStreet.text = "${address.street}, ${address.number}"
        binding.addressDetail.text =
            "${address.neighborhood}, ${address.city} - ${address.state}, ${address.zipCode}"
        binding.appBarLayout.isVisible = true
    }

    private fun showEmptyState() {
        binding.progressBar.isGone = true
        binding.pendingOrderCard.pendingOrder.isGone = true
        binding.emptyView.findViewById<View>(R.id.ds_empty_state_primary_button).isGone = true
        binding.selectQuantityText.isGone = true
        // Checked before the view is shown, so this event fires only when the empty state changes
        // from hidden to visible.
        if (binding.emptyView.visibility != View.VISIBLE) {
            tracker.track(HomeAnalytics.trackNoResellerHome())
        }
        binding.emptyView.isVisible = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stopping the poller ends ticks that would otherwise keep running after the view is gone.
        statusTimer.stop()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes pending orders on every return to this screen, for example after leaving the
        // tracking screen.
        viewModel.loadPendingOrders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading categoryAdapter here runs its lazy setup before any categories arrive.
        binding.recyclerViewCategories.adapter = categoryAdapter
        // Observers are registered before the loads below start, so every result is handled by
        // this view.
        observeViewModel()
        bindClickListeners()
        loadHome()
        observePushEvents()
        loadAddress()
    }

    private fun updateBannerVisibility() {
        // A null value counts as empty, so the pager stays hidden until banners have loaded.
        binding.viewPagerBanners.isVisible = viewModel.banners.value?.isNotEmpty() == true
    }

    private fun updateContent() {
        if (products.isEmpty()) {
            showEmptyState()
        } else {
            binding.selectQuantityText.isVisible = true
            binding.emptyView.isGone = true
            updateBannerVisibility()
            updatePendingOrder(orders)
            binding.recyclerProducts.isVisible = true
            binding.selectQuantityText.isVisible = true
        }
    }

    fun reloadSession() {
        loadAddress()
    }

    fun updatePendingOrders() {
        viewModel.loadPendingOrders()
    }

    private fun reloadHome() {
        viewModel.loadPendingOrders()
        viewModel.loadAddress(categoryId)
    }

    private fun loadHome() {
        viewModel.loadBanners()
    }

    private fun loadAddress() {
        // A logged-in user loads orders and the saved address. A guest sees the temporary address
        // if one is stored, or otherwise the login dialog, and in both cases loads products
        // directly.
        if (preferencesHelper.isLogged()) {
            viewModel.loadPendingOrders()
            viewModel.loadAddress(categoryId)
        } else {
            if (preferencesHelper.tempAddressNoSession != null) {
                binding.addressStreet.text = preferencesHelper.tempAddressNoSession?.address
                binding.addressDetail.text = preferencesHelper.tempAddressNoSession?.addressDetail
            } else {
                LoginCreateDialog().show(childFragmentManager, null)
            }
            viewModel.loadProducts(categoryId)
        }
    }

    private fun updatePendingOrder(orders: List<OrdersResponseUIModel>) {
        if (orders.isEmpty()) {
            binding.pendingOrderCard.pendingOrder.isGone = true
        } else {
            val order = orders.first()
            // Fades the icon from full opacity to 30% over 1000 ms and back again without end, so
            // one pulse lasts 2 seconds.
            val animation = AlphaAnimation(1.0f, 0.3f).apply {
                duration = 1000
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
            binding.pendingOrderCard.pendingOrderIcon.startAnimation(animation)
            binding.pendingOrderCard.pendingOrder.isVisible = true

            // These default texts remain unless a status branch below replaces them.
            var title = getString(R.string.tracking_order_home_status_title, order.orderNumber)
            var description = getString(R.string.tracking_order_home_status_description, order.deliveryHour)

            // If the order has no id, the card is shown but its texts and the notification are
            // left unchanged.
            order.id?.let { id ->
                // Shown in the notification instead of the delivery time; null falls back to the order's time
                var notificationTime: String? = "--"
                when (order.orderStatus) {
                    OrderStatusUIModel.Waiting -> {
                        getString(R.string.follow_order_waiting_title)
                        title = getString(R.string.follow_order_waiting_home_title, order.orderNumber)
                        description = getString(R.string.follow_order_waiting_status)
                    }
                    // An order seen for the first time is recorded and the timer starts, showing
                    // the alternate texts. Later ticks keep those texts until isStatusExpired
                    // reports true; the poller then stops and the default texts return.
                    OrderStatusUIModel.OrderAccepted, OrderStatusUIModel.Driving -> {
                        if (orderTracker.containsRecentOrder(id).not()) {
                            orderTracker.recordOrderStatus(id)
                            statusTimer.start2()
                            title = getString(R.string.tracking_order_home_status_fake_title, order.orderNumber)
                            description = getString(R.string.tracking_order_home_status_fake_description)
                        } else {
                            if (orderTracker.isStatusExpired(id).not()) {
                                statusTimer.start2()
                                title = getString(R.string.tracking_order_home_status_fake_title, order.orderNumber)
                                description = getString(R.string.tracking_order_home_status_fake_description)
                            } else {
                                statusTimer.stop()
                            }
                        }
                        notificationTime = null
                    }
                    OrderStatusUIModel.Processing -> {
                        // Only the in-app PIX payment method gets its own texts and keeps "--" as
                        // the notification time.
                        if (order.paymentMethod.slugPaymentMethod == SlugPaymentMethod.INAPP_PIX) {
                            title = getString(R.string.follow_order_waiting_pix_inapp_title, order.orderNumber)
                            description = getString(R.string.follow_order_waiting_pix_inapp_description)
                        } else {
                            notificationTime = null
                        }
                    }
                    else -> {
                        notificationTime = null
                    }
                }
                // These views are nullable binding properties, so a view missing from the inflated
                // layout is skipped.
                this@HomeFragment.binding.pendingOrderCard.pendingOrderTitle?.text = title
                this@HomeFragment.binding.pendingOrderCard.pendingOrderDescription?.text = description
                showOrderNotification(order, description, title, notificationTime)
            }
        }
    }

    private fun showOrderNotification(
        order: OrdersResponseUIModel,
        description: String?,
        title: String?,
        notificationTime: String?
    ) {
        // Null title or description falls back to strings from the order status; from
        // updatePendingOrder both are always non-null.
        notificationHelper.showNotification(
            description ?: getString(order.orderStatus.description()),
            title ?: getString(order.orderStatus.title()),
            order.orderStatus,
            notificationTime ?: order.deliveryTime,
            false
        )
    }
}
