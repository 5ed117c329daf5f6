/*
 * Handles an incoming intent for an activity; onLoginRequired requests login.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent

interface IntentHandler {
  fun handleIntent(intent: Intent?, activity: Activity, onLoginRequired: () -> Unit)
}
