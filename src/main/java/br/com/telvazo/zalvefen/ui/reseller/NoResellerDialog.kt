/*
 * Bottom sheet that offers three ways out: one button opens the home screen, another opens address
 * selection and closes the sheet, and the arrow only closes it. Its views are looked up through a
 * small cache keyed by view id. The cache is filled on first lookup once the view exists and
 * emptied in onDestroyView, so a recreated view never receives references to views from the old
 * one.
 */
package br.com.telvazo.zalvefen.ui.reseller

import address.createChooseAddressIntent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.startActivityWithTransition
import home.createIntent

class NoResellerDialog : BottomSheetDialogFragment() {

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.botton_sheet_no_reseller, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        (findCachedView(R.id.ofCourse) as DSButton).setOnClickListener { onOfCourseClick(it) }
        (findCachedView(R.id.changeAddress) as DSButton).setOnClickListener { onChangeAddressClick(it) }
        (findCachedView(R.id.arrowDown) as ImageView).setOnClickListener { onArrowDownClick(it) }
    }


    val viewCache = mutableMapOf<Int, View>()

    // Looks the view up once and keeps it by id
    fun findCachedView(resId: Int): View? {
        var cachedView = viewCache[resId]
        if (cachedView == null) {
            // Before the view exists, view is null, so nothing is cached and a later call tries
            // again.
            cachedView = view?.findViewById(resId)
            if (cachedView != null) viewCache[resId] = cachedView
        }
        return cachedView
    }

    fun clearViewCache() {
        viewCache.clear()
    }
    private fun onOfCourseClick(it: View) =
        requireActivity().startActivityWithTransition(requireActivity().createIntent())

    private fun onChangeAddressClick(it: View) {
        requireActivity().startActivityWithTransition(requireActivity().createChooseAddressIntent())
        dismiss()
    }

    private fun onArrowDownClick(it: View) = dismiss()
}
