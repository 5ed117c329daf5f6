package app.instrument

import com.facebook.internal.instrument.InstrumentData as SdkInstrumentData

/** Builds the Facebook SDK's instrument reports under the names FensaTix uses. */
object InstrumentData {
    enum class Type(val type: SdkInstrumentData.Type) {
        FensaTix(SdkInstrumentData.Type.CrashShield)
    }

    object Builder {
        fun build(t: Throwable?, type: Type): SdkInstrumentData = SdkInstrumentData.Builder.build(t, type.type)
    }
}
