/*
 * Message state: Empty, or an info, warning or error text.
 */
package app.feedback

sealed class Message {
    object Empty : Message()
    class Info(val message: String) : Message()
    class Warning(val message: String) : Message()
    class Error(val message: String) : Message()
}
