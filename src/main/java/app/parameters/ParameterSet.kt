package app.parameters

/** Parameters handed to a definition: Koin's ParametersHolder. */
typealias ParameterSet = org.koin.core.parameter.ParametersHolder
