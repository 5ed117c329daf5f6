// Gson's @SerializedName under the name OrdersResponse uses.
package serialization

typealias JsonField = com.google.gson.annotations.SerializedName
