// Stand-in for the Smartlook SDK's integration models (the Smartlook SDK is not served here).
package com.smartlook.sdk.smartlook.integrations.model

abstract class Integration

class FirebaseCrashlyticsIntegration : Integration()

class BugsnagIntegration : Integration()
