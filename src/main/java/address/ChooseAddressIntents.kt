package address

import android.content.Context
import br.com.telvazo.zalvefen.data.models.AddressUIModel

/** The home tab and the no-reseller sheet open "my addresses" through this extension form. */
fun Context.createChooseAddressIntent(model: AddressUIModel? = null) = app.address.createChooseAddressIntent(this, model)
