/*
 * Contract for copying quantities from an Intent onto products; handleProductsZero defaults to
 * false.
 */
package app.reseller

import android.content.Intent
import br.com.telvazo.zalvefen.data.models.ProductUIModel

interface ProductUpdateListener {
    fun update(
        intent: Intent?,
        products: List<ProductUIModel>,
        handleProductsZero: Boolean = false
    )
}
