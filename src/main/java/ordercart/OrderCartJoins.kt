package ordercart

// The revision screen and the reseller list name the app.ordercart classes under this package.

typealias CartProductListener = app.ordercart.CartProductListener
typealias AddedProductsAdapter = app.ordercart.CartProductsAdapter
typealias BuyTooProductsAdapter = app.ordercart.AdditionalOffersAdapter
typealias CartViewModel = app.ordercart.OrderCartViewModel
