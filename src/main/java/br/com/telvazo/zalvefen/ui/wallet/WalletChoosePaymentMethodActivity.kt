/*
 * Lets the user pick how to pay for a reseller order, from saved cards, in-app methods or delivery
 * methods, and returns the choice to the caller as intent extras with RESULT_OK. On creation it
 * starts a card fetch, watches the view model's loading and wallet data, and fills three lists
 * from the reseller passed in the intent. Every exit goes through finishWithSelection, onFinished
 * or onError, and each one reads paymentMethodId. The cash method takes a detour through
 * ChangeInCashDialog, which calls back into onFinished or onError.
 */
package br.com.telvazo.zalvefen.ui.wallet

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ResellerPaymentMethodsUIModel
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.data.models.WalletUIModel
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse
import br.com.telvazo.zalvefen.domain.entity.response.SlugPaymentMethod
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import br.com.telvazo.zalvefen.ui.orderCart.ChangeInCashDialog
import br.com.telvazo.zalvefen.ui.wallet.adapter.CardsAdapter
import br.com.telvazo.zalvefen.ui.wallet.bottomsheet.WalletBottomSheetDeleteCard
import app.callbacks.AuthCallback
import com.google.gson.Gson
import extensions.setupRecyclerView
import app.ids.ViewIds
import listeners.AddressLocator
import listeners.CardDeleteListener
import listeners.CardSelectionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.PaymentPreferences
import app.payment.WalletViewModel
import payment.createIntent
import app.res.dimen.GasSnackbarBuilder
import status.Severity
import app.ui.style.ToolbarStyle

class WalletChoosePaymentMethodActivity : BaseActivity(), AuthCallback, CardSelectionListener,
    CardDeleteListener {

    private val paymentViewModel: WalletViewModel by viewModel()
    /**
     * Set by onCardSelected, which copies it from the card list's tag, or by
     * onPaymentMethodSelected; it stays null until one of them runs.
     */
    private var paymentMethodId: String? = null

    /**
     * Read lazily on first use, which is bindPaymentMethods during onCreate, so the extra must be
     * present by then.
     */
    private val reseller: ResellerResponseUIModel by lazy {
        intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER") as ResellerResponseUIModel
    }

    /**
     * The RecyclerView gets this adapter only on first access, which happens in updateCards once
     * there are cards to show.
     */
    private val cardsAdapter by lazy {
        CardsAdapter(this).apply {
            findViewById<RecyclerView>(ViewIds.listCards).setupRecyclerView(this)
        }
    }

    /**
     * The delivery and in-app lists each get their own AddressLocator instance, so updating one
     * leaves the other unchanged.
     */
    private val deliveryAdapter by lazy {
        AddressLocator(this).apply {
            findViewById<RecyclerView>(ViewIds.listPaymentDelivery).setupRecyclerView(this)
        }
    }

    private val inAppAdapter by lazy {
        AddressLocator(this).apply {
            findViewById<RecyclerView>(ViewIds.listPaymentInApp).setupRecyclerView(this)
        }
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity reaches
     * STARTED, which the result API requires.
     */
    private val addCardLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onAddCardResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_payment_methods)
        // LiveData delivers only once the activity is started, so updateCards runs after
        // bindPaymentMethods and its card-list visibility wins whenever a wallet is present and
        // the reseller offers the in-app method.
        observeViewModel()

        setupViews()
        bindPaymentMethods()
    }

    private fun observeViewModel() {
        paymentViewModel.fetchCards()

        paymentViewModel.loading.observe(this) { isLoading ->
            showLoading(isLoading)
        }

        paymentViewModel.wallet.observe(this) { wallet ->
            updateCards(wallet)
        }
    }

    /**
     * Starts a new fetch; the wallet observer then redraws the card list with the result.
     */
    fun reloadWallet() {
        paymentViewModel.fetchCards()
    }

    /**
     * The card goes back as JSON under CARD_MODEL, and its method id is the in-app id stored as
     * the list's tag.
     */
    override fun onCardSelected(card: CardResponse) {
        val gson = Gson()
        intent.putExtra("CARD_MODEL", gson.toJson(card))

        paymentMethodId = findViewById<RecyclerView>(ViewIds.listCards).tag.toString()

        finishWithSelection()
    }

    override fun onPaymentMethodSelected(paymentMethod: ResellerPaymentMethodsUIModel) {
        paymentMethodId = paymentMethod.id
        // Cash opens the change dialog with the order total, and the screen closes later from
        // onFinished or onError; if total is null, no dialog appears and the screen stays open.
        if (paymentMethod.slug == SlugPaymentMethod.DINHEIRO) {
            reseller.total?.let { total ->
                val amount = total.toFloat()
                ChangeInCashDialog.show(
                    this,
                    this,
                    "0.00",
                    amount,
                )
            }
        } else {
            finishWithSelection()
        }
    }

    /**
     * A click on a card's menu leads to the same delete sheet as a direct delete request.
     */
    override fun onCardMenuClicked(card: CardResponse) = onDeleteCardRequested(card)

    override fun onDeleteCardRequested(card: CardResponse) {
        WalletBottomSheetDeleteCard.show(this, card)
    }

    /**
     * Closes with a change of "0". It clears the stored default method, while finishWithSelection
     * saves one.
     */
    override fun onFinished() {
        intent.putExtra(
            "PAYMENT_METHOD",
            paymentMethodId,
        )
        intent.putExtra(
            "CHANGE",
            "0",
        )

        PaymentPreferences.clearDefaultPaymentMethod()
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Despite its name, this path also returns RESULT_OK and passes the dialog's change string
     * through as CHANGE.
     */
    override fun onError(change: String) {
        intent.putExtra(
            "PAYMENT_METHOD",
            paymentMethodId,
        )
        intent.putExtra(
            "CHANGE",
            change,
        )

        PaymentPreferences.clearDefaultPaymentMethod()
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Used for cards and for non-cash methods, so CHANGE is not set here. The chosen id is also
     * saved as the default payment method.
     */
    private fun finishWithSelection() {
        intent.putExtra(
            "PAYMENT_METHOD",
            paymentMethodId,
        )

        setResult(RESULT_OK, intent)
        PaymentPreferences.updateDefaultPaymentMethod(paymentMethodId)
        finish()
    }

    private fun setupViews() {
        findViewById<DSTopBar>(ViewIds.topBar).apply {
            setupLeftButton(
                ToolbarStyle.Back,
                { onBackPressed() },
            )
        }

        findViewById<DSButton>(ViewIds.btnAddNewCard).apply {
            setOnClickListener {
                onAddCardClicked(it)
            }
        }
    }

    /**
     * Example: given methods A (in-app, slug INAPP), B (in-app) and C (not in-app), the in-app
     * container and add-card button show, the in-app list holds only B, the delivery list holds C,
     * and the card list is tagged with A's id.
     */
    private fun bindPaymentMethods() {
        val deliveryPayments = reseller.paymentMethods

        val paymentInApp = deliveryPayments.filter { it.isInApp }.toMutableList()
        // This check runs before INAPP is removed, so the container stays visible even when INAPP
        // is the only in-app method and the in-app list below it ends up hidden.
        paymentInApp
            .takeIf { it.isNotEmpty() }
            ?.let {
                findViewById<LinearLayout>(ViewIds.containerCheckoutInApp).apply {
                    visibility = View.VISIBLE
                }
            } ?: run {
            findViewById<LinearLayout>(ViewIds.containerCheckoutInApp).apply {
                visibility = View.GONE
            }
        }

        findViewById<DSButton>(ViewIds.btnAddNewCard).apply {
            // The add-card button depends only on an INAPP method flagged isInApp, but the
            // card-list tag further down searches every method.
            if (paymentInApp.any { it.slug == SlugPaymentMethod.INAPP }) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Only the first INAPP entry is removed, because that method is offered through the card
        // list rather than as a row of its own.
        paymentInApp
            .firstOrNull { it.slug == SlugPaymentMethod.INAPP }?.let { paymentInApp.remove(it) }

        deliveryPayments
            .filter { !it.isInApp }
            .let { items ->
                if (items.isEmpty()) {
                    findViewById<RecyclerView>(ViewIds.listPaymentDelivery).visibility = View.GONE
                } else {
                    deliveryAdapter.updateItems(items)
                    findViewById<RecyclerView>(ViewIds.listPaymentDelivery).visibility = View.VISIBLE
                }
            }

        if (paymentInApp.isEmpty()) {
            findViewById<RecyclerView>(ViewIds.listPaymentInApp).visibility = View.GONE
        } else {
            inAppAdapter.updateItems(paymentInApp)
            findViewById<RecyclerView>(ViewIds.listPaymentInApp).visibility = View.VISIBLE
        }

        // The card list keeps the id of the in-app payment method as its tag
        val inAppModel = reseller.paymentMethods.firstOrNull { it.slug == SlugPaymentMethod.INAPP }
        if (inAppModel != null) {
            findViewById<RecyclerView>(ViewIds.listCards).tag = inAppModel.id
            findViewById<RecyclerView>(ViewIds.listCards).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(ViewIds.listCards).visibility = View.GONE
        }
    }

    private fun showLoading(isLoading: Boolean) {
        findViewById<RelativeLayout>(ViewIds.loadingChoosePayment).apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * A null wallet leaves the card list as bindPaymentMethods set it. An empty wallet, or a
     * reseller without INAPP, hides the list.
     */
    private fun updateCards(wallet: WalletUIModel?) {
        wallet?.let {
            if (it.cards.isEmpty() || reseller.paymentMethods.none { m -> m.slug == SlugPaymentMethod.INAPP }) {
                findViewById<RecyclerView>(ViewIds.listCards).visibility = View.GONE
            } else {
                cardsAdapter.updateCards(it.cards)
                findViewById<RecyclerView>(ViewIds.listCards).visibility = View.VISIBLE
            }
        }
    }

    /**
     * On any result other than RESULT_OK nothing happens. On success the wallet is fetched again
     * and a success snackbar appears.
     */
    private fun onAddCardResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            reloadWallet()
            GasSnackbarBuilder(findViewById<LinearLayout>(ViewIds.content))
                .setTitle(getString(R.string.checkout_add_card_sucess))
                .setType(Severity.SUCCESS)
                .show()
        }
    }

    private fun onAddCardClicked(view: View) {
        addCardLauncher.launch(createIntent(this@WalletChoosePaymentMethodActivity))
    }

    companion object
}
