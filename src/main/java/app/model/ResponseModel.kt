package app.model

/** Base of the server answers; ok is the answer's own success flag. */
open class ResponseModel {
    var ok: Boolean = false

    fun isSuccessful(): Boolean = ok
}
