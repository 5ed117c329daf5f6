package finish

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.ui.address.lead.finish.FinishMyAddressActivity

/** Lead flow step 2: FinishMyAddressActivity reads the address from "address_lead". */
fun createFinishMyAddressIntent(context: Context, address: AddressUIModel): Intent =
    Intent(context, FinishMyAddressActivity::class.java).putExtra("address_lead", address)
