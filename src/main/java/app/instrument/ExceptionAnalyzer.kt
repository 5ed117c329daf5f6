package app.instrument

/** The Facebook SDK's exception analysis. */
typealias ExceptionAnalyzer = com.facebook.internal.instrument.ExceptionAnalyzer
