package listeners

/**
 * The screen that opened the help sheet (HelpDialog.show), told when the user closes it with
 * "understood".
 */
interface HelpListener {
    fun onUnderstood()
}
