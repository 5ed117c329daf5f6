// Koin 3.0's bean definition (with its Options) and Kind, as the project's modules build them (li.a_2 / li.BeanDefinition,
// li.DefinitionKind), carried onto Koin 3.1.6, whose BeanDefinition has no options and whose Single is Singleton.
package li

import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

data class Options(val isCreatedAtStart: Boolean = false, val override: Boolean = false)

class a_2<T>(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: (Scope, ParametersHolder) -> T,
    kind: Kind,
    secondaryTypes: List<KClass<*>>,
    val options: Options
) {
    val bean = org.koin.core.definition.BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes)
}

fun <T> BeanDefinition(
    scopeQualifier: Qualifier, primaryType: KClass<*>, qualifier: Qualifier?, definition: Definition<T>,
    kind: Kind, secondaryTypes: List<KClass<*>>, options: Options
) = a_2(scopeQualifier, primaryType, qualifier, { scope, parameters -> definition(scope, parameters) }, kind, secondaryTypes, options)

object DefinitionKind {
    val Single = Kind.Singleton
    val Factory = Kind.Factory
}
