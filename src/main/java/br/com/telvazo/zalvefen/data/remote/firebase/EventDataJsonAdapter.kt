/*
 * Converts EventData to and from JSON by streaming the six keys listed in the options table.
 * fromJson accepts keys in any order and ignores unknown ones. It records in a bit mask which keys
 * appeared, and that mask decides whether the plain constructor or the default-argument
 * constructor builds the result. toJson writes all six keys in a fixed order. Values are read and
 * written through two shared adapters obtained from the Moshi instance passed in.
 */
package br.com.telvazo.zalvefen.data.remote.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventData>() {

    /**
     * The position of each name here is the selectName index that fromJson's when branches on, so
     * this order must match branches 0 to 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "order_status",
            "order_delivery_time", "driver_lat", "driver_lng", "eta")

    /**
     * A single String? adapter is shared by orderId, orderStatus, deliveryTime and eta.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "orderId")

    /**
     * javaObjectType requests the boxed Double, so a JSON null can be read into driverLat or
     * driverLng.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "driverLat")

    @Volatile
    private var constructorRef: Constructor<EventData>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("EventData").append(')')
    }

    override fun fromJson(reader: JsonReader): EventData? {
        reader.beginObject()
        var orderId: String? = null
        var orderStatus: String? = null
        var deliveryTime: String? = null
        var driverLat: Double? = null
        var driverLng: Double? = null
        var eta: String? = null
        // Bit i stays set while key i has not been seen; starting from -1 sets every bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    orderStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    deliveryTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    driverLat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    driverLng = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    eta = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                -1 -> {
                    // For an unknown key, selectName leaves the name unread, so both the name and
                    // its value must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has exactly the low six bits cleared, meaning every key was present, so the
        // primary constructor can take all the values directly.
        if (mask0 == 0xffffffc0.toInt()) {
            return EventData(orderId, orderStatus, deliveryTime, driverLat, driverLng, eta)
        }
        // Otherwise the default-argument constructor takes the mask plus a marker and uses the
        // declared default for each field whose bit is still set. For example, with only order_id
        // and eta present, bits 0 and 5 are cleared, mask0 becomes 0xffffffde, and the other four
        // fields take their null defaults.
        val localConstructor = this.constructorRef ?: EventData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(orderId, orderStatus, deliveryTime, driverLat, driverLng,
                eta, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: EventData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six names are passed to the writer in options order, including those whose values
        // are null.
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("order_status")
        nullableStringAdapter.toJson(writer, value.orderStatus)
        writer.name("order_delivery_time")
        nullableStringAdapter.toJson(writer, value.deliveryTime)
        writer.name("driver_lat")
        nullableDoubleAdapter.toJson(writer, value.driverLat)
        writer.name("driver_lng")
        nullableDoubleAdapter.toJson(writer, value.driverLng)
        writer.name("eta")
        nullableStringAdapter.toJson(writer, value.eta)
        writer.endObject()
    }
}
