package debug

/** The debug-log screen's store is the trackers' event log. */
typealias DebugScreenHelperLog = app.tracking2.EventTracker
