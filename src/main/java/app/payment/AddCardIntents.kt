package app.payment

import android.content.Context

/** Card registration under the form the checkout calls (createIntent(this)): createWalletAddCardIntent's screen. */
fun createIntent(context: Context) = context.createWalletAddCardIntent()
