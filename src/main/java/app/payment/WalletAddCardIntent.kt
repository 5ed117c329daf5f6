package app.payment

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.wallet.WalletAddCardActivity

/**
 * Entry into card registration.
 */
fun Context.createWalletAddCardIntent(): Intent = Intent(this, WalletAddCardActivity::class.java)
