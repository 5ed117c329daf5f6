package di

import app.core.Client
import com.smartlook.sdk.smartlook.integrations.segment.SegmentMiddlewareOption

/** Hands out the shared client and the default Segment middleware options. */
internal class DependencyContainer private constructor() {
    private val client by lazy { Client() }

    fun provideClient(): Client = client

    fun provideDefaultOptions(): List<SegmentMiddlewareOption> = listOf(SegmentMiddlewareOption.ENABLE_DEFAULT)

    companion object {
        val instance = DependencyContainer()
    }
}
