/*
 * A closed set of two singleton states, Idle and Busy, so a when over Status2 can be exhaustive.
 */
package status

sealed class Status2 {
    object Idle: Status2()
    object Busy: Status2()
}
