/*
 * Reads block counts and block sizes from StatFs; their product gives available bytes, for example
 * 1000 × 4096 = 4,096,000.
 */
package app.util

import android.os.StatFs

internal object StorageUtils {

    fun getAvailableBlocks(stat: StatFs): Long {
        return stat.availableBlocksLong
    }

    fun getBlockSize(stat: StatFs): Long {
        return stat.blockSizeLong
    }
}
