package app.wallet.pix

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.wallet.pix.PIXCompleteDataActivity

/** The Pix CPF/e-mail screen, opened for a result (cpf, email). */
object PixCompleteDataIntents {
    fun createIntent(context: Context): Intent =
        Intent(context, PIXCompleteDataActivity::class.java)
}
