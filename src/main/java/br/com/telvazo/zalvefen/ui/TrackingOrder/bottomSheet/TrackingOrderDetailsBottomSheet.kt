/*
 * Shows an order's summary in a bottom sheet that opens fully expanded: the product list, optional
 * discount, wallet, service-fee and card-payment rows, and the total. The companion show() puts
 * the model into the fragment arguments, the lazy order property reads it back with the same key,
 * and onViewCreated passes it to bindOrder, which fills the inflated layout. The optional rows are
 * only switched on here and never hidden, so their starting visibility comes from the layout. Both
 * the confirm button and the arrow close the sheet.
 */
package br.com.telvazo.zalvefen.ui.TrackingOrder.bottomSheet

import app.tracking.adapters.TrackingBottomSheetAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.formatBrl
import extensions.setupAdapter
import app.ids.ViewIds

class TrackingOrderDetailsBottomSheet : BottomSheetDialogFragment() {

	companion object {
		fun show(activity: FragmentActivity, model: OrdersResponseUIModel) {
			TrackingOrderDetailsBottomSheet().apply {
				// bundleOf accepts the model only if it is Parcelable or Serializable and throws
				// IllegalArgumentException otherwise; the key must match the one read in order.
				arguments = bundleOf("br.com.telvazo.zalvefen.costumer.EXTRA_TRACKING_ORDER" to model)
			}.show(activity.supportFragmentManager, "create")
		}
	}

	/**
	 * Read once on first access, so arguments must be set before the view is bound, which show()
	 * does.
	 */
	private val order: OrdersResponseUIModel by lazy {
		requireArguments().get("br.com.telvazo.zalvefen.costumer.EXTRA_TRACKING_ORDER") as OrdersResponseUIModel
	}

	/**
	 * Finds the RecyclerView through requireView, so the first access must come after
	 * onCreateView; bindOrder in onViewCreated is the first caller.
	 */
	private val productsAdapter: TrackingBottomSheetAdapter by lazy {
		TrackingBottomSheetAdapter().also { adapter ->
			requireView().findViewById<RecyclerView>(ViewIds.rvProductsBottomSheet).setupAdapter(adapter)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
		setStyle(STYLE_NORMAL, R.style.DialogStyle)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.tracking_order_details_bottom_sheet, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
		bindOrder(order)
		setupClickListeners()
	}

	private fun setupClickListeners() {
		requireView().findViewById<DSButton>(ViewIds.btnConfirmationCode).setOnClickListener {
			dismiss()
		}
		requireView().findViewById<AppCompatImageView>(ViewIds.arrowDown).setOnClickListener {
			dismiss()
		}
	}

	private fun bindOrder(order: OrdersResponseUIModel) {
		this.order.products?.let { products ->
			productsAdapter.apply {
				updateProducts(products)
				selectedId = this@TrackingOrderDetailsBottomSheet.order.brand
				filter = this@TrackingOrderDetailsBottomSheet.order.brandColor.orEmpty()
			}
		}

		order.discount?.let {
			// The coupon row appears only for a positive amount, so a discount of 0 stays hidden.
			if (it.toFloat() > 0) {
				requireView().findViewById<LinearLayout>(ViewIds.containerResumeCoupon).isVisible = true
				requireView().findViewById<TextView>(ViewIds.tvDiscountValue).text =
					it.toFloat().formatBrl()
			}
		}

		order.walletDiscount?.let {
			requireView().findViewById<LinearLayout>(ViewIds.containerWalletBalance).isVisible = true
			requireView().findViewById<TextView>(ViewIds.tvWalletBalance).text =
				"-${it.toFloat().formatBrl()}"
		}

		order.serviceTax?.let {
			requireView().findViewById<LinearLayout>(ViewIds.containerServiceFee).isVisible = true
			// Assigned as is, with no currency formatting applied.
			requireView().findViewById<TextView>(ViewIds.tvServiceFeeValue).text = it
		}

		// A null isInapp counts as false, and the complement must be neither null nor empty for
		// the card box to show.
		if (order.paymentMethod.isInapp == true &&
			order.paymentMethodComplement.isNullOrEmpty().not()
		) {
			requireView().findViewById<LinearLayout>(ViewIds.cardOnlineBox).isVisible = true
			requireView().findViewById<TextView>(ViewIds.cardNumber).text =
				order.card?.displayTrackingResume
			// Exactly 1 uses the single-installment string; any other count, such as 3, fills the
			// template with "3".
			requireView().findViewById<TextView>(ViewIds.installments).text = if (order.installments == 1) {
				getString(R.string.tracking_installments_1x)
			} else {
				getString(R.string.tracking_installments, order.installments.toString())
			}
			requireView().findViewById<TextView>(ViewIds.amount).text =
				order.installmentValue?.toFloat()?.formatBrl()
		}

		// A null total leaves the text empty.
		requireView().findViewById<TextView>(ViewIds.tvTotalValue).text =
			order.total?.toFloat()?.formatBrl()
	}
}
