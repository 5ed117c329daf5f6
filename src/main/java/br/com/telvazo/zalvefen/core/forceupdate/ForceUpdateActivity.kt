/*
 * Full-screen update prompt with two buttons: one sends the user to this app's store listing, and
 * the other just closes the screen.
 */
package br.com.telvazo.zalvefen.core.forceupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.ui.commons.BaseActivity

class ForceUpdateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_force_update)
        findViewById<DSButton>(R.id.btnForceUpdate).setOnClickListener(::openPlayStore)
        findViewById<DSButton>(R.id.btnExit).setOnClickListener(::onExitClick)
    }

    private fun openPlayStore(view: View) {
        // The market: scheme is tried first. If no installed app handles it, the
        // ActivityNotFoundException is caught and the same package's https listing is opened in
        // whatever handles web links.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=br.com.telvazo.zalvefen.costumer")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // No store app installed: fall back to the web listing
            val generalUrl = "https://play.google.com/store/apps/details?id=br.com.telvazo.zalvefen.costumer"
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(generalUrl)
                )
            )
        }
    }

    private fun onExitClick(view: View) {
        // Finishes only this activity, so whatever activity sits below it in the back stack comes
        // back into view.
        finish()
    }

    companion object
}
