/*
 * Aliases the eventbus types here; EventType and EventType2 both mean BusEventType.
 */
package app.eventbus

typealias EventBus = eventbus.EventBus
typealias BusEvent = eventbus.BusEvent
typealias EventType = eventbus.BusEventType
typealias EventType2 = eventbus.BusEventType
