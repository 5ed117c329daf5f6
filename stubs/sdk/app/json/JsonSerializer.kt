// Stand-in for the session-recording SDK's JSON serializer (not in the tree): models write themselves with
// toJson, lists become arrays.
package app.json

import org.json.JSONArray

class JsonSerializer {
    fun serialize(value: Any): String = toJson(value).toString()

    private fun toJson(value: Any): Any = when (value) {
        is JsonSerializable -> value.toJson()
        is List<*> -> JSONArray().apply { value.forEach { put(toJson(it!!)) } }
        else -> throw IllegalArgumentException("Not serializable: ${value::class.java.simpleName}")
    }
}
