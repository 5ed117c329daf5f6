package app.json

import org.json.JSONObject

/** Reads a model back from its JSON object. */
interface ModelParser<T> {
    fun fromJson(json: JSONObject): T
}
