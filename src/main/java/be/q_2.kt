package be

/** Obfuscated clock: q_2.b() reads the current time in epoch milliseconds. */
object q_2 {
    @JvmStatic fun b(): Long = System.currentTimeMillis()
}
