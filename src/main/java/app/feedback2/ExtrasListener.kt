/*
 * Single callback that receives a string map of extras to act on.
 */
package app.feedback2

import java.util.HashMap

interface ExtrasListener {
    fun handleExtras(extras: HashMap<String, String>)
}
