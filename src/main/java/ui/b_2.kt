// Koin's module { } builder under its obfuscated name, taking the declaration as a plain function of the module.
package ui

import org.koin.core.module.Module
import org.koin.dsl.module

object b_2 {
    fun b(declaration: (Module) -> Unit): Module = module { declaration(this) }
}
