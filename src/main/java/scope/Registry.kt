package scope

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The Koin scope a fragment or activity resolves its view models in (koin-android's getKoinScope). */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.registryOf(): Scope = getKoinScope()
