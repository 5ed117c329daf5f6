package app.deeplink

/** MainActivity holds its deep-link router under this name. */
typealias DeepLinkManager = IntentHandler
