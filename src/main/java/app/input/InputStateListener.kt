/*
 * A callback that receives each new input state of type T.
 */
package app.input

interface InputStateListener<T : InputStateBase> {
    fun onStateChanged(state : T)
}
