package app.report

import com.facebook.internal.instrument.ExceptionAnalyzer

/** Hands a crash to the Facebook SDK's exception analysis. */
object CrashLogWriter {
    fun write(e: Throwable) = ExceptionAnalyzer.execute(e)
}
