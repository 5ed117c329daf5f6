// The conflated broadcast channel under its obfuscated name, carried onto the project's ValueChannel.
package rh

typealias n_2<T> = channels.ValueChannel<T>
