/*
 * Extensions on a nullable SupportSQLiteDatabase: one always reports write-ahead logging off, the
 * other always throws.
 */
package sqlite

import android.annotation.SuppressLint

import androidx.sqlite.db.SupportSQLiteDatabase

internal fun SupportSQLiteDatabase?.isWriteAheadLoggingEnabled(): Boolean {
    return false
}

internal fun SupportSQLiteDatabase?.execSQL(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
    throw UnsupportedOperationException()
}
