package app.serialization

import org.json.JSONObject

/** Something that can be written as a JSON object. */
interface AddressLocator {
    fun toJson(): JSONObject
}
