/*
 * Shows the ranking content in a bottom sheet that opens fully expanded and closes from its down
 * arrow. Two setup paths touch the same sheet container: onViewCreated sets the peek height,
 * expands the sheet and wires the scroll listener, while the show listener registered in
 * onCreateDialog later resizes the container to wrap its content and expands it again. The scroll
 * listener reads the scroll view's vertical offset to switch the behavior's drag flag on and off.
 * `show` attaches the fragment to the given activity's fragment manager.
 */
package br.com.telvazo.zalvefen.ui.reseller

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import app.ids.ViewIds
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RankingResellerBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog window is shown, when the sheet container can be
        // looked up for `setupBottomSheet`.
        dialog.setOnShowListener(::onSheetShown)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.ranking_resellers_content,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it) }
            ?.apply sheet@{
                // -1 is the library's PEEK_HEIGHT_AUTO value, so the behavior picks the collapsed
                // height itself.
                peekHeight = -1
                state = BottomSheetBehavior.STATE_EXPANDED
                // The sheet may only be dragged while its content is scrolled to the top.
                view.findViewById<ScrollView>(R.id.scrollView)
                    .apply scroll@{
                        // View.setOnScrollChangeListener exists only from API 23 (M); older
                        // devices fall back to the view tree observer, whose callback gives no
                        // offsets, so the legacy handler reads `scrollY` from the scroll view.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                                onScrollChangedApi23(this@sheet, v, scrollX, scrollY, oldScrollX, oldScrollY)
                            }
                        } else {
                            viewTreeObserver.addOnScrollChangedListener {
                                onScrollChangedLegacy(this@scroll, this@sheet)
                            }
                        }
                    }
            }

        // `requireView()` is the same root passed in as `view`, so the arrow must be inside the
        // inflated content layout.
        requireView().findViewById<AppCompatImageView>(
            ViewIds.arrowDown
        ).setOnClickListener(::onArrowDownClicked)
    }

    private fun onSheetShown(di: DialogInterface) {
        setupBottomSheet(di as BottomSheetDialog)
    }

    private fun onScrollChangedApi23(
        behavior: BottomSheetBehavior<*>,
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only offset 0 counts as the top: at scrollY 120 the sheet stops dragging, so a downward
        // swipe scrolls the content instead of closing the sheet.
        if (scrollY == 0) {
            behavior.isDraggable = true
        } else {
            behavior.isDraggable = false
        }
    }

    private fun onScrollChangedLegacy(view: ScrollView, behavior: BottomSheetBehavior<*>) {
        if (view.scrollY == 0) {
            behavior.isDraggable = true
        } else {
            behavior.isDraggable = false
        }
    }

    private fun onArrowDownClicked(view: View) {
        dismiss()
    }

    /**
     * Precondition: the dialog must contain the design_bottom_sheet frame, otherwise the `!!`
     * throws.
     */
    fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        // WRAP_CONTENT makes the sheet only as tall as its content rather than a fixed height.
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Reassigning the params is what applies the changed height to the view.
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, "create")
    }
}
