package app.reseller

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.ui.reseller.ChooseResellerActivity
import java.util.ArrayList

/**
 * Opens the reseller choice for these products (extra EXTRA_PRODUCTS, an ArrayList the screen changes in
 * place) and, from a deep link, the reseller id it should favour (EXTRA_RESELLER).
 */
fun Context.createChooseResellerIntent(products: List<ProductUIModel>, slug: String? = null): Intent =
    Intent(this, ChooseResellerActivity::class.java)
        .putExtra("br.com.telvazo.zalvefen.costumer.EXTRA_PRODUCTS", ArrayList(products))
        .putExtra("br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER", slug)
