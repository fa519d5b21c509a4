/*
 * Registers a Koin singleton for the given context straight into a module through Koin internal
 * APIs, which the file-level suppressions and opt-in allow. Kind 0 registers it as Application and
 * also maps Context to the same factory. Any other kind registers it only as Context. It
 * implements Function1 so it can be passed where a module declaration lambda is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di

import android.app.Application
import android.content.Context
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class AppModuleDefinition(
    val context: Context,
    val kind: Int
) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        when (kind) {
            0 -> {   // single<Application>
                // The cast runs only when the definition is resolved, and throws
                // ClassCastException if the context is not an Application.
                val def = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    Application::class,
                    definition = { context as Application },
                    kind = Kind.Singleton
                )

                val factory = SingleInstanceFactory(def)
                module.indexPrimaryType(factory)

                // In a created-at-start module, the singleton is built when Koin starts rather
                // than at first lookup.
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory)
                }

                // As secondary
                def.secondaryTypes = def.secondaryTypes + Context::class

                // The Context key points at the same factory, so resolving Context returns the
                // same Application object rather than a second instance.
                module.mappings.put(
                    indexKey(Context::class, null, ScopeRegistry.rootScopeQualifier),
                    factory
                )
            }

            else -> {    // single<Context>
                val def = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    Context::class,
                    definition = { context },
                    kind = Kind.Singleton
                )

                val factory = SingleInstanceFactory(def)
                module.indexPrimaryType(factory)

                if (module._createdAtStart) {
                    module.eagerInstances.add(factory)
                }
            }
        }
    }
}
