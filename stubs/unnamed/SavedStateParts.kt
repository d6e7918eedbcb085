// Stand-in for androidx.savedstate's registry internals (SavedStateRegistryImpl's fields, the Recreator's
// SavedStateProvider registered as "androidx.savedstate.Restarter", an AutoRecreated class, the missing-key error)
// under the names SavedStateRegistryImpl, SavedStateProvider (over the real SavedStateRegistry.SavedStateProvider),
// Restarter, NoOpCallback and BundleErrors.
package unnamed

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

interface SavedStateProvider : SavedStateRegistry.SavedStateProvider

/** The registry's state: its providers by key under [lock], and the state restored for it. */
class SavedStateRegistryImpl {
    @JvmField val lock = Any()
    @JvmField val providers = ProviderMap()
    @JvmField var isRestored = false
    @JvmField var restoredState: Bundle? = null
    @JvmField var isAllowingSavingState = true

    class ProviderMap : LinkedHashMap<String, SavedStateProvider>() {
        fun contains(key: String): Boolean = containsKey(key)
    }
}

/** Saves the names of the classes to make again once the owner is recreated. */
class Restarter : SavedStateProvider {
    @JvmField var classNames: MutableSet<String> = LinkedHashSet()

    override fun saveState(): Bundle = Bundle().apply { putStringArrayList("classes_to_restore", ArrayList(classNames)) }
}

/** Made again, from its name, when its owner is recreated; it has nothing to do then. */
class NoOpCallback : SavedStateRegistry.AutoRecreated {
    override fun onRecreated(owner: SavedStateRegistryOwner) {}
}

object BundleErrors {
    @JvmStatic
    fun missing(key: String): Nothing =
        throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")
}
