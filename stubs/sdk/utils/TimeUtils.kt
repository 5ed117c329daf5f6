// Stand-in for the MoEngage core SDK's time helper (MoEngage is not served here).
package utils

fun currentTimeMillis(): Long = System.currentTimeMillis()
