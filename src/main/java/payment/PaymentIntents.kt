package payment

import android.content.Context
import app.payment.createWalletAddCardIntent

/** The add-card screen in the form the wallet screens call it: createIntent(context). */
fun createIntent(context: Context) = context.createWalletAddCardIntent()
