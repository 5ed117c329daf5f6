package extract

import android.content.Context
import ui.wallet.extract.createExtractIntent as createExtractIntentFor

/** The statement screen in the form the wallet screen calls it: createExtractIntent(context, balance). */
fun createExtractIntent(context: Context, balance: String) = context.createExtractIntentFor(balance)
