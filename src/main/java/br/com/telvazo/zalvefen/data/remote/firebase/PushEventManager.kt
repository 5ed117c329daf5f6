/*
 * Parses push payload maps into PushEvents and broadcasts them through one LiveData, which callers
 * observe with an event-type filter. post drops missing or NONE events, while setNoneAfterDrawer
 * posts NONE directly, so observers that register later get NONE instead of the last real event.
 */
package br.com.telvazo.zalvefen.data.remote.firebase

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.squareup.moshi.Moshi

class PushEventManager(private val moshi: Moshi) {

    @VisibleForTesting
    val events: MutableLiveData<PushEvent> by lazy { MutableLiveData<PushEvent>() }

    private val eventDataAdapter: EventDataJsonAdapter by lazy {
        EventDataJsonAdapter(moshi)
    }

    fun observe(
        owner: LifecycleOwner,
        eventsFilter: Array<EventType>,
        callback: (PushEvent) -> Unit
    ) {
        // An empty filter accepts every event, NONE included: [] receives everything, while [X]
        // receives only X.
        val observer = Observer<PushEvent> { event ->
            if (eventsFilter.isEmpty() || event.eventType in eventsFilter) {
                callback.invoke(event)
            }
        }

        events.observe(owner, observer)
    }

    fun observeForTest(
        eventsFilter: Array<EventType>,
        callback: (PushEvent) -> Unit
    ): (PushEvent) -> Unit {
        val filteredCallback: (PushEvent) -> Unit = { event ->
            if (eventsFilter.isEmpty() || event.eventType in eventsFilter) {
                callback.invoke(event)
            }
        }
        events.observeForever(filteredCallback)

        return filteredCallback
    }

    fun post(data: Map<String, String>) {
        val event = pushEventFrom(data)

        if (event == null || event.eventType == EventType.NONE) {
            return
        }

        // postValue can be called from any thread and delivers on the main thread; if several
        // posts arrive before delivery, only the last one is kept.
        events.postValue(event)
    }

    fun pushEventFrom(data: Map<String, String>): PushEvent? {
        // A missing event_type gives no event. A missing data key, or a null parse, gives an empty
        // EventData.
        val pushEventDataString = data[EVENT_TYPE_KEY] ?: return null
        val pushEventData = data[EVENT_DATA_KEY]

        val eventData = pushEventData
            ?.let { eventDataAdapter.fromJson(it) }
            ?: EventData()

        return PushEvent.create(pushEventDataString, eventData)
    }

    fun removeObserver(owner: LifecycleOwner) {
        // Removes every observer tied to this owner.
        events.removeObservers(owner)
    }

    fun setNoneAfterDrawer() {
        events.postValue(PushEvent(eventType = EventType.NONE, data = EventData()))
    }

    companion object {
        private const val EVENT_TYPE_KEY = "event_type"
        private const val EVENT_DATA_KEY = "data"
    }
}
