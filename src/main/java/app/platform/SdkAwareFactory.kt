/*
 * Chooses the handler implementation by Android SDK level: createHandler returns ModernHandler
 * when the level is 34 or higher, and otherwise the base factory's handler. The level is read once
 * by reflection, when SdkVersion is first touched, and a missing, non-integer or non-positive
 * value is treated as unknown.
 */
package app.platform

import app.platform.base.BaseFactory
import app.platform.handler.Handler
import app.platform.handler.modern.ModernHandler

internal open class SdkAwareFactory : BaseFactory() {

    // Reads the Android SDK level reflectively; null when not running on Android.
    private object SdkVersion {
        @JvmField
        val sdkVersion: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int

        }
            .getOrNull()
            ?.takeIf { it > 0 }
    }

    /**
     * An unknown level counts as new enough, so off Android this returns true; e.g. null gives
     * true, while 33 against 34 gives false.
     */
    private fun isApiAtLeast(level: Int): Boolean =
        SdkVersion.sdkVersion?.let { it >= level } ?: true

    override fun createHandler(): Handler =
        if (isApiAtLeast(34)) ModernHandler() else super.createHandler()
}
