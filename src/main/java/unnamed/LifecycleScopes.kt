/*
 * Forwards one call, so callers get a lifecycle owner's coroutine scope through this object.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

/** Another name for ScopeUtils.scopeOf. */
object LifecycleScopes {
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = ScopeUtils.scopeOf(owner)
}
