/*
 * Callback contract for reporting that a product was added or removed.
 */
package app.productlist

import br.com.telvazo.zalvefen.data.models.ProductUIModel

interface ProductCallback {
    fun onProductAdded(product: ProductUIModel)

    fun onProductRemoved(product: ProductUIModel)

}
