// Stand-ins for DataStore's FileStorage internals that DataStoreFileProvider uses: the storage's file producer and
// coordinator factory (StorageRegistry), the set of files held by active stores (DataStoreRegistry, FileStorage's
// activeFiles), FileStorageConnection (DataStoreState), its onClose (CompositeCloser kind 2) and the real
// InterProcessCoordinator under the name DataStoreHandler.
package unnamed

import androidx.datastore.core.InterProcessCoordinator
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex

typealias DataStoreHandler = InterProcessCoordinator

/** FileStorage's inputs: [produceFile] gives the file, [storageFactory] the coordinator for a file. */
class StorageRegistry(@JvmField val produceFile: () -> Any?, @JvmField val storageFactory: (File) -> Any?)

object DataStoreRegistry {
    @JvmField val activePathsLock = Any()
    @JvmField val activePaths: MutableSet<String> = LinkedHashSet()
}

/** A connection to the store's [file]; [storage] is its coordinator, [onClose] runs when it closes. */
class DataStoreState(
    @JvmField val file: File,
    @JvmField val storage: DataStoreHandler,
    @JvmField val onClose: () -> Any?,
    @JvmField val closed: AtomicBoolean,
    @JvmField val transactionMutex: Mutex,
)

/** A close action by kind; 2 lets another store use [file] again. */
class CompositeCloser(@JvmField val kind: Int) : () -> Any? {
    @JvmField var file: File? = null

    override fun invoke(): Any? {
        synchronized(DataStoreRegistry.activePathsLock) { DataStoreRegistry.activePaths.remove(file!!.absolutePath) }
        return Unit
    }
}
