package cardselection

/** The card-row listener under the package the wallet screen imports it from. */
typealias CardSelectionListener = cards.CardSelectionListener
