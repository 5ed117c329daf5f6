// Stand-in for Firebase Remote Config (firebase-config, not served here): no fetch from a console; the values are the
// defaults set through setDefaultsAsync (an XML <defaultsMap> resource or a Map), so a setting can be pointed anywhere.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val context = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value" && key != null) values[key] = parser.text.trim()
            }
        }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        // Keys from earlier calls stay in the map here, whereas Firebase replaces the whole set of
        // defaults on each call.
        defaults.forEach { (k, v) -> values[k] = v.toString() }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key] ?: ""
    /**
     * Only "true" (in any case) and "1" count as true here, unlike Firebase, which also accepts t,
     * yes, y and on.
     */
    fun getBoolean(key: String): Boolean = values[key]?.let { it.equals("true", true) || it == "1" } ?: false
    fun getDouble(key: String): Double = values[key]?.toDoubleOrNull() ?: 0.0
    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }
        @JvmStatic fun getInstance(): FirebaseRemoteConfig = shared
    }
}
