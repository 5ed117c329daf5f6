/*
 * Callback that receives one selected String; as a fun interface a lambda can implement it.
 */
package app.ordercart

fun interface StringListener {
    fun onStringSelected(value: String)
}
