/*
 * Bottom sheet that collects a cash amount, prefilled from the money argument, and checks it
 * against the cart total shown above it. The input runs a currency mask on each non-blank edit and
 * enables the confirm button only while it holds text. On confirm, isValueEnough compares the
 * typed amount with the total. An amount that covers the total goes to the callback's onError and
 * closes the sheet; a short one shows an error subtitle and turns the text red. The no-change
 * button reports onFinished instead.
 */
package br.com.telvazo.zalvefen.ui.orderCart

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import app.callbacks.AuthCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.extensions.CurrencyUtils
import app.ui.extensions.TextUtils
import extensions.applyCurrencyMask
import app.ids.ViewIds
import java.util.Locale

class ChangeInCashDialog : BottomSheetDialogFragment() {

    /**
     * show() always supplies this string; the cast would throw if the argument were missing.
     */
    private val money: String by lazy { requireArguments().getString("br.com.telvazo.zalvefen.costumer.EXTRA_MONEY") as String }
    /**
     * Defaults to 0 when absent, in which case any parsable non-negative amount counts as enough.
     */
    private val totalCart: Float by lazy { requireArguments().getFloat("br.com.telvazo.zalvefen.costumer.EXTRA_TOTCAL_CART", 0.0f) }

    /**
     * Returns the EditText from apply. The watcher is added before setText(money), so the
     * prefilled value already runs through the mask and enables confirm.
     */
    private fun setupInputField() = requireView().findViewById<EditText>(ViewIds.insertValue).apply {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isBlank()) {
                    requireView().findViewById<DSButton>(ViewIds.confirmButton).apply {
                        isEnabled = false
                    }
                } else {
                    requireView().findViewById<DSButton>(ViewIds.confirmButton).apply {
                        isEnabled = true
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skipped for blank text; otherwise the field and this watcher are passed to
                // applyCurrencyMask.
                if (!s.isNullOrBlank()) {
                    applyCurrencyMask(this@apply, this)
                }
            }

        })
        setText(money)
        requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.botton_sheet_change_in_cash, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super; only show() sets it again, so until then callbacks go to the
        // activity.
        changeInCashListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInputField()
        bindClickListeners()
        // The total is shown through the total_value string, with the amount formatted by
        // formatBrl.
        view.findViewById<TextView>(ViewIds.value)
            .setText(
                requireContext().getString(
                    R.string.total_value,
                    TextUtils.formatBrl(totalCart)
                )
            )
    }

    // True when the typed amount covers the cart total; unparsable input counts as not enough.
    private fun isValueEnough(): Boolean {
        return try {
            // A NumberFormatException from either parse makes the method return false below.
            val value = CurrencyUtils.parseAmount(requireView().findViewById<EditText>(ViewIds.insertValue).text.toString())
            // The total is first rounded to two decimals, so 49.999f becomes 50.00 and the
            // comparison is made in whole cents.
            val valCartStr = String.format("%.2f", totalCart, Locale.getDefault())
            val cart = CurrencyUtils.parseAmount(valCartStr)
            value >= cart
        } catch (nfEx: NumberFormatException) {
            false
        }
    }

    private fun bindClickListeners() {

        requireView().findViewById<DSButton>(ViewIds.confirmButton).setOnClickListener {
            // An amount equal to the total passes, since the check is >=.
            if (isValueEnough()) {
                (changeInCashListener ?: activity as? AuthCallback)?.onError(requireView().findViewById<EditText>(ViewIds.insertValue).text.toString())
                dismiss()
            } else {
                // A short amount keeps the sheet open; it shows the subtitle and red text and
                // sends nothing to the callback.
                requireView().findViewById<TextView>(ViewIds.subTitleError).apply {
                    setVisibility(View.VISIBLE)
                }
                requireView().findViewById<EditText>(ViewIds.insertValue).apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.error_color))
                }
            }
        }

        // Skips the amount check and reports onFinished with no value.
        requireView().findViewById<DSButton>(ViewIds.noChange).setOnClickListener {
            (changeInCashListener ?: activity as? AuthCallback)?.onFinished()
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(ViewIds.arrowDown).setOnClickListener {
            dismiss()
        }
    }

    companion object {

        /**
         * Static, so it is shared across instances; the latest show() call wins, and the view's
         * destruction clears it.
         */
        private var changeInCashListener: AuthCallback? = null

        /**
         * Stores the listener before the fragment is created; money and total travel in the
         * arguments bundle.
         */
        fun show(
            activity: FragmentActivity,
            changeInCashlistener: AuthCallback,
            money: String,
            totalCart: Float,
        ) {
            setChangeInCashListener(changeInCashlistener)
            val bottomSheet = ChangeInCashDialog().apply {
                arguments = bundleOf(
                    "br.com.telvazo.zalvefen.costumer.EXTRA_MONEY" to money,
                    "br.com.telvazo.zalvefen.costumer.EXTRA_TOTCAL_CART" to totalCart
                )
            }
            bottomSheet.show(activity.supportFragmentManager, "create")
        }

        private fun setChangeInCashListener(callback: AuthCallback) {
            changeInCashListener = callback
        }
    }
}
