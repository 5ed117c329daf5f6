// Gson's @SerializedName under the names the project's files import from package ab (c_2 is its obfuscated name).
package ab

typealias c_2 = com.google.gson.annotations.SerializedName
typealias SerializedName = com.google.gson.annotations.SerializedName
typealias JsonField = com.google.gson.annotations.SerializedName
