/*
 * Receives the SMS Retriever broadcast and passes its result to a listener. On success the
 * listener gets the consent Intent taken from the extras, on timeout it gets a plain callback, and
 * any other status code is ignored.
 */
package br.com.telvazo.zalvefen.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Must be assigned before the first broadcast arrives, because reading an unset lateinit
     * property throws.
     */
    lateinit var smsBroadcastReceiverListener: SmsRetrieverListener

    interface SmsRetrieverListener {
        fun onConsentIntent(intent: Intent?)
        fun onTimeout()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent?.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // The status extra is cast without a null check, so this branch relies on the
            // broadcast carrying it.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    smsBroadcastReceiverListener.onConsentIntent(consentIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    smsBroadcastReceiverListener.onTimeout()
                }
            }
        }
    }
}
