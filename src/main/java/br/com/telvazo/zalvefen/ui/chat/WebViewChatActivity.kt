/*
 * Hosts the mobile chat page in a WebView and bridges it to native pickers and error UI. onCreate
 * inflates the layout, then setupWebView applies settings and installs two clients. The
 * WebViewClient turns main-frame load failures into an error sheet or a warning snackbar. The
 * WebChromeClient hides the progress bar and launches the system file picker, whose ValueCallback
 * waits in a field until onActivityResult answers it under request code 1. refresh clears the
 * dialog flag, shows the WebView again and reloads the page.
 */
package br.com.telvazo.zalvefen.ui.chat

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import br.com.telvazo.zalvefen.ui.commons.ConnectionErrorDialog
import app.ids.ViewIds
import logging2.Logger
import org.json.JSONObject
import app.res.dimen.GasSnackbarBuilder
import status.Severity
import app.viewmodel2.Refreshable

class WebViewChatActivity : BaseActivity(), Refreshable {

    companion object {
    }

    /**
     * Most recent sheet built by showErrors; it is replaced on every connection-type error, even
     * when it is not added.
     */
    private var errorDialog: ConnectionErrorDialog? = null
    /**
     * Stops sheets from stacking: set when a sheet is added and cleared by DismissCallback or
     * refresh. It is internal so DismissCallback can write it.
     */
    internal var dialogShown = false
    /**
     * Set by onShowFileChooser and answered in onActivityResult with the chosen Uri or with null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Does nothing once the activity is destroyed. Otherwise it undoes what showErrors did,
     * because showErrors hides the WebView on connection errors, and then reloads.
     */
    override fun refresh() {
        if (!isDestroyed) {
            dialogShown = false
            findViewById<WebView>(ViewIds.webView)?.visibility = View.VISIBLE
            loadChatUrl()
        }
    }

    /**
     * Reads the stored user on every call, so each reload sees the current login. It takes the run
     * branch when there is no stored user or the user has no id.
     */
    private fun loadChatUrl() {
        val user = PreferencesHelper(this).userUIModel
        user?.id?.let { userId ->
            findViewById<WebView>(ViewIds.webView).loadUrl(
                String.format("https://portal.example/online/mobile-chat", userId)
            )
        } ?: run {
            findViewById<WebView>(ViewIds.webView).loadUrl(String.format("https://portal.example/online/mobile-chat", ""))
        }
    }

    /**
     * evaluateJavascript in onActivityResult needs JavaScript enabled. The wide viewport with
     * overview mode fits the page to the screen width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        findViewById<WebView>(ViewIds.webView).apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
            }

            webViewClient = object : WebViewClient() {

                // Lint is silenced because the request and error accessors need newer API levels,
                // and the platform only calls this overload on those levels.
                @SuppressLint("NewApi")
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // This overload fires for every resource, so only main-frame failures go on;
                    // otherwise a failed subresource could hide the whole chat.
                    error?.takeIf { request?.isForMainFrame == true }?.let {
                            showErrors(it.errorCode)
                    }
                }

                // The newer overload is overridden without calling super, so this one runs only on
                // releases that predate it.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    showErrors(errorCode)
                }

                private fun showErrors(errorCode: Int) {
                    // For example, a DNS failure (ERROR_HOST_LOOKUP) hides the WebView and adds
                    // one sheet. A second such error while that sheet is open builds a new sheet
                    // but does not add it. Any code other than the four connection codes and
                    // ERROR_UNKNOWN shows a generic warning and leaves the page visible.
                    when (errorCode) {
                        ERROR_HOST_LOOKUP,
                        ERROR_TIMEOUT,
                        ERROR_TOO_MANY_REQUESTS,
                        ERROR_CONNECT -> {
                            errorDialog = ConnectionErrorDialog.create(this@WebViewChatActivity, this@WebViewChatActivity)
                            errorDialog?.setDismissListener(DismissCallback(this@WebViewChatActivity))
                            if (!dialogShown) {
                                dialogShown = true
                                errorDialog?.let { dialog ->
                                    val transaction = supportFragmentManager.beginTransaction()
                                    transaction.add(dialog, "create")
                                    // Allows the add even after the activity has saved its state,
                                    // where commit would throw; the sheet may then be missing
                                    // after a restore.
                                    transaction.commitAllowingStateLoss()
                                }
                            }
                            // Stays hidden until refresh makes it visible again.
                            findViewById<WebView>(ViewIds.webView).visibility = View.GONE
                        }

                        // Unknown errors are ignored
                        ERROR_UNKNOWN -> {}

                        else -> {
                            val message =
                                getString(R.string.error_middleware_generic_error)

                            showMessage(message)
                        }
                    }
                }

                // Anchored to the content root, so the snackbar appears whether or not the WebView
                // is hidden.
                private fun showMessage(message: String) {
                    GasSnackbarBuilder(
                        this@WebViewChatActivity.findViewById<View>(android.R.id.content)
                    ).setTitle(message).setSeverity(Severity.WARNING).show()
                }
            }

            webChromeClient = object : WebChromeClient() {
                private fun hideProgressBar(activity: WebViewChatActivity) {
                    activity.findViewById<ProgressBar>(ViewIds.progressBar).visibility =
                        View.GONE
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Checks the WebView's own progress rather than newProgress. Each callback at
                    // 100 posts another hide, and repeating the hide changes nothing.
                    if (view?.progress == 100) {
                        // Posting to the main looper runs the hide on the UI thread one second
                        // after loading completes.
                        Handler(Looper.getMainLooper()).postDelayed({
                            hideProgressBar(this@WebViewChatActivity)
                        }, 1000L)
                    }
                    super.onProgressChanged(view, newProgress)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Stored before launching so onActivityResult can answer it. The WebView opens
                    // no other chooser until this callback is invoked.
                    this@WebViewChatActivity.filePathCallback = filePathCallback
                    val intent = fileChooserParams?.createIntent()
                    try {
                        // Request code 1 must match the check in onActivityResult.
                        startActivityForResult(intent, 1)
                    } catch (e: ActivityNotFoundException) {
                        // When no app can pick files, the callback gets null at once, which
                        // releases the WebView's chooser.
                        filePathCallback?.onReceiveValue(null)
                        return false
                    }
                    // Returning true tells the WebView that the callback will be answered later.
                    return true
                }
            }
        }

        // Runs after both clients are installed, so errors and progress on the first load are
        // handled.
        loadChatUrl()
    }

    /**
     * Every path under request code 1 answers filePathCallback: with the Uri on success, or with
     * null on cancel, missing data, an unreadable Uri or an exception. Other request codes go only
     * to super.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) { // Verifica se é o código de seleção de arquivo
            if (resultCode == RESULT_OK && data != null) {
                val uri: Uri? = data.data

                Logger.tag("WebViewChatActivity")
                    .verbose("Arquivo selecionado: %s", uri)

                uri?.let<Uri, Unit> {
                    // Obter o tipo MIME
                    val mimeType = contentResolver.getType(it)
                    Logger.tag("WebViewChatActivity")
                        .verbose("Tipo MIME: %s", mimeType)

                    try {
                        // Tenta abrir a stream para ler o arquivo
                        val fileInputStream = contentResolver.openInputStream(it)

                        // The stream is opened only to prove the Uri can be read, and it is closed
                        // at once. A FileNotFoundException or SecurityException from opening lands
                        // in the catch and yields null.
                        if (fileInputStream != null) {
                            Logger.tag("WebViewChatActivity")
                                .verbose("Arquivo acessado com sucesso!")
                            fileInputStream.close()

                            // Complete o upload do arquivo para o callback
                            filePathCallback?.onReceiveValue(arrayOf(uri))

                            // JSONObject.quote turns the path and MIME type into JavaScript string
                            // literals, so quotes or backslashes in them stay inside the strings.
                            // A null MIME type becomes the text null.
                            findViewById<WebView>(ViewIds.webView)?.evaluateJavascript(
                                """
                            var fileInput = document.querySelector('input[type="file"]');
                            if (fileInput) {
                                var dataTransfer = new DataTransfer();
                                var file = new File([stream], ${JSONObject.quote(it.path.toString())}, {type: ${JSONObject.quote(mimeType.toString())}});
                                dataTransfer.items.add(file);
                                fileInput.files = dataTransfer.files;
                                fileInput.dispatchEvent(new Event('change', { bubbles: true }));
                            } else {
                                fileInput.dispatchEvent(new Event('change', { bubbles: false }));
                            }
                            """.trimIndent(), null
                            )
                        } else {
                            // openInputStream returning null counts as a failed pick.
                            filePathCallback?.onReceiveValue(null)
                        }
                    } catch (e: Exception) {
                        Logger.tag("WebViewChatActivity")
                            .debug("Erro ao acessar o arquivo: %s", e.message)

                        filePathCallback?.onReceiveValue(null)
                    }
                } ?: filePathCallback?.onReceiveValue(null)
            } else {
                // A cancel, or a result without data, resolves the chooser with null.
                filePathCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * setContentView must come before setupWebView, because its findViewById calls need the
     * inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setupWebView()
    }
}
