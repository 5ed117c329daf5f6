/*
 * Callback handed a changed CartProduct; as a fun interface it can be given as a lambda.
 */
package app.ordercart

import cart.CartProduct

fun interface CartProductListener {
    fun onProductChanged(product: CartProduct)
}
