/*
 * Carries one address between screens, either packed into an Android Parcel, turned into JSON by
 * Gson, or formatted into display strings. The private Parcel constructor and writeToParcel must
 * stay in step. Fields go in declaration order, the enum travels by its name, and each nullable
 * Boolean or Double is preceded by an int flag: 0 for null, 1 for present. CREATOR is what Android
 * calls to rebuild the object from that stream.
 */
package br.com.telvazo.zalvefen.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class AddressUIModel(
    val placeId: String = "",
    var id: String? = null,
    val street: String = "",
    val moreAddress: String = "",
    val city: String = "",
    val zipCode: String = "",
    val state: String = "",
    val country: String = "",
    var classification: TypeAddressUIModel = TypeAddressUIModel.OTHERS,
    var complement: String? = null,
    val neighborhood: String = "",
    val identification: String? = null,
    val isMain: Boolean? = null,
    var ref: String? = null,
    val lat: Double? = null,
    val long: Double? = null,
    var number: String = ""
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel wrote them, and the !! reads line up with
     * properties that are never null when written. Adding, removing or reordering a field on only
     * one side shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        TypeAddressUIModel.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!
    )

    fun streetNullFallback() = "$city - $neighborhood"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeId)
        parcel.writeString(id)
        parcel.writeString(street)
        parcel.writeString(moreAddress)
        parcel.writeString(city)
        parcel.writeString(zipCode)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(classification.name)
        parcel.writeString(complement)
        parcel.writeString(neighborhood)
        parcel.writeString(identification)
        // When present, isMain takes two ints: the flag 1, then 1 for true or 0 for false, which
        // the reader turns back into a Boolean with != 0.
        if (isMain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMain) 1 else 0)
        }
        parcel.writeString(ref)
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (long == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(long)
        }
        parcel.writeString(number)
    }

    fun toJsonString(): String = Gson().toJson(this)

    val addressComplement: String
        get() = "$city, $complement"

    val displayableAddress: String
        get() = "$street, $number"

    val addressComplete: String
        get() {
            // With no complement, an empty number drops its comma, so street "Rua A" in city
            // "Recife" gives "Rua A - Recife " with a trailing space. A non-empty complement
            // always brings the number in as well.
            return when {
                complement.isNullOrEmpty() -> {
                    when (number) {
                        "" -> "$street - $city "
                        else -> "$street, $number - $city "
                    }
                }
                else -> "$street, $number, $complement - $city "
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressUIModel> {
        override fun createFromParcel(parcel: Parcel): AddressUIModel {
            return AddressUIModel(parcel)
        }

        override fun newArray(size: Int): Array<AddressUIModel?> {
            return arrayOfNulls(size)
        }
    }

}
