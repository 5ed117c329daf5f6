package app.payment

import android.content.Context
import android.content.Intent

/**
 * Card registration under the form the checkout calls (createIntent(this)); the same screen as
 * createWalletAddCardIntent, named rather than referenced so the checkout builds before the wallet.
 */
fun createIntent(context: Context): Intent =
    Intent().setClassName(context, "br.com.telvazo.zalvefen.ui.wallet.WalletAddCardActivity")
