// Timber's logging facade under its obfuscated name: a_2.a is Timber's Forest, f = tag, a = d (debug), b = e (error).
package xi

import timber.log.Timber

class a_2 {
    companion object a {
        fun f(tag: String) = Tagged(tag)
        fun a(message: String?) = Timber.d(message)
        fun b(message: String?) = Timber.e(message)
    }

    class Tagged(private val tag: String) {
        fun a(message: String?) = Timber.tag(tag).d(message)
    }
}
