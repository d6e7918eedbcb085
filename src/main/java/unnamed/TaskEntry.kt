package unnamed

/** A task of `am stack list`: its id, package, display (-1 before any RootTask), visibility and root task. */
class TaskEntry(
    @JvmField val taskId: Int,
    @JvmField val packageName: String,
    @JvmField val displayId: Int,
    @JvmField val visible: Boolean,
    @JvmField val stackId: Int,
)
