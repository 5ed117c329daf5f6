/*
 * Runs the checkout screen for one reseller's cart. It loads the order summary and payment methods
 * through OrderCartViewModel, shows the fees and totals, and lets the buyer pick a payment method,
 * toggle the wallet balance, and apply or remove a coupon or gift card before the order is
 * created. The dialog and adapter callbacks only update shared state: selectedPaymentMethod,
 * useWallet, cashChange, installmentCount and the coupon code kept in the tag of two text views.
 * placeOrder reads that state when it builds the order request. submitPayment chooses the path by
 * payment type: PIX first collects the customer's data, INAPP cards go through the installment
 * sheet and then the CVV sheet, and every other case, including wallet-only, orders directly.
 */
package br.com.telvazo.zalvefen.ui.orderCart

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.BuyerAnalytics
import app.callbacks.AuthCallback
import app.callbacks.ClickListener
import app.callbacks.CouponCallback
import app.eventbus.BusEvent
import app.init.RemoteConfigInitializer
import app.eventbus.EventBus
import app.eventbus.EventType2
import app.ids.ViewIds
import app.installment.InstallmentSelectionListener
import app.ordercart.OrderCartViewModel
import app.ordercart.StringListener
import app.payment.PaymentPreferences
import app.payment.createIntent
import app.payment2.PaymentActionListener
import app.payment2.PaymentSectionAdapter
import app.reseller.ProductUpdateFacade
import app.res.dimen.GasSnackbarBuilder
import app.strings.StringChecks
import app.tracking.createTrackingOrderIntent
import app.ui.extensions.ActivityUtils
import app.ui.extensions.CurrencyUtils
import app.ui.extensions.TextUtils
import app.ui.extensions.setupRecyclerView
import app.ui.style.ToolbarStyle
import app.viewmodel2.Refreshable
import app.wallet.pix.PixCompleteDataIntents
import app.wallet.pix.PixInAppIntents
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.CouponUIModel
import br.com.telvazo.zalvefen.data.models.OrderSummaryResponseUIModel
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.models.PaymentMethodsUIModel
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse
import br.com.telvazo.zalvefen.domain.entity.response.PaymentConfigBottomAction
import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodDto
import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodType
import br.com.telvazo.zalvefen.domain.entity.response.WalletDto
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import br.com.telvazo.zalvefen.ui.commons.HelpServiceFeeDialog
import br.com.telvazo.zalvefen.ui.orderCart.factory.ProductAddedModel
import br.com.telvazo.zalvefen.ui.orderCart.installment.InstallmentBottomSheet
import br.com.telvazo.zalvefen.ui.wallet.bottomsheet.WalletBottomSheetDeleteCard
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import status.Severity
import storage.LocalStorage
import tracking.TrackerComposite

/**
 * Implements several callback interfaces so that dialogs, bottom sheets and the payment adapter
 * can report back to this screen; each callback changes the shared selection state instead of
 * placing the order itself.
 */
class OrderCartActivityV2 : BaseActivity(), CouponCallback, ClickListener, Refreshable, PaymentActionListener, AuthCallback, StringListener, InstallmentSelectionListener {

    private val analyticsTracker by inject<TrackerComposite>()
    private val cartRepository by viewModel<OrderCartViewModel>()
    /**
     * The caller must put a ResellerResponseUIModel in this extra, because the non-null cast fails
     * on first access if it is absent; the id, brandId and zoneId are read from it for every
     * request.
     */
    private val reseller by lazy { intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER") as ResellerResponseUIModel }
    /**
     * The products list is sent unchanged with every summary, coupon, wallet and order request.
     */
    private val productsAdded by lazy { intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_PRODUCTS_ADDED") as List<ProductAddedModel> }
    private val preferencesHelper by inject<PreferencesHelper>()
    /**
     * Refers to the same PaymentPreferences object that some methods call directly, so both names
     * read and write the same stored default payment method.
     */
    private val paymentFlow = PaymentPreferences

    /**
     * Stays null until the first summary arrives, so handlers that need the total return early
     * until then.
     */
    private var orderSummary: OrderSummaryResponseUIModel? = null
    /**
     * Set from the add-card result and consumed once by onPaymentMethodsLoaded to preselect the
     * new card, which then clears it.
     */
    private var pendingCvvId: String? = null
    private var newCardId: String? = null
    private var selectedPaymentMethod: PaymentMethodDto? = null
    /**
     * Holds the same id as pendingCvvId but is never cleared, so onSelected can still recognise
     * the newly added card after the list has been rebuilt.
     */
    private var cvvCardId: String? = null
    private var useWallet = false
    /**
     * The row currently highlighted; it is kept so the next selection can unhighlight it and so
     * the cash-change callbacks can write into its description text.
     */
    private var selectedPaymentView: View? = null
    private var installmentCount: Int? = null
    /**
     * Holds the change amount as text; placeOrder only parses it to a number when it builds the
     * order.
     */
    private var cashChange: String? = null
    /**
     * The stored default payment method id, read in onCreate and used to preselect a row when
     * payment methods load.
     */
    private var selectedPaymentId: String? = null

    /**
     * Created on first access, which also attaches it to the payment list RecyclerView;
     * onPaymentMethodsLoaded and applyLockState are the places that first touch it.
     */
    private val paymentOptionsAdapter: PaymentSectionAdapter by lazy {
        PaymentSectionAdapter(this).apply {
            listener = this@OrderCartActivityV2
            findViewById<RecyclerView>(ViewIds.listPaymentOptions).setupRecyclerView(this)
        }
    }

    /**
     * On a successful add-card result it asks for the payment methods again and shows a success
     * snackbar; the returned ids are stored in this same callback after that request has been
     * started.
     */
    private val addCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && reseller.id != null) {
            loadOrderCart()

            val message = getString(R.string.checkout_add_card_sucess)
            GasSnackbarBuilder(findViewById<ConstraintLayout>(ViewIds.root_container))
                .setMessage(message)
                .setType(Severity.SUCCESS)
                .show()

            // The cvv_id extra fills both the one-shot preselection id and the lasting id that
            // onSelected checks.
            if (result.data?.hasExtra("cvv_id") == true) {
                pendingCvvId = result.data?.getStringExtra("cvv_id")
                cvvCardId = result.data?.getStringExtra("cvv_id")
            }
            if (result.data?.hasExtra("card_id") == true) {
                newCardId = result.data?.getStringExtra("card_id")
            }
        }
    }

    /**
     * Used for in-app PIX: the screen it opens returns cpf and email, which are forwarded to
     * placeOrder. A cancelled result does nothing, so the pay button stays as it was.
     */
    private val customerDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val cpf = result.data?.getStringExtra("cpf")
            val email = result.data?.getStringExtra("email")
            placeOrder(email = email, cpf = cpf)
        }
    }

    /**
     * Connects each view-model stream to exactly one handler; requests made earlier in onCreate
     * report their results through these handlers.
     */
    private fun observeViewModel() {
        cartRepository.orderSummary.observe(this) { onOrderSummaryLoaded(it) }
        cartRepository.orderCreationFailed.observe(this) { onCartError(it) }
        cartRepository.orders.observe(this) { onOrderCreated(it) }
        cartRepository.verifyFailed.observe(this) { onCouponError(it) }
        cartRepository.giftCardNotFound.observe(this) { onGiftCardError(it) }
        cartRepository.coupon.observe(this) { onCouponApplied(it) }
        cartRepository.paymentMethods.observe(this) { onPaymentMethodsLoaded(it) }
    }

    /**
     * The CVV sheet returns the typed code here, and the order uses the installment count that
     * onSelected stored before the sheet opened.
     */
    override fun onStringSelected(cvv: String) {
        placeOrder(cvv = cvv, installments = installmentCount)
    }

    /**
     * Moves the highlight from the previous row to the tapped row before branching. Cash opens the
     * change dialog with an initial value of "0.00" and the current total, and skips the dialog if
     * no summary has loaded yet. Any other method clears earlier cash change, saves itself as the
     * default and enables the pay button.
     */
    override fun onPaymentMethodSelected(view: View, item: PaymentMethodDto, updated: Boolean) {
        selectedPaymentMethod = item
        selectedPaymentView?.isSelected = false
        view.isSelected = true
        selectedPaymentView = view
        analyticsTracker.track(BuyerAnalytics.trackPaymentMethod())

        when (item.paymentMethod) {
            PaymentMethodType.DINHEIRO -> {
                val total = orderSummary?.total ?: return
                ChangeInCashDialog.show(this, this, "0.00", total)
            }

            else -> {
                cashChange = null
                PaymentPreferences.updateDefaultPaymentMethod(item.id)
                findViewById<DSButton>(ViewIds.btnPay).isEnabled = true
            }
        }
    }

    /**
     * Called when the buyer declines change: clears the change amount and the stored default, and
     * labels the row so the choice is visible.
     */
    override fun onFinished() {
        cashChange = null
        selectedPaymentView?.findViewById<android.widget.TextView>(R.id.descriptionTextView)?.text = "Troco não solicitado"
        paymentFlow.clearDefaultPaymentMethod()
        findViewById<DSButton>(ViewIds.btnPay).isEnabled = true
    }

    /**
     * Example: with a total of 50 and a balance of 30, the missing 20 is formatted and the
     * insufficient-balance sheet is shown, and the wallet is applied only if the buyer confirms.
     * With a balance of 60 the wallet covers the whole order, so the card selection is dropped and
     * pay is enabled. Turning the wallet off disables pay only when no payment row is highlighted.
     */
    override fun onWalletToggled(wallet: WalletDto, holder: PaymentSectionAdapter.PaymentSectionViewHolder, isChecked: Boolean) {
        val total = orderSummary?.total ?: return

        if (isChecked) {
            if (wallet.value < total) {
                val missing = total - wallet.value.toFloat()
                showInsufficientBalance(isChecked, holder, TextUtils.formatBrl(missing, false))
            } else {
                selectedPaymentMethod = null
                findViewById<DSButton>(ViewIds.btnPay).isEnabled = true
                applyWalletSelection(isChecked, holder)
            }
        } else {
            if (selectedPaymentView == null) {
                findViewById<DSButton>(ViewIds.btnPay).isEnabled = false
            }
            applyWalletSelection(isChecked, holder)
        }
    }

    /**
     * Wraps the payment item's id, name and description in a CardResponse so the card delete sheet
     * can be opened from the info action.
     */
    override fun onPaymentMethodInfo(view: View, item: PaymentMethodDto) {
        val card = CardResponse(item.id, item.name, item.description)
        WalletBottomSheetDeleteCard.show(this, card)
    }

    /**
     * Stores the count before the null checks, so the value is kept even when ordering stops early
     * because no summary or no card description is available.
     */
    override fun onSelected(installmentCount: Int) {
        this.installmentCount = installmentCount
        val total = orderSummary?.total ?: return
        val shortDescription = selectedPaymentMethod?.cardShortDescription ?: return

        // A card whose CVV was just entered while adding it skips the CVV confirmation
        if (StringChecks.contains(cvvCardId, selectedPaymentMethod?.id)) {
            // In this branch newCardId is passed as the cvv argument, and the CVV sheet is not
            // shown.
            placeOrder(cvv = newCardId, installments = installmentCount)
        } else {
            OrderCartConfirmCVVBottomSheet.show(this, this, shortDescription, TextUtils.formatBrl(total, false))
        }
    }

    /**
     * Only the add-card action has behaviour; every other bottom action is ignored.
     */
    override fun onBottomActionClicked(action: PaymentConfigBottomAction) {
        when (action) {
            PaymentConfigBottomAction.ADD_CARD -> addCardLauncher.launch(
                createIntent(this)
            )
            else -> {}
        }
    }

    private fun onAddCouponClicked(view: View) {
        AddCouponDialog.show(this, this, reseller, productsAdded)
    }

    /**
     * Reads the stored default method into selectedPaymentId and records an auto-selection
     * analytics event only when one exists.
     */
    private fun restoreSelectedPayment() {
        selectedPaymentId = PaymentPreferences.getDefaultPaymentMethod()
        selectedPaymentId?.let {
            analyticsTracker.track(BuyerAnalytics.trackAutoPaymentMethod())
        }
    }

    /**
     * Asks the view model to recompute the cart with no coupon code and the current wallet flag. A
     * missing reseller id is reported to Crashlytics instead of throwing.
     */
    override fun refresh() {
        reseller.id?.let {
            cartRepository.removeCoupon(
                it,
                productsAdded,
                null,
                useWallet = useWallet
            )
        } ?: FirebaseCrashlytics.getInstance()
            .recordException(Exception("$localClassName error null operator removeCoupon()"))
    }

    /**
     * Sends the same removal request as refresh, then clears the coupon and gift-card views
     * whether or not the reseller id was present.
     */
    override fun onCouponRemoved() {
        reseller.id?.let {
            cartRepository.removeCoupon(
                it,
                productsAdded,
                null,
                useWallet = useWallet
            )
        } ?: FirebaseCrashlytics.getInstance()
            .recordException(Exception("$localClassName error null operator removeCoupon()"))
        resetCouponViews()
    }

    /**
     * Requests only the payment methods, and does nothing when the reseller has no id.
     */
    fun loadOrderCart() {
        reseller.id?.let { resellerId ->
            cartRepository.loadPaymentMethods(resellerId)
        }
    }

    /**
     * The coupon code is taken from the view tags, not the visible text: the coupon tag wins, and
     * the gift-card tag is used only when the coupon tag is empty. A missing reseller id is sent
     * as an empty string.
     */
    private fun refreshCartData() {
        cartRepository.loadOrderSummary(
            reseller.id.orEmpty(),
            productsAdded,
            findViewById<TextView>(ViewIds.couponApplied).tag?.toString() ?: findViewById<TextView>(ViewIds.giftCardCode).tag?.toString(),
            useWallet,
            reseller.brandId
        )
    }

    /**
     * Applies the wallet flag, recomputes the summary with it, and locks or unlocks the other
     * payment options through the adapter.
     */
    private fun applyWalletSelection(isChecked: Boolean, holder: PaymentSectionAdapter.PaymentSectionViewHolder) {
        useWallet = isChecked
        refreshCartData()
        paymentOptionsAdapter.applyLockState(isChecked, holder)
    }

    /**
     * Confirming applies the wallet flag and reloads the summary, but leaves the adapter lock
     * state unchanged. Dismissing turns the switch back off.
     */
    private fun showInsufficientBalance(isChecked: Boolean, holder: PaymentSectionAdapter.PaymentSectionViewHolder, amount: String) {
        InsufficientWalletBalanceBottomSheet.show(this, amount, object : InsufficientWalletBalanceBottomSheet.ConfirmListener {
            override fun onConfirm() {
                useWallet = isChecked
                refreshCartData()
            }
            override fun onDismiss() {
                holder.walletSwitch.isChecked = false
            }
        })
    }

    /**
     * The fee arrives as text and must parse as a number. "0" or "0.00" shows the free label in
     * green; any other value is shown as received.
     */
    private fun showDeliveryFee(fee: String) {
        if (fee.toFloat() == 0.0f) {
            findViewById<TextView>(ViewIds.tvDeliveryFeeValue).apply {
                text = getString(R.string.free)
                setTextColor(ContextCompat.getColor(this@OrderCartActivityV2, R.color.green_xdark))
            }
        } else {
            findViewById<TextView>(ViewIds.tvDeliveryFeeValue).apply {
                text = fee
                setTextColor(ContextCompat.getColor(this@OrderCartActivityV2, R.color.grey_light_1))
            }
        }
    }

    /**
     * A null fee also differs from 0.0f, so it shows the row with empty text. This method only
     * ever shows the service-fee rows and never hides them.
     */
    private fun showServiceFee(fee: Float?) {
        if (fee != 0.0f) {
            findViewById<LinearLayout>(ViewIds.containerServiceFee).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvServiceFeeValue).apply {
                visibility = View.VISIBLE
                text = fee?.let { TextUtils.formatBrl(it, false) }
            }
        }
    }

    /**
     * The remove-coupon and remove-gift-card buttons open the same confirmation dialog.
     */
    private fun setupClickListeners() {
        findViewById<AppCompatImageView>(ViewIds.helpScreen).setOnClickListener { onHelpClicked(it) }
        findViewById<DSButton>(ViewIds.btnPay).setOnClickListener { onPayClicked(it) }
        findViewById<AppCompatImageView>(ViewIds.btnAddCoupon).setOnClickListener { onAddCouponClicked(it) }
        findViewById<AppCompatImageView>(ViewIds.btnRemoveCoupon).setOnClickListener { onRemoveCouponClicked(it) }
        findViewById<AppCompatImageView>(ViewIds.btnRemoveGiftCard).setOnClickListener { onRemoveGiftCardClicked(it) }
        findViewById<DSTopBar>(ViewIds.topBar).setupLeftButton(ToolbarStyle.Back, { onBackPressed() })
    }

    private fun onHelpClicked(view: View) {
        HelpServiceFeeDialog.show(this)
    }

    private fun onPayClicked(view: View) {
        submitPayment()
    }

    /**
     * Dialogs that take this activity as their ClickListener lead to the same payment path as the
     * pay button.
     */
    override fun onClick() {
        submitPayment()
    }

    private fun onRemoveCouponClicked(view: View) {
        RemoveCouponDialog.show(this, this)
    }

    private fun onRemoveGiftCardClicked(view: View) {
        RemoveCouponDialog.show(this, this)
    }

    /**
     * Fills every price row from one summary. Both discount rows get the same discount value. The
     * wallet amount is negated before formatting, so a balance of 12.5 is shown as -12.5 to read
     * as a deduction. The summary is stored only after the views are updated.
     */
    private fun onOrderSummaryLoaded(total: OrderSummaryResponseUIModel) {
        showDeliveryFee(total.deliveryFee)
        showServiceFee(total.serviceTax)

        findViewById<TextView>(ViewIds.tvSubtotalValue).text = TextUtils.formatBrl(total.subtotal, false)
        findViewById<TextView>(ViewIds.tvDiscountValue).text = total.discount?.let { TextUtils.formatBrl(it, false) }
        findViewById<TextView>(ViewIds.tviGiftCardDiscountValue).text = total.discount?.let { TextUtils.formatBrl(it, false) }
        findViewById<TextView>(ViewIds.tvTotalValue).apply {
            text = TextUtils.formatBrl(total.total, false)
            // The tag keeps the raw numeric total next to its formatted text.
            tag = total.total
        }
        findViewById<TextView>(ViewIds.totalAmount).text = TextUtils.formatBrl(total.total, false)

        if (total.wallet != null) {
            findViewById<LinearLayout>(ViewIds.containerWalletBalance).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvWalletBalance).text = TextUtils.formatBrl(total.wallet * -1, false)
        } else {
            findViewById<LinearLayout>(ViewIds.containerWalletBalance).visibility = View.GONE
        }

        orderSummary = total
    }

    /**
     * Undoes what placeOrder did to the buttons, showing pay again and hiding the loading row, so
     * the buyer can retry.
     */
    private fun onCartError(it: Unit) {
        findViewById<DSButton>(ViewIds.btnPay).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.btnCartLoad).visibility = View.GONE
        ErrorCartDialog.show(this, this)
    }

    /**
     * Acts only when the response has an id; otherwise nothing changes and the loading row stays
     * visible. It records two purchase events, clears the stored coupon, opens the PIX screen or
     * order tracking, and closes with RESULT_OK.
     */
    private fun onOrderCreated(it: OrdersResponseUIModel) {
        it.id?.let { id ->
            analyticsTracker.track(BuyerAnalytics.trackPurchase(it.total))
            analyticsTracker.track(BuyerAnalytics.trackLegacyPurchase(it.total))
            LocalStorage.clearCouponData()

            when (selectedPaymentMethod?.paymentMethod) {
                PaymentMethodType.INAPP_PIX -> {
                    ActivityUtils.launchWithAnimation(this, PixInAppIntents.createIntent(this, it))
                }
                else -> {
                    ActivityUtils.launchWithAnimation(this, createTrackingOrderIntent(id))
                    // Only non-PIX orders post the event that refreshes pending orders on the home
                    // screen.
                    eventBus.post(BusEvent(EventType2.UPDATE_PENDING_HOME_ORDERS))
                }
            }

            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * On a failed coupon check, clears both the views and the stored code so the same coupon is
     * not tried again on the next visit.
     */
    private fun onCouponError(it: Unit) {
        GasSnackbarBuilder(findViewById<ConstraintLayout>(ViewIds.root_container))
            .setMessage(getString(R.string.coupon_error))
            .setType(Severity.ERROR)
            .setAction { }
            .show()
        resetCouponViews()
        LocalStorage.clearCouponData()
    }

    /**
     * Handles a gift card that was not found the same way as a failed coupon, with its own
     * message.
     */
    private fun onGiftCardError(it: Unit) {
        GasSnackbarBuilder(findViewById<ConstraintLayout>(ViewIds.root_container))
            .setMessage(getString(R.string.gift_card_error))
            .setType(Severity.ERROR)
            .setAction { }
            .show()
        resetCouponViews()
        LocalStorage.clearCouponData()
    }

    private fun onCouponApplied(coupon: CouponUIModel) {
        onCouponLoaded(coupon)
    }

    /**
     * The coupon field takes priority over giftCard. The view model decides which container the
     * code goes in, and the tag is set so later summary and order requests include it. The summary
     * is refreshed even when both codes are null.
     */
    override fun onCouponLoaded(coupon: CouponUIModel) {
        val couponCode = coupon.coupon ?: coupon.giftCard
        if (couponCode != null) {
            findViewById<LinearLayout>(ViewIds.containerEmptyCoupon).visibility = View.GONE

            if (cartRepository.isGiftCardCode(couponCode)) {
                findViewById<LinearLayout>(ViewIds.containerGiftCardInserted).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.containerGiftCardCode).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.containerResumeGiftCard).visibility = View.VISIBLE

                findViewById<TextView>(ViewIds.giftCardCode).apply {
                    text = couponCode
                    tag = couponCode
                    isSelected = true
                }
            } else {
                findViewById<LinearLayout>(ViewIds.containerCouponInserted).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.containerResumeCoupon).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.containerResumeGiftCard).visibility = View.GONE

                findViewById<TextView>(ViewIds.couponApplied).apply {
                    text = couponCode
                    tag = couponCode
                    isSelected = true
                }
            }
        }

        refreshCartData()
    }

    /**
     * Clearing the tags is what stops refreshCartData and placeOrder from sending a code;
     * restoring the text alone would not.
     */
    private fun resetCouponViews() {
        findViewById<TextView>(ViewIds.couponApplied).apply {
            this@OrderCartActivityV2.findViewById<LinearLayout>(ViewIds.containerResumeCoupon).visibility = View.GONE
            this@OrderCartActivityV2.findViewById<LinearLayout>(ViewIds.containerCouponInserted).visibility = View.GONE
            this@OrderCartActivityV2.findViewById<LinearLayout>(ViewIds.containerEmptyCoupon).visibility = View.VISIBLE
            text = getString(R.string.add_coupon)
            tag = null
        }

        findViewById<TextView>(ViewIds.giftCardCode).apply {
            this@OrderCartActivityV2.findViewById<LinearLayout>(ViewIds.containerGiftCardCode).visibility = View.GONE
            this@OrderCartActivityV2.findViewById<LinearLayout>(ViewIds.containerGiftCardInserted).visibility = View.GONE
            text = null
            tag = null
        }
    }

    /**
     * Restores a code kept in LocalStorage by showing its text only, without a tag, and asks the
     * view model to verify it. The tag is set later, when the result reaches onCouponLoaded
     * through the coupon stream.
     */
    private fun applyPendingCoupon() {
        LocalStorage.getCouponData()?.let { coupon ->
            val reseller = reseller

            findViewById<LinearLayout>(ViewIds.containerEmptyCoupon).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.containerCouponInserted).visibility = View.VISIBLE

            findViewById<TextView>(ViewIds.couponApplied).apply {
                text = coupon
            }

            cartRepository.verifyCoupon(
                coupon,
                reseller.id,
                reseller.brandId,
                productsAdded
            )
        }
    }

    // Preselects a newly added card if there is one, otherwise the stored default payment method
    private fun onPaymentMethodsLoaded(viewModel: PaymentMethodsUIModel) {
        // An id from a just-added card marks that card and is then cleared. An empty or null id
        // falls back to the stored default, and the fallback can mark one match in each section.
        // Items are changed in place before the sections go to the adapter.
        pendingCvvId?.let {
            if (pendingCvvId?.isNotEmpty() == true) {
                viewModel.paymentMethodsSectionsDto.forEach { sections ->
                    sections.paymentMethods.forEach { item ->
                        if (item.id == pendingCvvId) {
                            item.isSelected = true
                        }
                    }
                }
                pendingCvvId = null
            } else {
                viewModel.paymentMethodsSectionsDto
                    .forEach { section ->
                        val match = section.paymentMethods.firstOrNull { it.id == selectedPaymentId }
                        match?.isSelected = true
                    }
            }
            paymentOptionsAdapter.sections = viewModel.paymentMethodsSectionsDto
            findViewById<RecyclerView>(ViewIds.listPaymentOptions).visibility = View.VISIBLE
        } ?: run {
            viewModel.paymentMethodsSectionsDto
                .forEach { section ->
                    val match = section.paymentMethods.firstOrNull { it.id == selectedPaymentId }
                    match?.isSelected = true
                }
            paymentOptionsAdapter.sections = viewModel.paymentMethodsSectionsDto
            findViewById<RecyclerView>(ViewIds.listPaymentOptions).visibility = View.VISIBLE
        }
    }

    /**
     * A wallet-only payment passes the first check with no method, so it falls to the default
     * branch and orders with a null method id.
     */
    private fun submitPayment() {
        val selectedPayment = selectedPaymentMethod

        if (selectedPayment == null && !useWallet) {
            val message = getString(R.string.error_payment_form_not_selected)
            GasSnackbarBuilder(findViewById<ConstraintLayout>(ViewIds.root_container))
                .setType(Severity.WARNING)
                .setMessage(message)
                .show()
            return
        }

        when (selectedPayment?.paymentMethod) {
            PaymentMethodType.INAPP_PIX -> {
                customerDataLauncher.launch(PixCompleteDataIntents.createIntent(this))
            }
            PaymentMethodType.INAPP -> {
                // An in-app card without a short description returns without any message.
                val method = selectedPaymentMethod?.cardShortDescription ?: return
                // The current summary is serialised with Gson for the installment sheet; a null
                // summary is serialised as null.
                InstallmentBottomSheet(this).present(this, Gson().toJson(orderSummary), method)
            }
            else -> {
                placeOrder()
            }
        }
    }

    /**
     * The pay button is swapped for the loading row before the request. The reseller id and zoneId
     * must be non-null because of the non-null assertions, and the order is sent only when the
     * main address has an id; otherwise a warning is shown.
     */
    private fun placeOrder(
        email: String? = null,
        cpf: String? = null,
        cvv: String? = null,
        installments: Int? = null
    ) {
        findViewById<DSButton>(ViewIds.btnPay).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.btnCartLoad).visibility = View.VISIBLE
        val user = UserUIModel.mainAddress

        user?.id?.let {
            cartRepository.createOrder(
                selectedPaymentMethod?.id,
                reseller.brandId,
                cashChange?.let { price -> CurrencyUtils.parseCurrency(price) },
                reseller.id!!,
                productsAdded,
                findViewById<TextView>(ViewIds.couponApplied).tag?.toString() ?: findViewById<TextView>(ViewIds.giftCardCode).tag?.toString(),
                RemoteConfigInitializer.getServiceTaxRate().toFloat(),
                reseller.zoneId!!,
                useWallet = useWallet,
                email = email,
                cpf = cpf,
                cvv = cvv,
                installments = installments
            )
        } ?: GasSnackbarBuilder(findViewById<ConstraintLayout>(ViewIds.root_container))
            .setType(Severity.WARNING)
            .setMessage(getString(R.string.error_user_not_found_address_id))
            .show()
    }

    /**
     * Receives the change amount from the cash dialog: it is stored for the order, the saved
     * default is cleared, and the amount is shown in the selected row.
     */
    override fun onError(change: String) {
        cashChange = change
        paymentFlow.clearDefaultPaymentMethod()
        selectedPaymentView?.findViewById<android.widget.TextView>(R.id.descriptionTextView)?.text = "${getString(R.string.change_for)} $change"
        findViewById<DSButton>(ViewIds.btnPay).isEnabled = true
    }

    /**
     * Saves the reseller's product quantities into the launching intent and returns it with result
     * code 1000, so the previous screen can receive the updated cart.
     */
    override fun onBackPressed() {
        ProductUpdateFacade.saveQuantities(intent, reseller.products)
        setResult(1000, intent)
        super.onBackPressed()
    }

    /**
     * The layout must be set before any findViewById. restoreSelectedPayment runs before the
     * payment-method request so that preselection can use the stored id, and applyPendingCoupon
     * runs last, after the handlers that will receive its result are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_cart_v2)
        restoreSelectedPayment()
        refreshCartData()
        loadOrderCart()
        setupClickListeners()
        observeViewModel()
        applyPendingCoupon()
    }
}
