package cart

typealias CartProduct = app.cart.CartProduct
