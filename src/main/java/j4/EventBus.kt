/*
 * Names the eventbus bus and its event-type enum in this package.
 */
package j4

typealias EventBus = eventbus.EventBus
typealias EventType = eventbus.BusEventType
