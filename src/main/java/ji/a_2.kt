// Koin's KoinComponent under its obfuscated name.
package ji

typealias a_2 = org.koin.core.component.KoinComponent
