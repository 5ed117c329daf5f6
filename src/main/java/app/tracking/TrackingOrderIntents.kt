package app.tracking

import android.content.Context
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel

// The tracking intents in the forms the screens call: (context, ...) and TrackingOrderFinishedIntent.create.

fun createTrackingOrderIntent(context: Context, orderId: String) = context.createTrackingOrderIntent(orderId)

object TrackingOrderFinishedIntent {
    fun create(context: Context, response: OrdersResponseUIModel?, orderId: String) =
        context.createTrackingOrderFinishedIntent(response, orderId)
}
