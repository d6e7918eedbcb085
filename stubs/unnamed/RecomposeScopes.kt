// Stand-in for Compose runtime's observation bookkeeping that ServerConfig 1 cleans up: a recompose scope with
// the instances it read in its last pass and their tokens (RecomposeTracker, InstanceTokenMap as androidx's
// MutableObjectIntMap with its metadata/keys/values arrays), the composition's maps from a read value to the scopes
// that read it (CompositionHandle, CompositionState, ScopeStore, ScopeMaps) and derived states (DerivedValue).
package unnamed

/** A derived state (DerivedState) as a read instance. */
interface DerivedValue

/** A map from an instance to an int token in androidx.collection's open-addressed layout. */
class InstanceTokenMap(capacity: Int = 7) {
    /** One control byte per slot, eight to a long: below 128 a used slot, 0x80 empty, 0xFE deleted. */
    @JvmField var metadata: LongArray = LongArray((capacity + 1 + 7) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
    @JvmField var keys: Array<Any?> = arrayOfNulls(capacity)
    @JvmField var values: IntArray = IntArray(capacity)

    /** Frees slot [index]: its control byte is marked deleted and its key dropped. */
    fun removeValueAt(index: Int) {
        val word = index shr 3
        val shift = (index and 7) shl 3
        metadata[word] = (metadata[word] and (0xffL shl shift).inv()) or (0xfeL shl shift)
        keys[index] = null
    }
}

/** A recompose scope: the token of its current pass and what it read, by token. */
class RecomposeTracker {
    @JvmField var currentToken: Int = 0
    @JvmField var trackedInstances: InstanceTokenMap? = null
    @JvmField var trackedDependencies: ScopeStore? = null
}

/** Maps a read value to the scopes that read it (ScopeMap). */
class ScopeStore {
    @JvmField val map = HashMap<Any?, MutableSet<Any?>>()

    fun contains(value: Any?): Boolean = map.containsKey(value)

    fun remove(value: Any?) {
        map.remove(value)
    }
}

object ScopeMaps {
    /** Drops [scope] from the scopes of [value], and [value] once no scope reads it. */
    @JvmStatic
    fun removeScope(store: ScopeStore, value: Any?, scope: Any?) {
        val scopes = store.map[value] ?: return
        scopes.remove(scope)
        if (scopes.isEmpty()) store.map.remove(value)
    }

    /** Drops a derived state that no scope reads any longer. */
    @JvmStatic
    fun removeDerivedScope(store: ScopeStore, derived: DerivedValue) {
        store.map.remove(derived)
    }
}

/** A composition as its scopes know it. */
interface CompositionHandle

/** The composition's maps of read values and derived states to their scopes. */
class CompositionState : CompositionHandle {
    @JvmField val observations = ScopeStore()
    @JvmField val derivedStates = ScopeStore()
}

/** kotlin's Intrinsics.areEqual under the name ServerConfig calls. */
object Equality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
