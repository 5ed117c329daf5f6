/*
 * Carries a required vid and session ID with optional referer fields, and serialises them to a
 * JSONObject under the keys vid, sid, referer and referer_source.
 */
package app.model

import app.json.JsonSerializable
import org.json.JSONException
import org.json.JSONObject

class UpdateRequest(
    val vid: String,
    val sessionId: String,
    val referer: String?,
    val refererSource: String?,
    ): JsonSerializable{
    /**
     * A null referer or refererSource drops that key, because put with null removes it.
     */
    @Throws(JSONException::class)
    override fun toJson(): JSONObject = JSONObject().apply {
        put("vid", vid)
        put("sid", sessionId)
        put("referer", referer)
        put("referer_source", refererSource)
    }

    /**
     * All four fields take part in equality, and hashCode combines the same four fields.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is UpdateRequest
                && vid == other.vid
                && sessionId == other.sessionId
                && referer == other.referer
                && refererSource == other.refererSource)

    override fun hashCode(): Int {
        var result = vid.hashCode()
        result = 31 * result + sessionId.hashCode()
        // Null fields contribute 0 before the next multiply by 31.
        result = 31 * result + (referer?.hashCode() ?: 0)
        result = 31 * result + (refererSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String  =
        "UpdateRequest(vid=$vid, sid=$sessionId, refererValue=$referer, refererSource=$refererSource)"

}
