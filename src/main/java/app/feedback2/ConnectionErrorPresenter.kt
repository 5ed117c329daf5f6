/*
 * Shows connection and server error feedback for an activity from a map of extras. handleExtras
 * picks the path: network exceptions post refreshDialog to the main thread to show a
 * ConnectionErrorDialog built from dialogParams, while HTTP error codes show a snackbar whose text
 * comes from the response JSON or a default string. dialogDismissed is set when a dialog is shown
 * and cleared by onDismiss, so refreshDialog does not add another dialog while one is up.
 */
package app.feedback2

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.res.dimen.GasSnackbarBuilder
import app.viewmodel2.Refreshable
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ErrorResponseUIModel
import br.com.telvazo.zalvefen.ui.commons.ConnectionErrorDialog
import com.google.gson.Gson
import status.Severity
import java.net.HttpURLConnection
import java.util.HashMap

class ConnectionErrorPresenter(
    private val activity: AppCompatActivity,
    private var dialogParams: Refreshable?
) : ExtrasListener, ConnectionErrorDialog.OnDismissListener {

    private var dialog: ConnectionErrorDialog? = null

    private var dialogDismissed = false

    override fun handleExtras(extras: HashMap<String, String>) {
        val feedbackType = FeedbackType.fromString(extras["feedback_type"])
        // SILENT suppresses all feedback; INTERNET_ONLY, checked below, keeps only the network
        // dialog.
        if (feedbackType == FeedbackType.SILENT) return

        // A missing key reads as false, so the HTTP code path is taken.
        val networkException = extras["networkException"].toBoolean()

        if (networkException) {
            if (activity.supportFragmentManager.isStateSaved) return
            Handler(Looper.getMainLooper()).post { refreshDialog() }
        } else {
            if(feedbackType == FeedbackType.INTERNET_ONLY) {
                return
            }
            val errorCode = extras["errorCode"]?.toInt()

            // 422 is left out of the warning ranges so it falls to the ERROR branch: 404 shows a
            // warning, 422 and 503 an error, and a missing code matches no branch and shows
            // nothing.
            if (errorCode in 400..421
                || errorCode in 423..499) {
                showErrorMessage(extras, Severity.WARNING)
            } else if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                showErrorMessage(extras, Severity.WARNING)
            } else if (errorCode == HttpURLConnection.HTTP_CONFLICT) {
                return
            } else if (errorCode == 422
                    || errorCode in 500..599) {
                showErrorMessage(extras, Severity.ERROR)
            }
        }
    }

    fun showDialog() {
        dialog?.let {
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(it, "create")
            transaction.commitAllowingStateLoss()
        }
    }

    fun showErrorMessage(extras: HashMap<String, String>, type: Severity) {
        // Default text is the login message for code 401, else the generic one.
        var message = if (extras["errorCode"] == 401.toString()) {
            activity.getString(R.string.error_middleware_login_error)
        } else {
            activity.getString(R.string.error_middleware_generic_error)
        }

        // A message in the response JSON overrides the default; unparsable or missing JSON ends in
        // an exception that is ignored, keeping the default.
        try {
            Gson().fromJson(
                extras["response"],
                ErrorResponseUIModel::class.java
            ).message?.let {
                message = it
            }
        } catch (_: Exception) {
        }
        GasSnackbarBuilder(
            activity.findViewById(android.R.id.content)
        )
            .setTitle(message)
            .setType(type)
            .show()
    }

    fun refreshDialog() {
        if (dialog == null && !dialogDismissed) {

            if (activity.supportFragmentManager.isDestroyed) return

            dialogParams?.let {
                val newDialog = ConnectionErrorDialog.create(activity, it)
                    .also { new -> new?.setDismissListener(this) }

                dialog = newDialog
                dialogDismissed = true

                showDialog()
            }
        } else {
            // Rebuilds the dialog only when the old one is no longer visible and none is flagged
            // as showing.
            if (dialog?.isVisible == false && !dialogDismissed) {
                dialogParams?.let {
                    dialog = null

                    val newDialog = ConnectionErrorDialog.create(activity, it)
                        .also { new -> new?.setDismissListener(this) }

                    dialog = newDialog

                    if (activity.supportFragmentManager.isDestroyed) return

                    dialogDismissed = true
                    showDialog()
                }
            }
        }
    }

    override fun onDismiss() {
        dialogDismissed = false
    }
}
