/*
 * Sends log calls to a set of Tree implementations. The companion RootTree is itself a Tree. Each
 * of its overrides loops over the forest array and forwards the call to every tree in it. Tree's
 * short helpers route to the five abstract methods, so a subclass implements only those five.
 */
package logging2

class Logger {

    abstract class Tree {

        /** Tag set for the current thread */
        internal val explicitTag = ThreadLocal<String>()

        abstract fun info(message: String?, vararg args: Any?)

        abstract fun verbose(message: String?, vararg args: Any?)

        abstract fun debug(message: String?, vararg args: Any?)

        abstract fun logThrowable(t: Throwable)

        abstract fun error(message: String?, vararg args: Any?)

        fun e(message: String?, vararg args: Any?) = error(message, *args)

        fun error(t: Throwable) = logThrowable(t)

        /**
         * d with a Throwable logs the throwable only and writes no debug message.
         */
        fun d(t: Throwable) = logThrowable(t)

        /**
         * The message goes to debug with no format arguments.
         */
        fun log(message: String?) = debug(message)

        /**
         * level is not used: the message lambda is evaluated at once and sent to error, then the
         * throwable goes to logThrowable.
         */
        fun log(level: Int, t: Throwable, message: () -> String) {
            error(message())
            logThrowable(t)
        }
    }

    companion object RootTree : Tree() {

        private val trees = ArrayList<Tree>()

        /**
         * Every loop reads this array, not trees, so while it is empty each call does nothing.
         */
        @Volatile private var forest: Array<Tree> = emptyArray()

        override fun info(message: String?, vararg args: Any?) {
            for (tree in forest) {
                tree.info(message, *args)
            }
        }

        override fun verbose(message: String?, vararg args: Any?) {
            for (tree in forest) {
                tree.verbose(message, *args)
            }
        }

        override fun debug(message: String?, vararg args: Any?) {
            for (tree in forest) {
                tree.debug(message, *args)
            }
        }

        override fun logThrowable(t: Throwable) {
            for (tree in forest) {
                tree.logThrowable(t)
            }
        }

        override fun error(message: String?, vararg args: Any?) {
            for (tree in forest) {
                tree.error(message, *args)
            }
        }

        /**
         * Gives the companion itself.
         */
        val rootTree: RootTree get() = this

        // Sets the tag for the current thread on every planted tree
        fun tag(tag: String): Tree {
            for (delegate in forest) {
                delegate.explicitTag.set(tag)
            }
            // Returning RootTree lets a chained call like tag(x).info(y) reach every tree.
            return this
        }
    }
}
