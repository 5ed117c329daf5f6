/*
 * Shows the Pix payment screen for the order passed in the intent extra. onCreate wires the views,
 * attaches the observers and only then hands the order to the view model. The view model's
 * observed data drives what the screen shows: the amount, the Pix text, the countdown text and
 * progress, and an optional Base64 QR image. The countdown is paused in onPause and restarted in
 * onResume. An expiry event or an emitted Pix code launches another screen and closes this one.
 * The copy button and icon put the order's payment QR code on the clipboard.
 */
package br.com.telvazo.zalvefen.ui.wallet.pix

import app.analytics.AnalyticsTracker
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.core.view.isVisible
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import com.bumptech.glide.Glide
import extensions.formatBrl
import extensions.launchWithAnimation
import kotlinx.android.synthetic.main.activity_pix_in_app.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.wallet.pix.PixInAppModel
import app.wallet.pix.PixTimeOverIntents
import app.wallet.pix.PixViewModel
import snackbar.SnackbarBuilder
import status.Severity
import app.ui.style.ToolbarStyle
import tracking.createTrackingOrderIntent

class PIXInAppActivity : BaseActivity() {

    /**
     * Read from the intent on first access; the cast throws if the extra is missing or holds
     * another type.
     */
    val order: OrdersResponseUIModel by lazy {
        intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER") as OrdersResponseUIModel
    }

    val viewModel: PixViewModel by viewModel()

    // region # LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pix_in_app)
        setupViews()
        observeViewModel()
        viewModel.onOrderCreated(order)
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.restartCountdown()
    }

    // endregion

    // region # Observers

    fun observeViewModel() {
        viewModel.pixModel.observe(this) { model ->
            tvTotalValue.text = model.totalAmount?.formatBrl()
            pixCode.text = model.pixText
            // Runs again on every emission, so the tab click listeners are replaced each time the
            // model changes.
            bindPixOptions(model)
        }
        viewModel.timerText.observe(this) {
            tvPIXTime.text = it
        }
        viewModel.expiredEvent.observe(this) {
            launchWithAnimation(PixTimeOverIntents.createIntent(this, order))
            // Finishing removes this screen from the back stack, so Back cannot return to an
            // expired code.
            finish()
        }
        viewModel.timerProgress.observe(this) {
            progressBar.progress = it
        }
        viewModel.pixCode.observe(this) {
            // The emitted value goes to the tracking intent, and the screen then closes.
            launchWithAnimation(createTrackingOrderIntent(this, it))
            finish()
        }
    }

    // endregion

    // region # Interface Events

    fun copyPixCode() {
        // When paymentQRCode is null, nothing is copied and no snackbar is shown.
        order.paymentQRCode?.let {
            // The clip label is null; only the text is stored.
            val clipData = ClipData.newPlainText(null, it)
            val clipboard: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clipData)

            showCopySnackbar()
        }
    }

    fun decodeQrImage(src: String?): Bitmap {
        // Base64.DEFAULT accepts line breaks in the encoded image text.
        val decodedString: ByteArray = Base64.decode(src, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    fun setupViews() {
        topBar.setupLeftButton(ToolbarStyle.Close, { onBackPressed() })
        // Both handlers pass icCopyPix to the tracker, so button and icon clicks are recorded
        // under the same view.
        btnCopy.setOnClickListener { AnalyticsTracker.trackClick(icCopyPix); copyPixCode() }
        icCopyPix.setOnClickListener { AnalyticsTracker.trackClick(icCopyPix); copyPixCode() }
    }

    fun bindPixOptions(model: PixInAppModel) {
        // A null or empty image leaves only the text code, with the subtitle and the tab switcher
        // hidden.
        if (model.imageText.isNullOrEmpty()) {
            subtTitle.isVisible = false
            containerPixTabOptions.isVisible = false
        } else {
            containerPixTabOptions.isVisible = true
            // The text-code tab starts selected; each tab listener flips both selection flags and
            // both containers, and relabels the copy button.
            tabQRCode.isSelected = true
            val bitMapImage = decodeQrImage(model.imageText)
            Glide.with(this)
                .load(bitMapImage)
                .into(imgQrCodeImg)
            tabQRCode.setOnClickListener {
                tabQRCode.isSelected = true
                tabQRCodeImage.isSelected = false
                containerPixQRCode.isVisible = true
                containerPixQRCodeImage.isVisible = false
                btnCopy.text = getString(R.string.pix_in_app_copy)
            }
            tabQRCodeImage.setOnClickListener {
                tabQRCodeImage.isSelected = true
                tabQRCode.isSelected = false
                containerPixQRCode.isVisible = false
                containerPixQRCodeImage.isVisible = true
                btnCopy.text = getString(R.string.pix_in_app_copy_qrcode)
            }
        }
    }

    // endregion

    // region # Snackbars

    fun showCopySnackbar() {
        SnackbarBuilder(root_container)
            .setMessage(getString(R.string.pix_in_app_copy_snackbar_success))
            .setType(Severity.SUCCESS)
            .setAnchorView(btnCopy)
            .setAction { }
            .show()
    }

    // endregion
}
