/*
 * Lets the user pick a reseller for a cart of products passed in the intent, showing those
 * products above a list of resellers that can be sorted by time or price. The activity owns one
 * mutable products list: quantity changes from the adapters and from results of the next screen
 * update it in place, then updateCartSummary refreshes the product row and submitProducts hands
 * the list to the view model. The view model's resellers, product and loading streams fill the
 * reseller list, a single deeplinked product row and the shimmer. An empty reseller result opens
 * the lead screen instead. On back, quantities are saved into the intent and returned with result
 * code 1000.
 */
package br.com.telvazo.zalvefen.ui.reseller

import app.analytics.ResellerAnalytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.mappers.ResellerResponseUIMapper
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.data.models.ResellerSortingUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import br.com.telvazo.zalvefen.utils.WrapContentLinearLayoutManager
import extensions.setupRecyclerView
import app.onboarding.nav.buildAuthIntent
import extensions.startActivityWithTransition
import kotlinx.android.synthetic.main.activity_choose_reseller.*
import lead.newLeadIntent
import ordercart.buildRevisionIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.productlist.ProductCallback
import app.viewmodel2.Refreshable
import app.reseller.ChooseResellerViewModel
import app.reseller.ProductAdapter
import app.reseller.ProductListener
import app.reseller.ProductUpdateFacade
import app.reseller.ResellerAdapter
import app.reseller.ResellerSelectionListener
import app.ui.style.ToolbarStyle
import tracking.TrackerComposite

class ChooseResellerActivity : BaseActivity(),
    ProductCallback, ResellerSelectionListener, ProductListener , Refreshable{

    init {
        // Registers this activity as the retry listener; its refresh re-applies time sorting.
        setRetryListener(this)
    }

    private val analytics: TrackerComposite by inject()

    private val preferencesHelper: PreferencesHelper by inject()

    /**
     * Read once; a missing extra or one that is not a list yields an empty ArrayList. This same
     * instance is changed in place (quantities and removals) and passed to the view model.
     */
    private val products: List<ProductUIModel> by lazy {
        intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_PRODUCTS") as? MutableList<ProductUIModel>
            ?: arrayListOf()
    }

    /**
     * The adapter attaches itself to its RecyclerView on first access, so it must not be touched
     * before setContentView has run.
     */
    private val productsAdapter: ProductAdapter by lazy {
        ProductAdapter(this).apply {
            recyclerProducts.setupRecyclerView(this, WrapContentLinearLayoutManager(this@ChooseResellerActivity))
        }
    }

    private val resellerAdapter: ResellerAdapter by lazy {
        ResellerAdapter(this).apply {
            recyclerReseller.setupRecyclerView(this, WrapContentLinearLayoutManager(this@ChooseResellerActivity))
        }
    }

    private val viewModel: ChooseResellerViewModel by viewModel()
    private var resellerId: String? = null
    /**
     * Read from preferences and mapped again on every access, so it turns null as soon as
     * clearReseller runs.
     */
    private val leadReseller: ResellerResponseUIModel?
        get() = preferencesHelper.resellerLead?.let { ResellerResponseUIMapper.map(it) }

    // Result code 1000 means the product quantities were changed on the next screen
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> finish()
            1000 -> {
                // Copies the returned quantities into products before the summary and the view
                // model see the list.
                ProductUpdateFacade.update(result.data, products)
                updateCartSummary()
                viewModel.submitProducts(products)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_reseller)
        // When set, reseller lists are re-sorted by total once a product arrives. onStop clears
        // it.
        resellerId = intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER") as? String
        setupTabFilters()
        observeViewModel()
        updateCartSummary()
        applyTimeSorting()
    }

    private fun setupTabFilters() {
        with(tabFilter) {
            setOnTabTimeFilter { applySorting(ResellerSortingUIModel.TIME) }
            setOnTabPriceFilter { applySorting(ResellerSortingUIModel.PRICE) }

            toolTipRanking.setOnClickListener {
                RankingResellerBottomSheet().show(this@ChooseResellerActivity)
            }
        }
        topBar.setupLeftButton(ToolbarStyle.Back, { onBackPressed() })
    }

    private fun observeViewModel() {
        viewModel.resellers.observe(this) { resellers ->
            val list = resellers ?: emptyList()

            // No reseller serves this cart, so the lead screen opens and the list is left
            // untouched.
            if (list.isEmpty()) {
                analytics.track(ResellerAnalytics.trackNoReseller())
                startActivityWithTransition(newLeadIntent())

            } else {
                if (list.none { it.isOpen() }) {
                    analytics.track(ResellerAnalytics.trackResellersClosed())
                }

                // The cast expects an ArrayList, which applySorting later clears in place.
                resellerAdapter.resellers = list as ArrayList<ResellerResponseUIModel>
                recyclerReseller.layoutManager?.scrollToPosition(0)

                // A stored lead reseller is used at most once: it is cleared after the first
                // non-empty result.
                if (leadReseller != null) {
                    preferencesHelper.clearReseller()
                }

                // With both a product and a reseller id, sorts ascending by total, e.g. totals 30,
                // 10, 20 become 10, 20, 30.
                if (viewModel.product.value != null && resellerId != null) {
                    resellerAdapter.resellers = ArrayList(list.sortedBy { it.total })
                }
            }
        }

        // Shows only the emitted product, taking its quantity from the matching cart entry or 1 if
        // none matches.
        viewModel.product.observe(this) { product ->
            productsAdapter.products = mutableListOf(
                product.copy(quantity = products.firstOrNull { it.id == product.id }?.quantity ?: 1)
            )

            resellerId?.let {
                viewModel.resellers.value?.let { current ->
                    resellerAdapter.resellers = ArrayList(current.sortedBy { it.total })
                }
            }
        }

        viewModel.loading.observe(this) { isLoading ->
            shimmerLoad.visibility = if (isLoading) View.VISIBLE else View.GONE
            recyclerReseller.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }

    /**
     * Only increments the matching entry; neither the summary nor the view model is refreshed
     * here.
     */
    override fun onProductSelected(product: ProductUIModel) {
        if (products.isNotEmpty()) {
            products.first { it.id == product.id }.let {
                it.quantity = it.quantity.inc()
            }
        }
    }

    override fun onProductChanged(product: ProductUIModel) = removeProduct(product)

    override fun onProductAdded(productUIModel: ProductUIModel) =
        changeProductQuantity(productUIModel, 1)

    override fun onProductRemoved(productUIModel: ProductUIModel) =
        changeProductQuantity(productUIModel, -1)

    override fun onResellerSelected(item: ResellerResponseUIModel, position: Int) {
        analytics.track(ResellerAnalytics.trackResellerChosen())
        openResellerProducts(item)
    }

    override fun onBackPressed() {
        ProductUpdateFacade.saveQuantities(intent, products)
        // After openResellerProducts has run, getIntent() returns the revision intent built there,
        // so that intent carries the saved quantities back.
        setResult(1000, getIntent())
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // Later product emissions no longer re-sort resellers by total.
        resellerId = null
    }

    /**
     * For a deeplinked cart the row is filled later by the product observer after findProduct;
     * otherwise a copy of products is shown directly.
     */
    private fun updateCartSummary() {
        if (products.isNotEmpty()) {
            if (products.firstOrNull()?.isFromDeeplink == true) {
                products.first().id?.let { viewModel.findProduct(it) }
            } else {
                productsAdapter.products = products.toMutableList()
            }
        } else productsAdapter.products = products.toMutableList()
    }

    override fun refresh() = applyTimeSorting()

    private fun applySorting(sorting: ResellerSortingUIModel) {
        // Empties the shown list at once, so stale entries vanish until the view model emits the
        // newly sorted resellers.
        resellerAdapter.resellers.clear()
        viewModel.sortResellers(sorting, products)
    }

    private fun applyTimeSorting() {
        tabFilter.selectTimeTab(true)
        applySorting(ResellerSortingUIModel.TIME)
    }

    /**
     * Example: quantity 1 with i = -1 gives 0, so the dialog asks to remove the product (its
     * confirmation reaches onProductChanged, then removeProduct) instead of submitting. The label
     * counts distinct products, not quantities.
     */
    private fun changeProductQuantity(productUIModel: ProductUIModel, i: Int) {
        products.first { it.id == productUIModel.id }.let { product ->
            product.quantity += i
            if (product.quantity == 0) {
                RemoveProductDialog.show(this, product, this)

            } else {
                updateCartSummary()
                viewModel.submitProducts(products)
                if (products.size > 1) {
                    productLabel.text = getString(R.string.products)
                } else {
                    productLabel.text = getString(R.string.product)
                }
            }
        }
    }

    private fun openResellerProducts(resellerUiModel: ResellerResponseUIModel) {
        // A guest signs up first; after the code the code screen opens the revision for this reseller.
        if (!preferencesHelper.isLogged()) {
            return resultLauncher.launch(buildAuthIntent(ResellerResponseUIMapper.mapProducts(resellerUiModel, productsAdapter.products)))
        }
        // Replaces the activity's own intent, which onBackPressed later saves into and returns.
        intent = buildRevisionIntent(
            this,
            ResellerResponseUIMapper.mapProducts(resellerUiModel, productsAdapter.products)
        )
        resultLauncher.launch(intent)
    }

    private fun removeProduct(product: ProductUIModel) {
        if (products.isNotEmpty()) (products as ArrayList<ProductUIModel>).remove(product)
        // Removing the last product leaves the screen through onBackPressed, which returns result
        // code 1000.
        if (products.isEmpty()) onBackPressed() else {
            updateCartSummary()
            viewModel.submitProducts(products)
        }
    }
}
