/*
 * Lists the wallet's transaction history and shows a balance that arrives as an intent extra.
 * onCreate sets the layout, asks WalletBalanceExtractViewModel to load, and observes its list,
 * loading and error LiveData. A non-empty list goes to a lazily built adapter, an empty one
 * reveals an empty-state view, and error messages appear as toasts.
 */
package br.com.telvazo.zalvefen.ui.wallet.extract

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.emptyState.DSEmptySate
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.WalletTransactionUIModel
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import extensions.setupRecyclerView
import ui.wallet.extract.WalletBalanceExtractViewModel
import ui.wallet.extract.WalletExtractAdapter
import app.ids.ViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.style.ToolbarStyle

class WalletBalanceExtractActivity : BaseActivity() {

    private val viewModel: WalletBalanceExtractViewModel by viewModel()

    /**
     * Being lazy, the RecyclerView is only bound to the adapter the first time a non-empty list
     * arrives.
     */
    private val adapter: WalletExtractAdapter by lazy {
        WalletExtractAdapter(context = this).also { adapter ->
            findViewById<RecyclerView>(ViewIds.balanceExtract)
                .setupRecyclerView(adapter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_balance_extract)
        observeViewModel()
        setupToolbar()
    }

    private fun observeViewModel() {
        // The load is requested before the observers are added; LiveData still hands its latest
        // value to each observer once the activity is started.
        viewModel.loadBalance()
        viewModel.balance.observe(this, ::onTransactionsChanged)
        viewModel.loading.observe(this, ::onLoadingChanged)
        viewModel.errorMessage.observe(this, ::onMessageChanged)
    }

    private fun setupToolbar() = findViewById<DSTopBar>(ViewIds.topBar).apply {
        setupLeftButton(
            ToolbarStyle.Back,
            { finish() }
        )
        // Inside apply, this is the DSTopBar, so the activity is named explicitly to search the
        // whole layout; a missing extra gives null and the text shows empty.
        this@WalletBalanceExtractActivity.findViewById<TextView>(ViewIds.tvBalanceValue).text =
            intent.getStringExtra("br.com.telvazo.zalvefen.costumer.EXTRA_BALANCE")
    }

    private fun onTransactionsChanged(transactions: List<WalletTransactionUIModel>) =
        when {
            // An empty list never reaches the adapter, so any rows already shown stay in place
            // beneath the empty state.
            transactions.isEmpty() -> showEmptyState()
            else -> adapter.transactions = transactions
        }

    private fun onLoadingChanged(loading: Boolean) {
        findViewById<RelativeLayout>(ViewIds.loading).visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Error messages are shown as a toast.
     */
    private fun onMessageChanged(message: String?) {
        // Null or blank messages are ignored, so clearing the error shows nothing.
        if (!message.isNullOrBlank()) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun showEmptyState() {
        // The empty state's primary button is hidden before the view is made visible, leaving only
        // its message.
        findViewById<DSEmptySate>(ViewIds.emptyState)
            .findViewById<View>(R.id.ds_empty_state_primary_button)
            .visibility = View.GONE
        findViewById<DSEmptySate>(ViewIds.emptyState).visibility = View.VISIBLE
    }
}
