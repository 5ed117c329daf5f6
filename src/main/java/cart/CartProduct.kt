package cart

/** The cart line under the name the revision screen and its adapters use. */
typealias CartProduct = app.cart.CartProduct
