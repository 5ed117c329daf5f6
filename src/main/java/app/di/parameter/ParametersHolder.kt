package app.di.parameter

/** Koin's ParametersHolder, under the name ViewModelArgs imports. */
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
