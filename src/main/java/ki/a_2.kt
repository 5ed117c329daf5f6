// Koin's GlobalContext under its obfuscated name: a_2.b = the instance, b() = get().
package ki

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

typealias a_2 = GlobalContext

val GlobalContext.b: GlobalContext get() = this
fun GlobalContext.b(): Koin = get()
