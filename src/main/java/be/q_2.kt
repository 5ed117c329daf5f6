// An obfuscated clock under this name: b() is the wall-clock time in epoch milliseconds.
package be

object q_2 {
    fun b(): Long = System.currentTimeMillis()
}
