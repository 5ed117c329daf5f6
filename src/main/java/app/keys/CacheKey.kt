package app.keys

/** The key type these classes implement: Koin's qualifier (`value` is its name). */
typealias CacheKey = org.koin.core.qualifier.Qualifier
