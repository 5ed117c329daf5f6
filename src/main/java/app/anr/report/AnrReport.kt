package app.anr.report

import com.facebook.internal.instrument.InstrumentData
import java.io.File

/**
 * An ANR report kept on disk: the Facebook SDK's InstrumentData under the names the ANR reporter
 * uses.
 */
class AnrReport private constructor(private val data: InstrumentData) {
    fun isSendable(): Boolean = data.isValid

    fun save() = data.save()

    fun delete() = data.clear()

    fun compareWith(other: AnrReport): Int = data.compareTo(other.data)

    /** The report's JSON, as it is uploaded. */
    override fun toString(): String = data.toString()

    object AnrReportBuilder {
        fun fromFile(file: File): AnrReport = AnrReport(InstrumentData.Builder.load(file))

        fun create(cause: String?, stackTrace: String?): AnrReport = AnrReport(InstrumentData.Builder.build(cause, stackTrace))
    }
}
