/*
 * Shows a reseller's cart for review, lets the buyer change quantities and add suggested offers,
 * and hands the cart to the next screen. The reseller arrives as an intent extra, and its products
 * are mapped into the added-products list. That list's items drive the total and every call to
 * cartViewModel.loadAdditionalOffers, whose answers come back through the additionalOffers
 * LiveData into the horizontal buy-too list. Quantity callbacks go through changeProductQuantity,
 * which edits both the list rows and reseller.products. A successful result from the next screen
 * is passed on to this screen's caller, and then this screen closes.
 */
package br.com.telvazo.zalvefen.ui.orderCart

import app.analytics.BuyerAnalytics
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AdditionalOffersResponseUIModel
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import app.callbacks.DataCallback
import callbacks.AdditionalOffersListener
import cart.CartProduct
import cart.CartProductMapper
import extensions.formatBrl
import extensions.setupRecyclerView
import kotlinx.android.synthetic.main.activity_order_cart_revision.*
import ordercart.AddedProductsAdapter
import ordercart.BuyTooProductsAdapter
import ordercart.CartProductListener
import ordercart.CartViewModel
import app.ordercart.OrderCartNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.style.ToolbarStyle
import tracking.TrackerComposite
import app.ui.AddressStore
import app.ui.DividerDecoration

/**
 * Activity utilizada para lidar com o processo de revisão do carrinho
 * do pedido.
 */
class OrderCartRevisionActivity : BaseActivity()
        , DataCallback
        , AdditionalOffersListener
        , CartProductListener {

    // Read once, on first use. The cast throws if the extra is missing or holds another type, so
    // the screen must be started with this extra set.
    private val reseller: ResellerResponseUIModel by lazy {
        intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER") as ResellerResponseUIModel
    }

    private val cartViewModel: CartViewModel by viewModel()

    // Injected by Koin and used here only to send the also-bought analytics event in
    // onOfferSelected.
    private val cartRepository: TrackerComposite by inject()

    // Built on first access, which also attaches it to recyclerProductsBuyToo as a horizontal
    // list. That view comes from the inflated layout, so the first access must come after
    // setContentView.
    private val buyTooAdapter: BuyTooProductsAdapter by lazy {
        BuyTooProductsAdapter(this)
                .also { adapter ->
                    val linearLayoutManager =
                            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

                    recyclerProductsBuyToo.setupRecyclerView(
                            adapter = adapter,
                            layoutManager = linearLayoutManager
                    )
                }
    }

    // Built on first access, in populateCartProducts or else in bindHeader, and attached to
    // recyclerProductsAdded. If the divider drawable does not resolve, the list gets no
    // decoration.
    private val addedProductsAdapter: AddedProductsAdapter by lazy {
        AddedProductsAdapter(this)
                .also { adapter ->
                    val decoration: Drawable? = ContextCompat.getDrawable(
                            this,
                            R.drawable.decoration_item_divider
                    )

                    recyclerProductsAdded.setupRecyclerView(
                            adapter = adapter,
                            dividerItemDecoration = decoration?.let(::DividerDecoration)
                    )
                }
    }

    /**
     * {@link ActivityResultLauncher} de {@link Intent} para iniciar a próxima tela
     * do carrinho e receber um resultado.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
            ) { this.handleCartResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the calls below, because the lazy adapters and the header read views
        // from this layout.
        setContentView(R.layout.activity_order_cart_revision)

        // Fills the cart first, so the offer request made in bindHeader is sent with the current
        // items.
        populateCartProducts()
        bindHeader()
        setupListeners()
        observeBuyTooProducts()
    }

    // Treated as a request to add one unit of the product; changeProductQuantity does the work.
    override fun onSuccess(product: CartProduct) {
        changeProductQuantity(product, 1)
    }

    // Treated as a request to remove one unit, which may drop the row or open the confirmation
    // dialog.
    override fun onFailure(product: CartProduct) {
        changeProductQuantity(product, -1)
    }

    // Reached when the dialog for removing the last product is confirmed. It closes this screen
    // without setting a result, so the caller gets the default canceled result.
    override fun onProductChanged(product: CartProduct) {
        finish()
    }

    // Moves an offer from the suggestions into the cart. The mapped offer is appended, the total
    // is recomputed and the offer leaves the buy-too list. Suggestions are then requested again
    // with the enlarged cart.
    override fun onOfferSelected(additionalOffersResponseUIModel: AdditionalOffersResponseUIModel) {
        cartRepository.track(BuyerAnalytics.trackAlsoBought())
        addedProductsAdapter.items.add(CartProductMapper.fromOffer(additionalOffersResponseUIModel))
        addedProductsAdapter.notifyDataSetChanged()
        updateTotal()
        removeBuyTooOffer(additionalOffersResponseUIModel)

        cartViewModel.loadAdditionalOffers(reseller, addedProductsAdapter.items)
    }

    private fun bindHeader() {
        // If no address is stored, the delivery address text keeps its layout value.
        AddressStore(this).getAddress()?.let { address ->
            tvDeliveryAddress.text = address.addressComplete
        }

        resellerName.text = reseller.displayName
        resellerTime.text = getString(R.string.order_cart_revision_entrega, reseller.deliveryTime)

        // Asks for suggestions based on the items loaded by populateCartProducts. The answer
        // arrives through the observer set in observeBuyTooProducts.
        cartViewModel.loadAdditionalOffers(reseller, addedProductsAdapter.items)
    }

    private fun observeBuyTooProducts() {
        // The observer is bound to this activity's lifecycle, so updates render only while the
        // activity is started.
        cartViewModel.additionalOffers.observe(this, ::renderBuyTooList)
    }

    private fun renderBuyTooList(offers: List<AdditionalOffersResponseUIModel>) {
        // An empty answer only hides the label. The adapter's items are replaced only when there
        // is something to show.
        if (offers.isNotEmpty()) {
            tvLabelBuyToo.visibility = View.VISIBLE
            buyTooAdapter.items = offers.toMutableList()
        } else {
            tvLabelBuyToo.visibility = View.GONE
        }
    }

    // Sums price times quantity over the cart rows and shows the result through formatBrl. For
    // example, 12.50 × 2 plus 3.00 × 1 gives 28.0; an empty cart shows formatted zero.
    private fun updateTotal() {
        var total = 0f
        addedProductsAdapter.items.forEach { product ->
            total += product.price * product.quantity
        }

        totalAmount.text = total.formatBrl()
    }

    private fun removeBuyTooOffer(model: AdditionalOffersResponseUIModel) {
        // The offer is matched by equality with the one that was tapped. Once the last offer is
        // gone, the label is hidden too.
        buyTooAdapter.items.remove(model)
        buyTooAdapter.notifyDataSetChanged()
        if (buyTooAdapter.items.size == 0)
            tvLabelBuyToo.visibility = View.GONE
    }

    private fun setupListeners() {
        // The toolbar back button takes the same path as a system back press.
        topBar.setupLeftButton(ToolbarStyle.Back, {
            // Back
            @Suppress("DEPRECATION")
            onBackPressed()
        })

        btnContinue.setOnClickListener(::onContinueClicked)
    }

    // Packs the current cart rows and the reseller into the next screen's intent and assigns it to
    // this activity's intent property. The reseller was already read during onCreate, so its
    // cached value is unaffected.
    private fun onContinueClicked(v: View) {
        intent = OrderCartNavigation.buildOrderCartIntent(
                this, addedProductsAdapter.items, reseller
        )

        // Utiliza o launcher criado anteriormente para iniciar uma nova Activity
        // em busca de um resultado
        resultLauncher.launch(intent)
    }

    /**
     * Chamado quando o estado da UI é carregado
     */
    private fun populateCartProducts() {
        // With no products, the list stays as the adapter built it and no total is computed, so
        // the total text keeps its layout value.
        if (reseller.products.isNotEmpty()) {
            addedProductsAdapter.items =
                    CartProductMapper.fromReseller(reseller, reseller.products)
            updateTotal()
        }
    }

    /**
     * Método responsável por lidar updates de quantidade de produtos do carrinho
     *
     * Quando chamado com a quantidade de +1, incrementa a quantidade já existente
     * Quando chamado com a quantidade de -1 e o produto está com quantidade 1 verifica se é o último
     * produto: se for, exibe um dialog pedindo confirmação; se não for, elimina ele da lista e atualiza.
     */
    private fun changeProductQuantity(cartProduct: CartProduct, quantity: Int) {

        // Finds the cart row by id; first throws NoSuchElementException if no row has that id.
        val addedProduct = addedProductsAdapter.items.first { product ->
            product.id == cartProduct.id
        }

        // Taking the last unit away removes the product. Example: with two rows and this one at
        // quantity 1, the row is dropped and suggestions are reloaded. If this is the only row,
        // the dialog opens instead.
        if (addedProduct.quantity == 1 && quantity == -1) {
            // deletar o item da linha
            if (addedProductsAdapter.items.size == 1) {
                // exibir o dialog
                OrderCartRevisionRemoveProductDialog.show(
                        this,
                        addedProduct,
                        this
                )
                // Returns before any quantity change, so neither the row nor reseller.products
                // changes while the dialog is open.
                return
            } else {
                addedProduct.quantity += quantity
                // Removal uses equality with the product passed in, not with the row found by id
                // above.
                addedProductsAdapter.items.remove(cartProduct)
                addedProductsAdapter.notifyDataSetChanged()
                updateTotal()

                // Suggestions are refreshed only when a row leaves the cart, not on plain quantity
                // changes.
                cartViewModel.loadAdditionalOffers(reseller, addedProductsAdapter.items)
            }
        } else {
            // Covers +1 on any row and -1 on a row above 1; for example, quantity 3 becomes 2.
            addedProduct.quantity += quantity
            addedProductsAdapter.notifyDataSetChanged()
            updateTotal()
        }
        // This runs in every branch except the dialog one, keeping the matching reseller.products entry in step by id.
        // If no entry matches, nothing happens.
        reseller.products.firstOrNull { it.id == cartProduct.id }
                ?.let { it.quantity += quantity }
    }

    /**
     * Método chamado quando a tela iniciada pelo launcher devolve um resultado
     */
    private fun handleCartResult(result: ActivityResult) {
        // Any other result code leaves this screen open with the cart unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            // Passes success on to this screen's caller before closing.
            setResult(Activity.RESULT_OK)

            finish()
        }
    }
}
