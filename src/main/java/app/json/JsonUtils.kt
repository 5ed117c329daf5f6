/*
 * Converts string lists to a JSONArray and back, and reads a JSONArray as JSONObjects, element by
 * element and in order.
 */
package app.json

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {
    fun toJsonArray(list: List<String>): JSONArray = JSONArray().apply { list.forEach { put(it) } }

    fun toStringList(array: JSONArray): List<String> = (0 until array.length()).map { array.getString(it) }

    fun toJsonObjectList(array: JSONArray): List<JSONObject> = (0 until array.length()).map { array.getJSONObject(it) }
}
