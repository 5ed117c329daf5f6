/*
 * Names the eventbus bus, event and event-type classes in this package.
 */
package events

typealias EventBus = eventbus.EventBus
typealias BusEvent = eventbus.BusEvent
typealias EventType = eventbus.BusEventType
