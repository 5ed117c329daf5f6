// Stand-ins for the session-recording SDK's check and identify replies (not in the tree): only the reply's own
// success flag, "ok", is read, as InitResponse reads it.
package app.model

import app.json.ModelParser
import org.json.JSONObject

class CheckResponse : ResponseModel() {
    companion object : ModelParser<CheckResponse> {
        override fun fromJson(json: JSONObject) = CheckResponse().apply { ok = json.optBoolean("ok", false) }
    }
}

class IdentifyResponse : ResponseModel() {
    companion object : ModelParser<IdentifyResponse> {
        override fun fromJson(json: JSONObject) = IdentifyResponse().apply { ok = json.optBoolean("ok", false) }
    }
}
