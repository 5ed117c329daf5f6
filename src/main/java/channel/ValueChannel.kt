// The same value channel under the package AddressDataSource imports.
package channel

typealias ValueChannel<T> = channels.ValueChannel<T>
