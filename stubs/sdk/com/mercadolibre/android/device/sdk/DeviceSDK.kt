// Stand-in for MercadoLibre's DeviceSDK (device fingerprint for card payments; not served here): getInstance(),
// execute(context), getInfoAsJsonString(). It reports the platform's own device facts instead of the SDK's fingerprint.
package com.mercadolibre.android.device.sdk

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.gson.JsonObject

class DeviceSDK private constructor() {
    private val info = JsonObject()

    fun execute(context: Context) {
        info.addProperty("vendor_id", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
        info.addProperty("model", Build.MODEL)
        info.addProperty("os", "android")
        info.addProperty("system_version", Build.VERSION.RELEASE)
        val screen = context.resources.displayMetrics
        info.addProperty("resolution", "${screen.widthPixels}x${screen.heightPixels}")
        info.addProperty("screen_density", screen.density)
    }

    fun getInfoAsJsonString(): String = info.toString()

    companion object {
        private val instance = DeviceSDK()
        @JvmStatic fun getInstance(): DeviceSDK = instance
    }
}
