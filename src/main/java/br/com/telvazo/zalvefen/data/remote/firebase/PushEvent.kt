/*
 * Pairs an event type with its payload; create first turns the raw type string into an EventType
 * through EventType.from.
 */
package br.com.telvazo.zalvefen.data.remote.firebase

data class PushEvent(
    val eventType: EventType,
    val data: EventData
)  {
    companion object {
        fun create(eventTypeString: String, data: EventData): PushEvent {
            return PushEvent(eventType = EventType.from(eventTypeString), data = data)
        }
    }
}
