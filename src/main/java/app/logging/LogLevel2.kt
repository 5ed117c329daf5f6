/*
 * Severity order used by Logger, lowest first; NONE ranks above every message level.
 */
package app.logging

enum class LogLevel2 {
    DEBUG, INFO, ERROR, NONE
}
