package home

import android.content.Context
import br.com.telvazo.zalvefen.data.models.AddressUIModel

/** The home intent of MainActivityIntentKt.kt, for the callers that pass the context first. */
fun createIntent(context: Context, model: AddressUIModel? = null) = context.createIntent(model)
