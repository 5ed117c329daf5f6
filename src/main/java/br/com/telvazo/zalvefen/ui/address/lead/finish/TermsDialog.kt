/*
 * Shows the customer terms page in a web view inside a dialog, opened through show from the
 * address screen. onCreateDialog builds an AlertDialog around an inflated layout, and onStart then
 * resizes and positions its window. The confirm text and the back icon both just dismiss it.
 */
package br.com.telvazo.zalvefen.ui.address.lead.finish

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ids.ViewIds

class TermsDialog : BottomSheetDialogFragment() {

    companion object {
        fun show(activity: FragmentActivity) {
            TermsDialog().show(activity.supportFragmentManager, "terms")
        }
    }

    override fun onStart() {
        super.onStart()
        // Transparent, bottom-aligned window that leaves 200px free at the top
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // Full width, and the default display height minus 200 pixels. For example, on a
            // display 2000 pixels tall the window is 1800 pixels high.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                windowManager.defaultDisplay.height - 200
            )
        }

    }

    private fun createContentView(): View {

        // With a null root the attach flag has no effect, so the inflated view is returned
        // unattached and handed to setView.
        val view = (LayoutInflater.from(context)
            .inflate(R.layout.fragment_terms, null, true) as ViewGroup).also {
            val webView = it.findViewById<WebView>(ViewIds.webview)
            setupWebView(webView)
            it.findViewById<TextView>(ViewIds.confirm).setOnClickListener { onConfirmClick(it) }
            it.findViewById<ImageView>(ViewIds.back).setOnClickListener { onCloseClick(it) }
        }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Returning an AlertDialog replaces the dialog BottomSheetDialogFragment would otherwise
        // build, so the window adjusted in onStart belongs to this alert.
        return AlertDialog
            .Builder(requireContext())
            .setView(createContentView())
            .setCancelable(false)
            .create()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun setupWebView(view: WebView) {
        // JavaScript, DOM storage and wide-viewport overview mode are on so the page fits the
        // screen width. Pinch zoom works, but the on-screen zoom buttons are hidden.
        view.settings.javaScriptEnabled = true
        view.settings.javaScriptCanOpenWindowsAutomatically = true
        view.settings.domStorageEnabled = true
        view.settings.useWideViewPort = true
        view.settings.loadWithOverviewMode = true
        view.settings.builtInZoomControls = true
        view.settings.displayZoomControls = false
        view.settings.defaultTextEncodingName = "utf-8"
        view.loadUrl("https://dashboard.vendor.example/termos_cliente.html")
    }
}
