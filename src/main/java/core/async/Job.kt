/*
 * Holds a runnable with its tag and flag, and AsyncHandler runs that runnable and then hands the
 * whole job to onComplete.
 */
package core.async

class Job(
    val tag: String,
    val isExclusive: Boolean,
    val runnable: Runnable
)
