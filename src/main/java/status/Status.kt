package status

/**
 * How long a snackbar stays on screen (app.res.dimen.Builder).
 */
enum class Status {
    Short, Medium
}
