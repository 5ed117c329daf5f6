/*
 * Holds one order's data for a tracking map screen, with hand-written conversion to and from an
 * Android Parcel and a few values derived from the stored fields. writeToParcel writes the fields
 * in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly that sequence, so
 * any field added, removed or reordered must be changed in both places. Nullable numbers are
 * written as a 0/1 flag, followed by the value only when the flag is 1. Products and the nested
 * payment and order-response models are written with Java serialization. The status, driver name
 * and driver position are worked out again from the stored fields on each call.
 */
package br.com.telvazo.zalvefen.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TrackingMapOrderModelUIModel(
    val orderId: String,
    val picture: String,
    @SerializedName("delivery_time")
    var deliveryTime: String?,
    val displayableName: String,
    var deliveryStatus: String,
    val deliveryLocation: LatLng?,
    val orderDate: String,
    val deliveryDate: String,
    val resellerName: String,
    val resellerDisplayName: String,
    var traceable : Boolean,
    val resellerLogo: String,
    val rating: Double?,
    val resellerNote: String?,
    val resellerRating: String,
    val deliveryAddress: String,
    val deliveryAddressComplement: String,
    val totalValue: Float,
    val discount: Float,
    val telephone: String?,
    val change: Float?,
    val brand : String,
    val brandColor : String,
    var products: List<ProductUIModel>?,
    @SerializedName("order_code")
    var orderCode: String?,
    var orderNumber: String?,
    @SerializedName("delivery_time_initial")
    var deliveryTimeInitial: String? = null,
    @SerializedName("delivery_time_final")
    var deliveryTimeFinal: String? = null,
    var isNotFakeDriver: Boolean = false,
    var confirmationCode: String? = null,
    var paymentMethod: PaymentMethodUIModel? = null,
    @SerializedName("payment_qrcode")
    var paymentQRCode: String? = null,
    val paymentQRCodeImage: String? = null,
    var ordersResponseUIModel: OrdersResponseUIModel? = null,
    var canceledAt: String? = null,
    val delayed: Boolean,
    val driverLat: Double?,
    val driverLng: Double?,
    val driverLocationUpdateAt: String?,
    val driverDeliveredOrders: Int?
): Parcelable, Serializable {
    // Always derived from deliveryStatus; the stored value is never read back
    var status: OrderStatusUIModel = OrderStatusUIModel.Waiting
        get() = OrderStatusUIModel.toOrderStatus(deliveryStatus)

    // Takes the text before the first space of the driver's name, so "Ana Souza" gives "Ana". It
    // falls back to "Pedido" when the order response, its driver or the name is null. An empty
    // name splits to a single empty string and returns "" rather than the fallback.
    val driverFirstName: String
        get() = ordersResponseUIModel?.driver?.name?.split(" ")?.get(0) ?: "Pedido"

    // Both coordinates must be present; if only one of them is set, the result is null.
    fun getDriverLatLng(): LatLng? {
        return if (driverLat != null && driverLng != null)
            LatLng(driverLat, driverLng) else null
    }

    // This is true when traceable is set even if no coordinates exist, so getDriverLatLng can
    // still return null while this returns true.
    fun hasDriverMap(): Boolean = traceable || (driverLat != null && driverLng != null)

    // String templates print null as the text "null", so missing bounds show up as, for example,
    // "null - 10:30".
    fun getFormattedDeliveryTime(): String {
        return "$deliveryTimeInitial - $deliveryTimeFinal"
    }

    // status is recomputed from deliveryStatus on every read, so a change to deliveryStatus is
    // reflected here at once.
    fun isPixInAppProcessing(): Boolean {
        return paymentQRCode != null && status == OrderStatusUIModel.Processing
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(picture)
        out.writeString(deliveryTime)
        out.writeString(displayableName)
        out.writeString(deliveryStatus)
        // deliveryLocation may be null; writeParcelable records a null marker, and readParcelable
        // returns null for it.
        out.writeParcelable(deliveryLocation, flags)
        out.writeString(orderDate)
        out.writeString(deliveryDate)
        out.writeString(resellerName)
        out.writeString(resellerDisplayName)
        // Booleans are written as the ints 1 or 0 and read back with != 0.
        out.writeInt(if (traceable) 1 else 0)
        out.writeString(resellerLogo)
        // The flag lets the reader tell null apart from a real 0.0. Without it, the reader could
        // not know whether a double follows.
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(rating)
        }
        out.writeString(resellerNote)
        out.writeString(resellerRating)
        out.writeString(deliveryAddress)
        out.writeString(deliveryAddressComplement)
        out.writeFloat(totalValue)
        out.writeFloat(discount)
        out.writeString(telephone)
        if (change == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(change)
        }
        out.writeString(brand)
        out.writeString(brandColor)
        // A null list writes only 0. An empty list writes 1 followed by a size of 0, so the reader
        // gives back an empty list and not null. Each product is then serialized in turn.
        if (products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(products!!.size)
            products!!.forEach { out.writeSerializable(it) }
        }
        out.writeString(orderCode)
        out.writeString(orderNumber)
        out.writeString(deliveryTimeInitial)
        out.writeString(deliveryTimeFinal)
        out.writeInt(if (isNotFakeDriver) 1 else 0)
        out.writeString(confirmationCode)
        // writeSerializable accepts null, and the nullable cast on the read side accepts the null
        // it reads back.
        out.writeSerializable(paymentMethod)
        out.writeString(paymentQRCode)
        out.writeString(paymentQRCodeImage)
        out.writeSerializable(ordersResponseUIModel)
        out.writeString(canceledAt)
        out.writeInt(if (delayed) 1 else 0)
        if (driverLat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(driverLat)
        }
        if (driverLng == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(driverLng)
        }
        out.writeString(driverLocationUpdateAt)
        if (driverDeliveredOrders == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(driverDeliveredOrders)
        }
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<TrackingMapOrderModelUIModel> {
        override fun createFromParcel(parcel: Parcel): TrackingMapOrderModelUIModel {
            // Fields typed as non-null use !!, so a parcel that is not produced by writeToParcel,
            // with a null in such a slot, throws NullPointerException.
            val orderId = parcel.readString()!!
            val picture = parcel.readString()!!
            val deliveryTime = parcel.readString()
            val displayableName = parcel.readString()!!
            val deliveryStatus = parcel.readString()!!
            // This class's own class loader is used to find LatLng when the parcel is read.
            val deliveryLocation = parcel.readParcelable<LatLng>(TrackingMapOrderModelUIModel::class.java.classLoader)
            val orderDate = parcel.readString()!!
            val deliveryDate = parcel.readString()!!
            val resellerName = parcel.readString()!!
            val resellerDisplayName = parcel.readString()!!
            val traceable = parcel.readInt() != 0
            val resellerLogo = parcel.readString()!!
            val rating: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val resellerNote = parcel.readString()
            val resellerRating = parcel.readString()!!
            val deliveryAddress = parcel.readString()!!
            val deliveryAddressComplement = parcel.readString()!!
            val totalValue = parcel.readFloat()
            val discount = parcel.readFloat()
            val telephone = parcel.readString()
            val change: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
            val brand = parcel.readString()!!
            val brandColor = parcel.readString()!!
            // The list length comes from the size written before the items, which makes exactly
            // that many readSerializable calls.
            val products: MutableList<ProductUIModel>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                mutableListOf<ProductUIModel>().apply {
                    for (i in 0 until size) add(parcel.readSerializable() as ProductUIModel)
                }
            }
            val orderCode = parcel.readString()
            val orderNumber = parcel.readString()
            val deliveryTimeInitial = parcel.readString()
            val deliveryTimeFinal = parcel.readString()
            val isNotFakeDriver = parcel.readInt() != 0
            val confirmationCode = parcel.readString()
            val paymentMethod = parcel.readSerializable() as PaymentMethodUIModel?
            val paymentQRCode = parcel.readString()
            val paymentQRCodeImage = parcel.readString()
            val ordersResponseUIModel = parcel.readSerializable() as OrdersResponseUIModel?
            val canceledAt = parcel.readString()
            val delayed: Boolean = parcel.readInt() != 0
            val driverLat: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val driverLng: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val driverLocationUpdateAt = parcel.readString()
            val driverDeliveredOrders: Int? = if (parcel.readInt() == 0) null else parcel.readInt()

            // The arguments are positional and must follow the constructor's order. Two
            // neighbouring fields of the same type, such as orderCode and orderNumber, would still
            // compile if swapped, but would load the wrong data.
            return TrackingMapOrderModelUIModel(orderId, picture, deliveryTime, displayableName, deliveryStatus, deliveryLocation,
                orderDate, deliveryDate, resellerName, resellerDisplayName, traceable, resellerLogo, rating, resellerNote, resellerRating,
                deliveryAddress, deliveryAddressComplement, totalValue, discount, telephone, change, brand, brandColor, products, orderCode,
                orderNumber, deliveryTimeInitial, deliveryTimeFinal, isNotFakeDriver, confirmationCode, paymentMethod, paymentQRCode,
                paymentQRCodeImage, ordersResponseUIModel, canceledAt, delayed, driverLat, driverLng, driverLocationUpdateAt, driverDeliveredOrders)
        }
        /**
         * Required by Parcelable.Creator for building typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<TrackingMapOrderModelUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
