package app.input

import app.feedback.Message
import app.res.dimen.hasFlags

/**
 * Empty by default: flags 0, empty text and Message.Empty validation.
 */
data class InputState(
    override val flags: Int = 0,
    val text: String = "",
    val validation: Message = Message.Empty
) : InputStateBase {

    /**
     * Checks flag against flags through hasFlags.
     */
    fun hasFlag(flag: Int) =
        flags.hasFlags(flag)
}
