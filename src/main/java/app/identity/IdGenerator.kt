package app.identity

import java.util.UUID

object IdGenerator {
    object Identity {
        /** A new random id for each call. */
        fun generateId(): String = UUID.randomUUID().toString()
    }
}
