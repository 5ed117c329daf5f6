package br.com.telvazo.zalvefen.data.remote.datasources

import og.a_2
import xf.c_2

/**
 * Process-wide singleton, so every caller shares the same subject.
 */
object UserUnauthorizedBus {
    val subject: a_2<Any> = a_2.q()

    val events: c_2<Any>
        get() = subject

    fun setEvent(error: Any) {
        subject.b(error)
    }
}
