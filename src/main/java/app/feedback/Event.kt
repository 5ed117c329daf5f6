/*
 * Actions a feedback field can emit: input carrying the new text, a type change carrying a
 * Message, and singleton commands.
 */
package app.feedback

import app.ui.common.FieldAction

sealed class Event : FieldAction {
    class Input(val newValue: String) : Event()

    class TypeChange(val type: Message) : Event()

    object Refresh : Event()
    object Cancel : Event()
    object Retry : Event()
    object Dismiss : Event()
    object Submit : Event()
    object Close : Event()
}
