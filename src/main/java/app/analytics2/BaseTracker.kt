/*
 * Gives every tracker implementation the Android context alongside the Tracker contract.
 */
package app.analytics2

import android.content.Context
import tracking.Tracker

abstract class BaseTracker(val context: Context) : Tracker
