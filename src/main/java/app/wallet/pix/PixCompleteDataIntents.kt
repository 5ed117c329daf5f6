package app.wallet.pix

import android.content.Context
import android.content.Intent

/**
 * The Pix CPF/e-mail screen, opened for a result (cpf, email). Named, not referenced, as
 * PixInAppIntents does, so the checkout builds before the Pix screens do.
 */
object PixCompleteDataIntents {
    fun createIntent(context: Context): Intent =
        Intent().setClassName(context, "br.com.telvazo.zalvefen.ui.wallet.pix.PIXCompleteDataActivity")
}
