package app.serialization

import org.json.JSONObject

/** Rebuilds an object from the JSON its toJson wrote. */
interface JsonDeserializer<T> {
    fun deserialize(json: JSONObject): T
}
