package pendingorders

import android.content.Context
import app.pendingorders.createPendingOrdersIntent as pendingOrdersIntent

/** app.pendingorders' intent under this package, called (context). */
fun createPendingOrdersIntent(context: Context) = context.pendingOrdersIntent()
