package app.wallet.pix

/** The PIX payment of a new order: its id, total and the PIX copy-paste text and QR image. */
data class PixInAppModel(
    val orderId: String?,
    val totalAmount: Float?,
    val pixText: String?,
    val imageText: String?
)
