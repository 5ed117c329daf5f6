package status

/** How long a design-system snackbar (app.res.dimen.Builder) stays on screen. */
sealed class Status {
    object Short : Status()
    object Medium : Status()
}
