/*
 * Builds a Segment middleware and records combined option flags. The returned middleware forwards
 * each payload unchanged.
 */
package segment

import com.segment.analytics.Middleware
import com.smartlook.sdk.smartlook.integrations.segment.SegmentMiddlewareOption
import di.DependencyContainer

internal class SegmentOptions {

    /**
     * Resolved from the dependency container only on first access.
     */
    private val defaultOptions by lazy {
        DependencyContainer.instance.provideDefaultOptions()
    }

    companion object {
        private const val NONE: Byte = 0
    }

    private var flags: Byte? = null

    fun createMiddleware(options: List<SegmentMiddlewareOption>?): Middleware {

        // A null list falls back to ENABLE_DEFAULT's code; an empty list gives NONE, 0.
        flags = options?.let {
            combineOptions(it)
        } ?: SegmentMiddlewareOption.ENABLE_DEFAULT.code

        return object : Middleware {
            override fun intercept(chain: Middleware.Chain) {
                chain.proceed(chain.payload())
            }
        }
    }

    private fun combineOptions(options: List<SegmentMiddlewareOption>): Byte {
        val zero = NONE

        var code = zero
        options.forEach {
            // Bitwise OR of codes, e.g. codes 1 and 4 combine to 5; repeated options change
            // nothing.
            code = (code.toInt() or it.code.toInt()).toByte()
        }

        return code
    }
}
