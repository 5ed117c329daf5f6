/*
 * Base activity that shows the connection error sheet when the shared network status emits -4, and
 * initializes the session manager on every start. The observer is tied to the activity lifecycle
 * in onCreate, so statuses are delivered only while the activity is started.
 */
package br.com.telvazo.zalvefen.ui.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dialog.ErrorDialogListener
import network.NetworkStatus
import session.SessionManager

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Must be assigned before a -4 status arrives or before a recreated sheet's retry is tapped;
     * reading it uninitialized throws.
     */
    lateinit var listener: ErrorDialogListener

    private fun handleConnectionError(integer: Int?) {
        // Status -4 opens the connection error dialog
        integer?.takeIf { it == -4 }?.let {
            ConnectionErrorDialog.show(this, listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetworkStatus.instance.getStatusLiveData().observe(this) {
            handleConnectionError(it)
        }
    }

    override fun onStart() {
        super.onStart()
        SessionManager.getInstance().initialize(applicationContext)
    }
}
