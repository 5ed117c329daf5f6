package logging2

/** Obfuscated Timber under this package too (see xi.a_2). */
typealias a_2 = xi.a_2
