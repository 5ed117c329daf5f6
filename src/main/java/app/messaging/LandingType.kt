/*
 * Defines three landing kinds as a plain enum with no behavior of its own.
 */
package app.messaging

enum class LandingType { SCREEN, DEEP_LINKING, RICH_LANDING }
