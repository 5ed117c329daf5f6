package app.scope

/** The scope view models are resolved in: Koin's Scope. */
typealias ComponentScope = org.koin.core.scope.Scope
