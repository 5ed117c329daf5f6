/*
 * Marker values for a coroutine's suspended, undecided and resumed states.
 */
package coroutines

public enum class CoroutineSingletons { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
