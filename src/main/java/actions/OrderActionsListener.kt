package actions

/** The tracking screen's order-actions callback is the cancellation listener the sheets take. */
typealias OrderActionsListener = app.cancellationreason.CancellationListener
