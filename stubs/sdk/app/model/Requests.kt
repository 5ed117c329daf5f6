// Stand-ins for the session-recording SDK's request models (not in the tree). Their fields appear nowhere in the
// code, so they carry none and write an empty object.
package app.model

import app.json.JsonSerializable
import org.json.JSONObject

class CheckRequest : JsonSerializable {
    override fun toJson() = JSONObject()
}

class IdentifyRequest : JsonSerializable {
    override fun toJson() = JSONObject()
}

class InitRequest : JsonSerializable {
    override fun toJson() = JSONObject()
}
