/*
 * Holds the sid, rid and playUrl strings plus the inherited ok flag, and converts them to and from
 * a JSONObject using those four keys. fromJson reads the keys that toJson writes, and fields lists
 * the same four keys.
 */
package app.model

import app.json.FieldSpec
import app.json.JsonSerializable
import app.json.ModelParser
import org.json.JSONObject

/**
 * Resposta de init.
 * @property sessionId  Session ID.
 * @property requestId  Request ID.
 * @property playUrl URL de reprodução.
 */
class InitResponse(
    val sessionId: String?,
    val requestId: String?,
    var playUrl: String?,
) : ResponseModel(), JsonSerializable {

    /**
     * org.json put with a null value removes the key, so null identifiers are left out of the
     * object instead of being written as JSON null.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        put("ok", ok)
        put("sid", sessionId)
        put("rid", requestId)
        put("playUrl", playUrl)
    }

    /**
     * Only the three strings are compared, so two responses that differ only in ok are equal and
     * hash the same.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is InitResponse
                && sessionId == other.sessionId
                && requestId == other.requestId
                && playUrl == other.playUrl
                )

    override fun hashCode(): Int {
        var result = sessionId?.hashCode() ?: 0
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + (playUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InitResponse(sid=$sessionId, rid=$requestId, playUrl=$playUrl)"

    companion object : ModelParser<InitResponse> {
        override fun fromJson(json: JSONObject): InitResponse = InitResponse(
            sessionId = json.optString("sid", null),
            requestId = json.optString("rid", null),
            playUrl = json.optString("playUrl", null),
        ).apply {
            // ok is not a constructor parameter, so it is set after construction; a missing key
            // gives false.
            ok = json.optBoolean("ok", false)
        }

        /**
         * Pairs each of the four JSON keys with true, in the same order that toJson writes them.
         */
        val fields: List<FieldSpec> = listOf(
            FieldSpec("ok", true),
            FieldSpec("sid", true),
            FieldSpec("rid", true),
            FieldSpec("playUrl", true),
        )
    }
}
