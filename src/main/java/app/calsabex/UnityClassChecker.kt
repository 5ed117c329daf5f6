/*
 * Exposes a volatile class name and reports whether it starts with "Unity."; an unset name gives
 * false.
 */
package app.calsabex

object UnityClassChecker {
    @Volatile
    private var className: String? = null

    @JvmStatic
    fun getClassName(): String? = className

    @JvmStatic
    fun isUnityClass(): Boolean {
        val n = className ?: return false
        return n.startsWith("Unity.")
    }
}
