package storage

import android.content.Context

/**
 * Bound as a single in app/di3 appModule; nothing asks Koin for it, so it only keeps the context it
 * was built with.
 */
class Storage(val context: Context)
