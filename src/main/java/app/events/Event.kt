/*
 * Event holds one recorded event, writes it to JSON with toJson, and rebuilds it from JSON with
 * the Deserializer companion. The name-and-props constructor is for new events: it generates an
 * id, starts an empty element list, stamps timings from the current session and records the
 * background flag. Subclasses call that constructor and then overwrite fields such as type, id,
 * pageUrl or time in their init blocks, which run after it. The full constructor only assigns the
 * fields that deserialize has read.
 */
package app.events

import app.core.SessionHandler
import app.identity.IdGenerator
import app.json.JsonUtils
import app.serialization.AddressLocator
import app.serialization.JsonDeserializer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Event that is serialized to and read from JSON.
 *
 * @see RageClickEvent
 * @see Event.Type.CUSTOM
 */
open class Event() : AddressLocator {

    // BASE FIELDS -------------
    var name: String = ""
    var id: String = ""
    var pageUrl: String? = null
    /**
     * Only the two secondary constructors assign this, so reading it on an instance made with the
     * bare no-argument constructor throws UninitializedPropertyAccessException.
     */
    lateinit var elements: MutableList<String>
    var value: String? = null

    // SYSTEM FIELDS -------------
    var time: Long = 0
    var createdAt: Long = 0
    /**
     * -1 stays as the duration unless a subclass or the full constructor sets one.
     */
    var duration: Long = -1

    var props: JSONObject? = null

    // SDK internal props
    var internalProps: JSONObject? = null

    var type: String = Type.CUSTOM
    var sourceType: String = Platform.MOBILE

    /**
     * initTimings runs before loadInternalProps, and any internalProps passed in are replaced by
     * the background flag.
     */
    constructor(name: String, props: JSONObject?) : this() {
        this.name = name
        this.id = IdGenerator.Identity.generateId()
        this.elements = mutableListOf()
        this.props = props
        initTimings()
        loadInternalProps()
    }

    /**
     * screenName is stored as pageUrl, and elements is copied into a new mutable list, so later
     * changes to this event leave the caller's list untouched.
     */
    constructor(
        name: String,
        id: String,
        screenName: String,
        elements: List<String>,
        value: String?,
        time: Long,
        createdAt: Long,
        duration: Long,
        props: JSONObject?,
        internalProps: JSONObject?,
        type: String,
        sourceType: String
    ) : this() {
        this.name = name
        this.id = id
        this.pageUrl = screenName
        this.elements = elements.toMutableList()
        this.value = value
        this.time = time
        this.createdAt = createdAt
        this.duration = duration
        this.props = props
        this.internalProps = internalProps
        this.type = type
        this.sourceType = sourceType
    }

    /**
     * Replaces internalProps with a single isBackground flag, and uses false when findSession
     * returns no session.
     */
    fun loadInternalProps() {
        this.internalProps = JSONObject().apply {
            put("isBackground", SessionHandler.getInstance().findSession("")?.isBackground() ?: false)
        }
    }

    /**
     * The keys written here are the same ones deserialize reads. With org.json, putting a null
     * value removes the key, so a null pageUrl, value, props or internalProps is left out of the
     * output.
     */
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("name", name)
        json.put("id", id)
        json.put("pageUrl", pageUrl)
        json.put("elements", JsonUtils.toJsonArray(elements))
        json.put("value", value)
        json.put("time", time)
        json.put("createdAt", createdAt)
        json.put("duration", duration)
        json.put("props", props)
        json.put("internalProps", internalProps)
        json.put("type", type)
        json.put("sourceType", sourceType)
        return json
    }

    fun isCustom() = type == Type.CUSTOM

    object Type {
        const val CUSTOM = "custom"

        const val RAGE_CLICK = "rage_click"

        const val ERROR = "error"
    }

    /**
     * createdAt is wall-clock time, while time is milliseconds since the session started. For
     * example, a start of 1000 and a current time of 1500 give a time of 500. A start of 0 gives
     * 0.
     */
    fun initTimings() {
        createdAt = System.currentTimeMillis()
        val startTime = SessionHandler.getInstance().sessionStartTime()
        time = if (startTime != 0L) System.currentTimeMillis() - startTime else startTime
    }

    override fun toString(): String {
        return "Event{" +
                "createdAt=" + createdAt +
                ", time=" + time +
                ", name='" + name + '\'' +
                ", properties=" + props +
                ", internalProps=" + internalProps +
                ", type='" + type + '\'' +
                ", duration=" + duration +
                '}'
    }

    /**
     * getString, getLong and getJSONArray throw JSONException when a key is missing, so those
     * fields are required. optString returns an empty string for a missing pageUrl or value, so a
     * null written by toJson comes back as an empty string rather than null.
     */
    companion object Deserializer : JsonDeserializer<Event> {
        @Throws(JSONException::class)
        override fun deserialize(json: JSONObject): Event {
            val name = json.getString("name")
            val id = json.getString("id")
            val pageUrl = json.optString("pageUrl")
            val elements = JsonUtils.toStringList(json.getJSONArray("elements"))
            val value = json.optString("value")
            val time = json.getLong("time")
            val createdAt = json.getLong("createdAt")
            val duration = json.getLong("duration")
            val props = json.optJSONObject("props")
            val internalProps = json.optJSONObject("internalProps")
            val type = json.getString("type")
            val sourceType = json.getString("sourceType")
            return Event(
                name,
                id,
                pageUrl,
                elements,
                value,
                time,
                createdAt,
                duration,
                props,
                internalProps,
                type,
                sourceType
            )
        }

        /**
         * Any single malformed object throws, and no partial list is returned.
         */
        @Throws(JSONException::class)
        fun parseList(json: JSONArray): List<Event> {
            return JsonUtils.toJsonObjectList(json)
                .map { deserialize(it) }
        }
    }

    object Platform {
        const val MOBILE = "mobile"
    }
}
