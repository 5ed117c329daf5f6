package choose

import android.content.Context
import br.com.telvazo.zalvefen.data.models.AddressUIModel

/** My addresses, ChooseAddressActivity, as NoResellersActivity imports it. */
fun createChooseAddressIntent(context: Context, model: AddressUIModel? = null) =
    app.address.createChooseAddressIntent(context, model)
