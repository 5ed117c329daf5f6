package app.feedback2

enum class FeedbackType {
    DEFAULT,
    INTERNET_ONLY,
    SILENT;

    companion object {
        /**
         * Matching ignores case. Null or any unrecognised string falls back to DEFAULT.
         */
        fun fromString(str: String?): FeedbackType =
            when (str?.toUpperCase()) {
                INTERNET_ONLY.name -> INTERNET_ONLY
                SILENT.name -> SILENT
                else -> DEFAULT
            }
    }
}
