package app.multipart

/** The recording client names multipart.MultipartPart under this package. */
typealias MultipartPart = multipart.MultipartPart
