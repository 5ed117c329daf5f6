// Stand-in for Bugsnag's Event (com.bugsnag:bugsnag-android is not served here).
package com.bugsnag.android

class Event(val originalError: Throwable?)
