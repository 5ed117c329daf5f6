// The clock under its obfuscated name: q_2.b() reads the current time in milliseconds.
package be

object q_2 {
    @JvmStatic fun b(): Long = System.currentTimeMillis()
}
