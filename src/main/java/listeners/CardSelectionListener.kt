package listeners

/** The card-row listener under the package the payment-method chooser imports it from. */
typealias CardSelectionListener = cards.CardSelectionListener
