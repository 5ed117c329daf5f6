package app.payment

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.wallet.WalletCardManagerActivity

/**
 * Entry into the card management list.
 */
fun Context.createWalletCardManagerIntent(): Intent = Intent(this, WalletCardManagerActivity::class.java)
