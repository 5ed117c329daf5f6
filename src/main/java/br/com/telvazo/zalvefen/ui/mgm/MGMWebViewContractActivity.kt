/*
 * Shows a terms page in a WebView, with a back button and an OK button that both close the
 * activity. setupWebView configures the WebView and attaches a chrome client. That client hides
 * the progress bar and reveals the content once loading reaches 100. It then loads the page,
 * passing the stored user id as the format argument when one exists.
 */
package br.com.telvazo.zalvefen.ui.mgm

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import app.ids.ViewIds
import app.ui.style.ToolbarStyle

class MGMWebViewContractActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mgm_contract_webview)

        findViewById<DSTopBar>(ViewIds.topBar).apply {
            setupLeftButton(ToolbarStyle.Icon.Back, { finish() })
        }

        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Turns on JavaScript and DOM storage. Overview mode and a wide viewport fit the page to
        // the screen width, and built-in zoom lets the user scale it.
        findViewById<WebView>(ViewIds.webView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
        }

        findViewById<DSButton>(ViewIds.btnOK).setOnClickListener {
            finish()
        }

        // The content view handed to the client is the WebView itself, which the client makes
        // visible once loading completes.
        findViewById<WebView>(ViewIds.webView).webChromeClient =
            ProgressWebChromeClient(
                findViewById(ViewIds.progressBar),
                findViewById(ViewIds.webView)
            )
        // The user model is read from preferences. If the model or its id is null, an empty string
        // is formatted instead.
        val storage = PreferencesHelper(this)
        storage.userUIModel?.id?.let {
            findViewById<WebView>(ViewIds.webView).loadUrl(
                String.format(
                    "https://dashboard-staging.example/termos_mgm",
                    it
                )
            )
        } ?: findViewById<WebView>(ViewIds.webView).loadUrl(
            String.format(
                "https://dashboard-staging.example/termos_mgm",
                ""
            )
        )
    }

    /**
     * Swaps the progress bar for the content view after the page reports full progress.
     */
    class ProgressWebChromeClient(
        private val progressBar: ProgressBar,
        private val content: View
    ) : WebChromeClient() {

        /**
         * Checks the view's own progress rather than newProgress. Every callback that sees 100
         * posts a separate 800 ms hide on the main thread. Repeated hides are harmless because
         * they set the same visibility.
         */
        override fun onProgressChanged(
            view: WebView?,
            newProgress: Int
        ) {
            // Verifique se a página está 100% carregada
            if (view?.progress == 100) {
                // Atraso de 800ms antes de ocultar a barra de progresso
                Handler(Looper.getMainLooper()).postDelayed({
                    hideProgressShowContent()
                }, 800)
            }
            super.onProgressChanged(view, newProgress)
        }

        private fun hideProgressShowContent() {
            content.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    companion object
}
