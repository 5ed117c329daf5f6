package app.report

import com.facebook.internal.instrument.InstrumentData
import java.io.File

/**
 * A crash report kept on disk: the Facebook SDK's InstrumentData under the names the crash handler
 * uses.
 */
class AnrReport private constructor(private val data: InstrumentData) : Comparable<AnrReport> {
    fun isValid(): Boolean = data.isValid

    fun save() = data.save()

    /** Deletes the stored report once the server took it. */
    fun markSent() = data.clear()

    override fun compareTo(other: AnrReport): Int = data.compareTo(other.data)

    /** The report's JSON, as it is uploaded. */
    override fun toString(): String = data.toString()

    enum class ReportType(val type: InstrumentData.Type) {
        CrashReport(InstrumentData.Type.CrashReport)
    }

    object AnrReportBuilder {
        fun fromFile(file: File): AnrReport = AnrReport(InstrumentData.Builder.load(file))

        fun create(e: Throwable, type: ReportType): AnrReport = AnrReport(InstrumentData.Builder.build(e, type.type))
    }
}
