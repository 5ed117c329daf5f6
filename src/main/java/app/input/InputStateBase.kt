package app.input

/** A field state carrying its flag bits. */
interface InputStateBase {
    val flags: Int
}
