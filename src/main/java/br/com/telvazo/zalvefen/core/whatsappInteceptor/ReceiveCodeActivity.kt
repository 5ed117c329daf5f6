/*
 * Receives a one-time code handed over by another app: if the PendingIntent in the "_ci_" extra
 * was created by one of two accepted packages, the "code" extra goes to the injected CodeHandler,
 * and the activity then closes.
 */
package br.com.telvazo.zalvefen.core.whatsappInteceptor

import android.app.Activity
import android.app.PendingIntent
import android.os.Bundle
import org.koin.android.ext.android.inject
import otp.CodeHandler

class ReceiveCodeActivity : Activity() {

    private val codeHandler by inject<CodeHandler>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<PendingIntent>("_ci_")?.let { pendingIntent ->
            // Only codes sent by WhatsApp or WhatsApp Business are accepted
            if (pendingIntent.creatorPackage == "com.whatsapp" ||
                    pendingIntent.creatorPackage == "com.whatsapp.w4b")
                    codeHandler.submitCode(intent.getStringExtra("code"))
        }
        // Reached on every path, so the activity never stays open, whether or not a code was
        // submitted.
        finish()
    }
}
