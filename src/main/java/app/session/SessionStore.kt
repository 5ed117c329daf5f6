package app.session

import org.json.JSONObject

/**
 * Session keys by name, kept as one JSON object so the whole store can be saved as text.
 */
class SessionStore(json: String?) {
    private val entries = if (json != null) JSONObject(json) else JSONObject()

    fun put(key: String, value: String) {
        entries.put(key, value)
    }

    /** Remembers the session key of a visitor. */
    fun store(vid: String, sessionKey: String) {
        entries.put(vid, sessionKey)
    }

    fun get(key: String): String? = entries.optString(key).takeIf { entries.has(key) }

    fun remove(key: String) {
        entries.remove(key)
    }

    override fun toString(): String = entries.toString()
}
