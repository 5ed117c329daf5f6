package multipart

/** One part of a multipart body. */
class MultipartPart(val name: String, val contentType: String, val body: ByteArray)
