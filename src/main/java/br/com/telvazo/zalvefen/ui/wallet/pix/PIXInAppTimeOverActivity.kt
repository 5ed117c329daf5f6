/*
 * Shows the screen for a Pix order whose payment time ran out, reading the order from the same
 * intent extra. The rebuild button only closes the screen. The cancel button shows a loading view
 * and asks the view model to cancel the order by its id. On a cancel result, the screen hides the
 * loading view, opens order tracking and finishes. An error only hides the loading view.
 */
package br.com.telvazo.zalvefen.ui.wallet.pix

import android.os.Bundle
import androidx.core.view.isVisible
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import extensions.launchWithAnimation
import kotlinx.android.synthetic.main.activity_pix_in_app_time_over.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.wallet.pix.PixViewModel
import app.ui.style.ToolbarStyle
import tracking.createTrackingOrderIntent

class PIXInAppTimeOverActivity : BaseActivity() {

    val order: OrdersResponseUIModel by lazy {
        // Read lazily on first access; the cast throws if the extra is missing or holds another
        // type.
        intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER") as OrdersResponseUIModel
    }

    val viewModel: PixViewModel by viewModel()

    // region # LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pix_in_app_time_over)
        setupViews()
        observeViewModel()
    }

    // endregion

    // region # Observers

    fun observeViewModel() {
        viewModel.cancelResult.observe(this) {
            loading.isVisible = false
            // order.id!! throws when the order has no id.
            launchWithAnimation(createTrackingOrderIntent(this, order.id!!))
            finish()
        }
        viewModel.errorMessage.observe(this) {
            // The error content is ignored; hiding the loader lets the user try cancelling again.
            loading.isVisible = false
        }
    }

    // endregion

    // region # Interface Events

    fun setupViews() {
        topBar.setupLeftButton(ToolbarStyle.Close, { onBackPressed() })
        btnRebuild.setOnClickListener {
            finish()
        }
        btnCancel.setOnClickListener {
            loading.isVisible = true
            // The loader stays visible until cancelResult or errorMessage emits.
            viewModel.cancelOrder(order.id!!)
        }
    }

    // endregion
}
