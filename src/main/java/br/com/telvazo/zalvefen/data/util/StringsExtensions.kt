/*
 * Base64-encodes and decodes strings without line breaks, with null-passing variants, and tags
 * address text for place queries.
 */
package br.com.telvazo.zalvefen.data.util

import android.util.Base64

fun String.decrypt(): String{
    return String(Base64.decode(this, Base64.NO_WRAP))
}

fun String.encrypt(): String{
    return Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP).toString()
}

fun String?.safeDecrypt(): String? {
    return this?.decrypt()
}

fun String?.safeEncrypt(): String? {
    return this?.encrypt()
}

/**
 * Any run of eight digits, e.g. "Rua A 01310100", gives "Rua A 01310100 BR"; other text is
 * returned unchanged.
 */
fun String.formatAddressToQueryPlace(): String {
    return if(Regex("\\d{8}").containsMatchIn(this)){
        "$this BR"
    } else{
        this
    }
}
