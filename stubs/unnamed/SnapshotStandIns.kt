// Stand-in for the Compose runtime's snapshot plumbing (Snapshot, GlobalSnapshot, the transparent observer snapshots,
// the thread's current snapshot and mergedReadObserver) under the names SnapshotState, GlobalSnapshot,
// TransparentMutableSnapshot, TransparentReadonlySnapshot, NestedSnapshot, Snapshots and ThreadIds; MutableSnapshot
// and its apply result under MutableStateSnapshot and SnapshotApplyResult. A snapshot here
// only carries its read / write observers and which snapshot is current on the thread; state is not isolated.
package unnamed

/** A read or write observer: called with the state object read or written. */
typealias ObserverCallback = (Any?) -> Any?

abstract class SnapshotState {
    open var readObserver: Callback1? = null
    open var writeObserver: Callback1? = null
    internal var disposed = false

    /** Makes this the thread's current snapshot and returns the one it replaces. */
    fun makeCurrent(): SnapshotState? {
        val previous = Snapshots.threadSnapshot.get()
        Snapshots.threadSnapshot.set(this)
        return previous
    }

    open fun dispose() {
        disposed = true
    }

    /** A read-only snapshot nested in this one that also tells [readObserver] of each read. */
    open fun takeNestedSnapshot(readObserver: Callback1?): SnapshotState =
        NestedSnapshot(this, Snapshots.mergedReadObserver(readObserver, this.readObserver, true))

    companion object {
        @JvmStatic
        fun restoreCurrent(previous: SnapshotState?) {
            Snapshots.threadSnapshot.set(previous)
        }
    }
}

/** A snapshot that can be written: nested mutable snapshots apply into it (at once here, as state is shared). */
open class MutableStateSnapshot internal constructor(readObserver: Callback1?, writeObserver: Callback1?) : SnapshotState() {
    init {
        this.readObserver = readObserver
        this.writeObserver = writeObserver
    }

    /** A mutable snapshot nested in this one that also tells this one's observers of each read and write. */
    open fun takeNestedMutable(readObserver: Callback1?, writeObserver: Callback1?): MutableStateSnapshot =
        MutableStateSnapshot(
            Snapshots.mergedReadObserver(readObserver, this.readObserver, true),
            Snapshots.mergedReadObserver(writeObserver, this.writeObserver, true),
        )

    /** Applies the changes to the parent; they are there already, so this succeeds unless disposed. */
    open fun apply(): SnapshotApplyResult = SnapshotApplyResult(!disposed)
}

/** SnapshotApplyResult: [check] throws when applying failed. */
class SnapshotApplyResult(@JvmField val succeeded: Boolean) {
    fun check() {
        if (!succeeded) throw IllegalStateException("Unsupported operation on a disposed or applied snapshot")
    }
}

/** The snapshot every thread sees when it has entered none. */
class GlobalSnapshot internal constructor() : MutableStateSnapshot(null, null) {
    override fun takeNestedSnapshot(readObserver: Callback1?): SnapshotState = NestedSnapshot(this, readObserver)

    override fun dispose() {}
}

/** A read-only snapshot taken inside [parent]. */
class NestedSnapshot internal constructor(@JvmField val parent: SnapshotState?, readObserver: Callback1?) : SnapshotState() {
    init {
        this.readObserver = readObserver
    }
}

/** A snapshot that adds observers on top of [previous] (a mutable snapshot or the global one) on one thread. */
class TransparentMutableSnapshot(
    @JvmField val previous: SnapshotState?,
    readObserver: Callback1?,
    writeObserver: Callback1?,
    mergeParentObservers: Boolean,
    @JvmField val ownsPrevious: Boolean,
) : MutableStateSnapshot(null, null) {
    @JvmField val threadId: Long = ThreadIds.current()

    init {
        this.readObserver = Snapshots.mergedReadObserver(readObserver, previous?.readObserver, mergeParentObservers)
        this.writeObserver = Snapshots.mergedReadObserver(writeObserver, previous?.writeObserver, mergeParentObservers)
    }

    override fun dispose() {
        super.dispose()
        if (ownsPrevious) previous?.dispose()
    }
}

/** A snapshot that adds a read observer on top of a read-only [previous] on one thread. */
class TransparentReadonlySnapshot(
    @JvmField val previous: SnapshotState?,
    readObserver: Callback1?,
    mergeParentObservers: Boolean,
    @JvmField val ownsPrevious: Boolean,
) : SnapshotState() {
    @JvmField val threadId: Long = ThreadIds.current()

    init {
        this.readObserver = Snapshots.mergedReadObserver(readObserver, previous?.readObserver, mergeParentObservers)
    }

    override fun dispose() {
        super.dispose()
        if (ownsPrevious) previous?.dispose()
    }
}

object Snapshots {
    @JvmField val global: GlobalSnapshot = GlobalSnapshot()

    /** The snapshot the thread has entered; null for the global one. */
    @JvmField val threadSnapshot: ThreadLocal<SnapshotState?> = ThreadLocal()

    /** Snapshot.current: the snapshot the thread has entered, else the global one. */
    @JvmStatic
    fun current(): SnapshotState = threadSnapshot.get() ?: global

    /** Both observers in turn when [merge] is set and both are there, otherwise whichever there is. */
    @JvmStatic
    fun mergedReadObserver(observer: Callback1?, parent: Callback1?, merge: Boolean): Callback1? {
        if (observer == null || parent == null || !merge || observer === parent) return observer ?: parent
        return { value: Any? ->
            observer(value)
            parent(value)
        }
    }

    /** A transparent snapshot over [previous] that reports reads to [readObserver]. */
    @JvmStatic
    fun createTransparentSnapshot(previous: SnapshotState?, readObserver: Callback1?, ownsPrevious: Boolean): SnapshotState =
        if (previous == null || previous is GlobalSnapshot || previous is TransparentMutableSnapshot) {
            TransparentMutableSnapshot(previous, readObserver, null, false, ownsPrevious)
        } else {
            TransparentReadonlySnapshot(previous, readObserver, false, ownsPrevious)
        }
}

object ThreadIds {
    @JvmStatic
    fun current(): Long = Thread.currentThread().id
}
