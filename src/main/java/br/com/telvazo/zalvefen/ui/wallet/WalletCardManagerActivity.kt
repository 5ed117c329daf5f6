/*
 * Shows the user's wallet, with the saved cards, the balance label and buttons to add a card, add
 * gift-card balance or open the extract screen. In onCreate the layout is set, the ViewModel
 * fetches cards and balance, and its loading, wallet and walletBalance streams are observed to
 * drive the render methods. Button clicks start the add-card flow through a result launcher, open
 * the gift-card bottom sheet or start the extract activity. A successful add-card result reloads
 * the cards, and a gift-card callback reloads the balance. A card's menu click opens the delete
 * bottom sheet.
 */
package br.com.telvazo.zalvefen.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.payment.WalletViewModel
import payment.createIntent
import app.res.dimen.GasSnackbarBuilder
import extensions.setupAdapter
import app.ui.style.ToolbarStyle
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.emptyState.DSEmptySate
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.WalletBalanceUIModel
import br.com.telvazo.zalvefen.data.models.WalletUIModel
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import br.com.telvazo.zalvefen.ui.wallet.adapter.CardsAdapter
import br.com.telvazo.zalvefen.ui.wallet.bottomsheet.WalletAddGitCardBottomSheet
import br.com.telvazo.zalvefen.ui.wallet.bottomsheet.WalletBottomSheetDeleteCard
import cardselection.CardSelectionListener
import cardactions.CardActionListener
import extract.createExtractIntent
import org.koin.androidx.viewmodel.ext.android.viewModel
import status.Severity

class WalletCardManagerActivity : BaseActivity(), CardSelectionListener, CardActionListener {

    private val viewModel by viewModel<WalletViewModel>()

    /**
     * Built on first access, which happens only when a non-empty card list is rendered, and that
     * access also attaches it to the RecyclerView. Until then the list has no adapter.
     */
    private val cardsAdapter: CardsAdapter by lazy {
        CardsAdapter(this).also {
            setupAdapter(findViewById<RecyclerView>(ViewIds.listCards), it)
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which registerForActivityResult requires.
     */
    private var addCardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddCardResult(result)
        }

    // region States

    private fun updateLoading(value: Boolean) {
        findViewById<RelativeLayout>(ViewIds.loadingChoosePayment).visibility =
            if (value) View.VISIBLE else View.GONE
    }

    /**
     * A null model changes nothing on screen. An empty list hides the empty state's primary button
     * and leaves the adapter untouched, so earlier cards stay in it while the list is hidden.
     */
    private fun renderCards(uiModel: WalletUIModel?) {
        uiModel?.apply {
            when {
                cards.isEmpty() -> {
                    findViewById<DSEmptySate>(ViewIds.emptyState)
                        .findViewById<View>(R.id.ds_empty_state_primary_button).visibility =
                        View.GONE
                    findViewById<DSEmptySate>(ViewIds.emptyState).visibility = View.VISIBLE
                    findViewById<RecyclerView>(ViewIds.listCards).visibility = View.GONE
                }
                else -> {
                    cardsAdapter.updateCards(cards)
                    findViewById<RecyclerView>(ViewIds.listCards).visibility = View.VISIBLE
                    findViewById<DSEmptySate>(ViewIds.emptyState).visibility = View.GONE
                }
            }
        }
    }

    private fun renderBalance(uiModel: WalletBalanceUIModel) {
        findViewById<TextView>(ViewIds.tvBalanceValue).text = uiModel.label
    }

    // endregion

    // region Events

    private fun onAddCardResult(result: ActivityResult) {
        // Any code other than RESULT_OK, such as a cancel, leaves the screen as it is.
        if (result.resultCode == RESULT_OK) {
            viewModel.fetchCards()
            GasSnackbarBuilder(findViewById<LinearLayout>(ViewIds.content))
                .setTitle(getString(R.string.checkout_add_card_sucess))
                .setType(Severity.SUCCESS)
                .show()
        }
    }

    private fun onAddCardClick(view: View) {
        addCardLauncher.launch(createIntent(this))
    }

    private fun onAddBalanceClick(view: View) {
        WalletAddGitCardBottomSheet.show(this, this)
    }

    private fun onExtractClick(view: View) {
        // Passes the balance text exactly as currently shown. Before the first balance arrives,
        // this is whatever the layout holds.
        startActivity(
            createExtractIntent(
                this,
                findViewById<TextView>(ViewIds.tvBalanceValue).text.toString(),
            ),
        )
    }

    /**
     * Called by the gift-card bottom sheet, which gets this activity as its listener. It reloads
     * only the balance, not the cards.
     */
    override fun onGiftCardAdded() {
        GasSnackbarBuilder(findViewById<LinearLayout>(ViewIds.content))
            .setTitle(getString(R.string.wallet_add_giftcard_sucess))
            .setType(Severity.SUCCESS)
            .show()
        viewModel.fetchBalance()
    }

    /**
     * Selecting a card has no effect on this screen.
     */
    override fun onCardSelected(card: CardResponse) {
    }

    /**
     * A card's menu click is handled as a request to delete that card.
     */
    override fun onCardMenuClicked(card: CardResponse) = onCardDeleteRequested(card)

    private fun observeViewModel() {
        viewModel.fetchCards()
        viewModel.fetchBalance()
        // Observers are bound to this activity's lifecycle, so updates render only while it is
        // active.
        viewModel.loading.observe(this, ::updateLoading)
        viewModel.wallet.observe(this, ::renderCards)
        viewModel.walletBalance.observe(this, ::renderBalance)
    }

    /**
     * Reloads only the cards. The balance shown stays as it is.
     */
    fun refreshWallet() {
        viewModel.fetchCards()
    }

    private fun setupListeners() {
        findViewById<DSTopBar>(ViewIds.topBar).setupLeftButton(ToolbarStyle.Back, {
            onBackPressed()
        })
        findViewById<DSButton>(ViewIds.btnAddNewCard).setOnClickListener(::onAddCardClick)
        findViewById<TextView>(ViewIds.btnExtract).setOnClickListener(::onExtractClick)
        findViewById<TextView>(ViewIds.btnAddBalance).setOnClickListener(::onAddBalanceClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before observeViewModel and setupListeners, because both look up views in this
        // layout.
        setContentView(R.layout.activity_wallet_manager)
        observeViewModel()
        setupListeners()
    }

    // endregion

    override fun onCardDeleteRequested(card: CardResponse) {
        // The sheet receives the card. This activity does not reload the list itself.
        WalletBottomSheetDeleteCard.show(this, card)
    }

    companion object
}
