package help

/** faq.FaqIntents under the package TrackingOrderFinishedActivity names. */
typealias FaqIntents = faq.FaqIntents
