/*
 * Builds StringKey instances from a plain name string.
 */
package app.keys

object KeyFactory {
    fun stringKey(name: String): StringKey = StringKey(name)
}
