package lead

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.address.lead.noRessellers.NoResellersActivity

/** No reseller serves the chosen products here: the screen that takes the user's phone for later. */
fun Context.newLeadIntent(): Intent = Intent(this, NoResellersActivity::class.java)
