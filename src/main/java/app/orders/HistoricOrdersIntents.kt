package app.orders

import android.content.Context

/** The history intent under the name the main menu calls. */
fun Context.createHistoricOrdersIntent() = historicOrdersIntent()
