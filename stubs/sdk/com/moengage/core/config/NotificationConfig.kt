// Stand-in for MoEngage's com.moengage.core.config.NotificationConfig (the MoEngage SDK is not served here).
package com.moengage.core.config

data class NotificationConfig(val smallIcon: Int, val largeIcon: Int)
