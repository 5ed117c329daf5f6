package lead

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.ui.address.lead.noRessellers.NoResellersActivity

/** No reseller at the new lead's address: NoResellersActivity reads "lead_id" and "address_lead". */
fun newLeadIntentWithAddress(context: Context, leadId: String, address: AddressUIModel): Intent =
    Intent(context, NoResellersActivity::class.java)
        .putExtra("lead_id", leadId)
        .putExtra("address_lead", address)
