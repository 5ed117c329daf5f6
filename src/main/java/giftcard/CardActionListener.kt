package giftcard

/** The gift-card sheet's listener: the wallet screen's action listener. */
typealias CardActionListener = cardactions.CardActionListener
