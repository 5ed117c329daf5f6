package app.analytics

import android.view.View
import androidx.core.os.bundleOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tracking.TrackerComposite
import tracking.TrackerEvent

/**
 * Click hook that screens and adapters call after handling a click: the clicked view, named by its
 * id's resource entry (or its class when it has no id), goes to the app's trackers as a "click" event.
 */
object AnalyticsTracker : KoinComponent {
    private val tracker: TrackerComposite by inject()

    fun trackClick(view: View) {
        val name =
            if (view.id == View.NO_ID) view.javaClass.simpleName
            else view.resources.getResourceEntryName(view.id)
        tracker.track(TrackerEvent("click", bundleOf("view" to name)))
    }

    fun track(view: View) = trackClick(view)

    fun trackClickEvent(view: View) = trackClick(view)
}
