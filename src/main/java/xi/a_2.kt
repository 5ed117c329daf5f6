package xi

import timber.log.Timber

/**
 * Obfuscated name of Timber, called fully qualified: a = the Forest, f = tag(), a = debug,
 * b = error.
 */
class a_2 private constructor() {

    open class Tree internal constructor(private val tree: Timber.Tree) {
        fun a(message: String?, vararg args: Any?) = tree.d(message, *args)
        fun b(message: String?, vararg args: Any?) = tree.e(message, *args)
    }

    object Forest : Tree(Timber.Forest) {
        fun f(tag: String): Tree = Tree(Timber.tag(tag))
    }

    companion object {
        @JvmField val a = Forest
    }
}
