package app.di

import android.app.Application
import android.content.Context

class AppModuleDefinition(
    val context: Context,
    val kind: Int
) : Function1<N7.a_2, Unit> {

    override fun invoke(module: N7.a_2) {
        // Kind 0 registers the context as Application and also under Context; any other kind
        // registers it only as Context.
        when (kind) {
            0 -> {   // single<Application>
                // The cast runs only when the lambda is invoked, and fails there unless context is
                // an Application.
                val def = J7.b_2(
                    Q7.a_2.c,
                    Application::class,
                    { _, _ -> context as Application },
                    J7.c_2.Singleton
                )

                val factory = L7.c_2(def)
                module.a(factory)

                if (module.a) {
                    module.c.add(factory)
                }

                // As secondary
                def.e = def.e + Context::class

                // The same factory is stored under the Context key, so lookups by either type get
                // one shared instance.
                module.d.put(
                    i1.e_2.r(Context::class, null, Q7.a_2.c),
                    factory
                )
            }

            else -> {    // single<Context>
                val def = J7.b_2(
                    Q7.a_2.c,
                    Context::class,
                    { _, _ -> context },
                    J7.c_2.Singleton
                )

                val factory = L7.c_2(def)
                module.a(factory)

                if (module.a) {
                    module.c.add(factory)
                }
            }
        }
    }
}
