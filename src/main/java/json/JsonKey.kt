// Gson's @SerializedName under the name request classes use (@field:JsonKey).
package json

typealias JsonKey = com.google.gson.annotations.SerializedName
