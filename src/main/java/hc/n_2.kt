package hc

/** Obfuscated name of MoEngage's NotificationConfig(smallIcon, largeIcon). */
typealias n_2 = com.moengage.core.config.NotificationConfig
