/*
 * Produces, depending on mode, either a newly opened store state for a file or the storage of a
 * state that is already built. Mode 0 asks the scope's registry for the file and resolves it to
 * its canonical form. It then records the absolute path in a shared set under a lock, and bundles
 * the file, a handler made by the storage factory, a closer, an unset flag and a fresh mutex into
 * a DataStoreState. Any other mode reads the state that the scope already holds.
 */
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex

class DataStoreFileProvider(val mode: Int): NoArgProducer {
    lateinit var scope: DataStoreScope
    override fun invoke(): Any {
        // Reads the lateinit scope once; invoking before it is assigned throws
        // UninitializedPropertyAccessException.
        val scope = scope
        return when (mode) {
            0 -> {
                val provider = scope.registry
                // The canonical form makes different spellings of one path, such as "a/../b" and
                // "b", land on the same registry entry.
                val canonicalFile = (provider.produceFile.invoke() as File).canonicalFile
                // Only one active store may use a given file
                synchronized(DataStoreRegistry.activePathsLock) {
                    val absolutePath = canonicalFile.absolutePath
                    val activeFiles = DataStoreRegistry.activePaths
                    // A path that is already present throws before anything is added, so the first
                    // registration stays in the set.
                    if (activeFiles.contains(absolutePath)) throw IllegalStateException("There are multiple DataStores active for the same file: $absolutePath. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    activeFiles.add(absolutePath)
                }
                DataStoreState(
                    canonicalFile,
                    provider.storageFactory.invoke(canonicalFile) as DataStoreHandler,
                    CompositeCloser(2).apply {
                        file = canonicalFile
                    },
                    AtomicBoolean(false),
                    Mutex()
                )
            }

            else -> (scope.stateHolder.value as DataStoreState).storage
        }
    }
}
