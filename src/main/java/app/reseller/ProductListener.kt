package app.reseller

import br.com.telvazo.zalvefen.data.models.ProductUIModel

/** Answers of the remove-product dialog: kept (selected again) or removed (changed). */
interface ProductListener {
    fun onProductSelected(product: ProductUIModel)
    fun onProductChanged(product: ProductUIModel)
}
