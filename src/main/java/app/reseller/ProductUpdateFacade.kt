/*
 * Stores product quantities in an Intent extra under "bundle_key" as an id-to-string map and
 * writes them back onto product models. saveQuantities and update share that key, so quantities
 * saved on one side can be restored on the other.
 */
package app.reseller

import android.content.Intent
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import com.google.firebase.crashlytics.FirebaseCrashlytics

object ProductUpdateFacade: ProductUpdateListener {
    override fun update(intent: Intent?, produtcs: List<ProductUIModel>, handleProductsZero: Boolean) {
        try {
            if (intent != null && intent.hasExtra("bundle_key")) {
                (intent.getSerializableExtra("bundle_key") as HashMap<String, String>).let { hashMap ->
                    produtcs.forEach { productUIModel ->
                        productUIModel.id?.let { it ->
                            if (hashMap.containsKey(it)) {
                                // Example: map {a=3} with products a and b gives a 3 and b 0;
                                // products with a null id keep their quantity, and a non-integer
                                // value throws and is recorded below, with earlier products
                                // already changed.
                                productUIModel.quantity = Integer.parseInt(hashMap[it])
                            } else {
                                productUIModel.quantity = 0
                            }
                        }
                    }
                    // Unless zeros are wanted, products left at 0 are removed from the passed list
                    // itself.
                    if (!handleProductsZero) {
                        (produtcs as ArrayList<ProductUIModel>).removeAll(
                            produtcs.filter {
                                it.quantity == 0
                            }.toSet()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("no fatal  - ProductUpdateUIFacade", e))
        }
    }

    fun saveQuantities(intent: Intent, products: List<ProductUIModel>) {
        val quantityHashMap = hashMapOf<String, String>()

        products.forEach {
            it.id?.let { id ->
                quantityHashMap[id] = "${it.quantity}"
            }
        }

        intent.putExtra("bundle_key", quantityHashMap)
    }
}
