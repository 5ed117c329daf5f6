// Koin's Qualifier under its obfuscated name.
package qi

typealias a_2 = org.koin.core.qualifier.Qualifier
