package app.platform.handler.modern

import app.platform.handler.Handler

/** The handler SdkAwareFactory picks on API 34 and above. */
internal class ModernHandler : Handler()
