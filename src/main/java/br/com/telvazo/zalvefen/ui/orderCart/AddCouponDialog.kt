/*
 * Bottom sheet where the buyer types a coupon or gift card code, which OrderCartViewModel checks
 * against the reseller and product list passed in the fragment arguments. A text watcher arms the
 * add button only for non-blank input. A tap shows the progress bar and starts the check. One of
 * three LiveData observers then ends loading and either marks the input with an error or hands the
 * coupon to the callback and closes the sheet. show() stores the callback in a static companion
 * field before the fragment exists; when that field is null, the host activity is used instead.
 */
package br.com.telvazo.zalvefen.ui.orderCart

import app.analytics.BuyerAnalytics
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.ui.orderCart.factory.ProductAddedModel
import app.callbacks.CouponCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ids.ViewIds
import app.ordercart.OrderCartViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.TrackerComposite

class AddCouponDialog : BottomSheetDialogFragment() {

    /**
     * Read lazily on the first tap; if the argument is absent this is null and the add button does
     * nothing.
     */
    private val reseller: ResellerResponseUIModel? by lazy { requireArguments().getSerializable("br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER") as ResellerResponseUIModel? }
    private val viewModel: OrderCartViewModel by viewModel()
    /**
     * Used only to send the analytics events for invalid and added coupons.
     */
    private val orderCartViewModel: TrackerComposite by inject()
    /**
     * show() always stores this list; it is sent unchanged with every verification request.
     */
    private val productsAdded: List<ProductAddedModel> by lazy { requireArguments().getSerializable("br.com.telvazo.zalvefen.costumer.EXTRA_PRODUCTS_ADDED") as List<ProductAddedModel> }

    private fun setupCancelButton() {
        requireView().findViewById<DSButton>(ViewIds.cancel_coupon).setOnClickListener {
            dismiss()
        }
    }

    // Swaps the add button for the progress bar while a code is being verified.
    private fun setLoading(show: Boolean) {
        requireView().findViewById<ProgressBar>(ViewIds.progressBar).setVisibility(if (show) View.VISIBLE else View.GONE)
        requireView().findViewById<DSButton>(ViewIds.addCouponButton).setVisibility(if (show) View.GONE else View.VISIBLE)
    }

    private fun bindObservers() {
        // Each of the three results first calls setLoading(false), so the add button comes back
        // whichever way verification ends.
        viewModel.verifyFailed.observe(viewLifecycleOwner) {
            setLoading(false)
            requireView().findViewById<DSInputView>(ViewIds.couponCode).setErrorStatus(getString(R.string.coupon_error))
            requireView().findViewById<DSInputView>(ViewIds.couponCode).clearFocus()
            orderCartViewModel.track(BuyerAnalytics.trackInvalidCoupon())
        }

        // Handled like an invalid coupon but with the gift card message and no analytics event.
        viewModel.giftCardNotFound.observe(viewLifecycleOwner) {
            setLoading(false)
            requireView().findViewById<DSInputView>(ViewIds.couponCode).setErrorStatus(getString(R.string.gift_card_error))
            requireView().findViewById<DSInputView>(ViewIds.couponCode).clearFocus()
        }
        // The static listener from show() takes precedence. Once onDestroyView has cleared it, the
        // host activity is used if it implements CouponCallback; otherwise the coupon is dropped
        // without error. The sheet dismisses after tracking.
        viewModel.coupon.observe(viewLifecycleOwner) { coupon ->
            setLoading(false)
            (couponListener ?: activity as? CouponCallback)?.onCouponLoaded(coupon)
            orderCartViewModel.track(BuyerAnalytics.trackCouponAdded())
            dismiss()
        }

        requireView().findViewById<AppCompatImageView>(ViewIds.arrowDown).setOnClickListener {
            this.dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.botton_sheet_add_coupon, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super so the static field does not keep the listener past this view; only
        // a later show() sets it again.
        couponListener = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so DialogStyle takes effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCancelButton()
        bindObservers()
        val inputCoupon = view.findViewById<DSInputView>(ViewIds.couponCode)
        inputCoupon.addInputTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank input, such as "   ", dims the button to 0.7 alpha and installs a no-op
                // listener, so a tap sends nothing.
                if (s == null || s.isBlank()) {
                    requireView().findViewById<DSButton>(ViewIds.addCouponButton).apply {
                        alpha = 0.7f
                        isClickable = false
                        setOnClickListener { }
                    }
                } else {
                    requireView().findViewById<DSButton>(ViewIds.addCouponButton).apply {
                        alpha = 1f
                        isClickable = true
                        // A fresh listener is installed on each non-blank edit. It reads the field
                        // at tap time, so the code sent is whatever is typed then.
                        setOnClickListener {
                            // When no reseller was passed, nothing happens, not even loading.
                            reseller?.let {
                                setLoading(true)
                                // The code is trimmed, so " ABC1 " is sent as "ABC1"; brandId is
                                // read again from reseller and may be null.
                                viewModel.verifyCouponOrGiftCard(
                                    code = requireView().findViewById<DSInputView>(ViewIds.couponCode)
                                        .text.trim().toString(),
                                    resellerId = it.id,
                                    brandId = reseller?.brandId,
                                    products = productsAdded,
                                )
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        inputCoupon.requestFocus()
    }


    companion object {

        /**
         * Static, so it outlives any one sheet: each show() overwrites it, and onDestroyView sets
         * it to null, after which callbacks fall back to the activity.
         */
        private var couponListener: CouponCallback? = null

        /**
         * Sets the listener before the fragment is created, so it is in place when the observers
         * fire. The other order cart sheets use the same "create" tag.
         */
        fun show(
            activity: FragmentActivity,
            couponListener: CouponCallback,
            reseller: ResellerResponseUIModel,
            productsAdded: List<ProductAddedModel>,
        ) {
            setCouponListener(couponListener)
            val bottomSheet = AddCouponDialog().apply {
                arguments = bundleOf(
                    "br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER" to reseller,
                    "br.com.telvazo.zalvefen.costumer.EXTRA_PRODUCTS_ADDED" to productsAdded,
                )
            }

            bottomSheet.show(activity.supportFragmentManager, "create")
        }

        private fun setCouponListener(callback: CouponCallback) {
            couponListener = callback
        }
    }
}
