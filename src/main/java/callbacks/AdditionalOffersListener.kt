package callbacks

/** The "buy too" adapter's listener under the name the revision screen uses. */
typealias AdditionalOffersListener = app.ordercart.AdditionalOffersAdapter.AdditionalOfferListener
