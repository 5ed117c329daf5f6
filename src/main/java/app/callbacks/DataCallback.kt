/*
 * Reports whether an operation on a cart product succeeded or failed.
 */
package app.callbacks

import app.cart.CartProduct

interface DataCallback {
    fun onSuccess(cartProduct: CartProduct)
    fun onFailure(cartProduct: CartProduct)
}
