package app.util

object ProgressCalculator {
    /** The share of [total] still [remaining], on a 0..[scale] scale. */
    fun calculateProgress(remaining: Long, total: Long, scale: Long): Int = (remaining * scale / total).toInt()
}
