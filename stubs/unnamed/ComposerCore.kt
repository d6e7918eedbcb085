// Stand-in for the Compose runtime's ComposerImpl (R8 name kh1), with its readable members and the R8 short
// ones side by side: groups by key, remembered slots, restart scopes, composition locals and node groups.
package unnamed

/** One group of the composition: its key, remembered slots, child groups, and the node or scope it holds. */
class SlotGroup internal constructor(internal val key: Int, internal val parent: SlotGroup?) {
    internal val children = ArrayList<SlotGroup>()
    internal val slots = ArrayList<Any?>()
    internal var node: RecordedNode? = null
    internal var scope: RecomposeScopeImpl? = null
    internal var provided: Map<Any?, Any?>? = null
    internal val depth: Int = if (parent == null) 0 else parent.depth + 1
}

open class kh1 internal constructor(internal val host: ComposeHost) : Receiver {
    /** compoundKeyHash under its R8 name. */
    @JvmField var T: Long = 0L

    /** inserting under its R8 name. */
    @JvmField var S: Boolean = false

    @JvmField var compoundKeyHash: Long = 0L

    /** compoundKeyHash under the name ContentLambda3 reads. */
    @JvmField var key: Long = 0L

    @JvmField var inserting: Boolean = false

    internal class Frame(val group: SlotGroup, val inserting: Boolean, val hash: Long, var locals: Map<Any?, Any?>) {
        var child = 0
        var slot = 0
    }

    internal val frames = ArrayList<Frame>()
    internal val scopes = ArrayList<RecomposeScopeImpl>()

    private fun top(): Frame = frames[frames.size - 1]

    private fun sync() {
        val f = frames.lastOrNull()
        val hash = f?.hash ?: 0L
        val ins = f?.inserting ?: false
        T = hash
        compoundKeyHash = hash
        key = hash
        S = ins
        inserting = ins
    }

    internal fun pushFrame(group: SlotGroup, inserting: Boolean, hash: Long, locals: Map<Any?, Any?>): Frame {
        val p = group.provided
        val f = Frame(group, inserting, hash, if (p == null) locals else locals + p)
        frames.add(f)
        sync()
        return f
    }

    internal fun popFrame(): Frame {
        val f = frames.removeAt(frames.size - 1)
        sync()
        return f
    }

    /** The scope that state reads are charged to: the innermost restart group being composed. */
    internal fun currentScope(): RecomposeScopeImpl? = scopes.lastOrNull()

    // ---- groups ----

    internal fun enterGroup(key: Int): SlotGroup {
        val f = top()
        val g = f.group
        var child = g.children.getOrNull(f.child)
        var fresh = false
        if (child == null || child.key != key) {
            var found = -1
            for (i in f.child + 1 until g.children.size) {
                if (g.children[i].key == key) {
                    found = i
                    break
                }
            }
            if (found >= 0) {
                child = g.children.removeAt(found)
            } else {
                child = SlotGroup(key, g)
                fresh = true
            }
            g.children.add(f.child, child)
        }
        f.child++
        pushFrame(child, f.inserting || fresh, (f.hash shl 3 or (f.hash ushr 61)) xor key.toLong(), f.locals)
        return child
    }

    internal fun exitGroup() {
        val f = popFrame()
        val g = f.group
        while (g.children.size > f.child) host.discard(g.children.removeAt(g.children.size - 1))
        while (g.slots.size > f.slot) host.forget(g.slots.removeAt(g.slots.size - 1))
    }

    /** startReusableNode under the name ContentLambda3 calls. */
    fun startGroup() = startReusableNode()

    fun startGroup(key: Int) {
        enterGroup(key)
    }

    fun startReplaceGroup(key: Int) {
        enterGroup(key)
    }

    fun startMovableGroup(key: Int, dataKey: Any?) {
        // Here dataKey's hash is XORed into the group key, so the group is matched and hashed by
        // that one number; the Compose runtime matches movable groups by key and dataKey
        // separately.
        enterGroup(key xor (dataKey?.hashCode() ?: 0))
    }

    fun startMovableGroup(key: Int) {
        enterGroup(key)
    }

    /** Ends the current group; isNode only says whether it was a node group. */
    fun end(isNode: Boolean) {
        exitGroup()
    }

    fun endGroup(isNode: Boolean) = end(isNode)

    fun endGroup() = end(false)

    fun closeGroup(isNode: Boolean) = end(isNode)

    fun endReplaceGroup() = end(false)

    fun endNode(isNode: Boolean) = end(true)

    fun endNode() = end(true)

    fun startRestartGroup(key: Int) {
        val g = enterGroup(key)
        var scope = g.scope
        if (scope == null) {
            scope = RecomposeScopeImpl(g, host)
            g.scope = scope
        }
        scope.invalid = false
        scope.clearReads()
        scopes.add(scope)
    }

    fun endRestartGroup(): RecomposeScopeImpl? {
        val scope = scopes.removeAt(scopes.size - 1)
        exitGroup()
        return scope
    }

    /** Every body runs: skipping is only an optimisation, so the stand-in never skips. */
    fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean = true

    fun skipToGroupEnd() {
        val f = top()
        f.child = f.group.children.size
        f.slot = f.group.slots.size
    }

    fun startDefaults() {
        enterGroup(-127)
    }

    fun endDefaults() = end(false)

    fun getDefaultsInvalid(): Boolean = false

    fun defaultsInvalid(): Boolean = false

    // ---- remembered values ----

    fun rememberedValue(): Any? {
        val f = top()
        val v: Any?
        if (f.slot < f.group.slots.size) {
            v = f.group.slots[f.slot]
        } else {
            f.group.slots.add(EmptyMarker.EMPTY)
            v = EmptyMarker.EMPTY
        }
        f.slot++
        return v
    }

    fun updateRememberedValue(value: Any?) {
        val f = top()
        val i = f.slot - 1
        val old = f.group.slots[i]
        f.group.slots[i] = value
        if (old !== value) {
            host.forget(old)
            host.remember(value)
        }
    }

    fun changed(value: Any?): Boolean {
        val cur = rememberedValue()
        if (cur != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    fun changed(value: Boolean): Boolean = changed(value as Any?)

    fun changed(value: Int): Boolean = changed(value as Any?)

    fun changed(value: Long): Boolean = changed(value as Any?)

    fun changed(value: Float): Boolean = changed(value as Any?)

    fun changed(value: Double): Boolean = changed(value as Any?)

    fun changedInstance(value: Any?): Boolean {
        val cur = rememberedValue()
        if (cur !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    fun changedBoolean(value: Boolean): Boolean = changed(value as Any?)

    fun changedInt(value: Int): Boolean = changed(value as Any?)

    fun changedLong(value: Long): Boolean = changed(value as Any?)

    // ---- nodes ----

    fun startReusableNode() {
        enterGroup(NODE_KEY)
    }

    /**
     * Unlike the Compose runtime's createNode, which records an insert that later calls factory to
     * build the emitted node, this stub ignores factory and only attaches a RecordedNode to the
     * open group.
     */
    fun createNode(factory: Any?) {
        val g = top().group
        g.node = RecordedNode(g)
    }

    fun useNode() {
        val g = top().group
        if (g.node == null) g.node = RecordedNode(g)
    }

    /** The node of the group just opened (after createNode / useNode). */
    internal fun openNode(): RecordedNode = top().group.node ?: RecordedNode(top().group).also { top().group.node = it }

    /** The node of the innermost node group, which the node setters update. */
    internal fun currentNode(): RecordedNode? {
        for (i in frames.indices.reversed()) {
            val n = frames[i].group.node
            if (n != null) return n
        }
        return null
    }

    /** Updater.set: applies a node setter to the node being emitted. */
    internal fun applySetter(setter: Any?, value: Any?) {
        val n = currentNode() ?: return
        if (setter is NodeSetter) setter.apply(n, value)
    }

    // ---- composition locals ----

    fun currentLocalMap(): PersistentCompositionLocalMap = PersistentCompositionLocalMap(top().locals)

    fun currentLocals(): PersistentCompositionLocalMap = currentLocalMap()

    fun currentCompositionLocalMap(): PersistentCompositionLocalMap = currentLocalMap()

    fun getCurrentCompositionLocalScope(): PersistentCompositionLocalMap = currentLocalMap()

    fun consume(local: Any?): Any? {
        val locals = top().locals
        if (locals.containsKey(local)) return locals[local]
        return (local as? CompositionLocal)?.defaultValue(this)
    }

    /** Runs [content] with [values] provided to everything it composes (CompositionLocalProvider). */
    internal fun provide(values: Map<Any?, Any?>, content: () -> Unit) {
        val g = enterGroup(PROVIDER_KEY)
        g.provided = values
        val f = top()
        f.locals = f.locals + values
        content()
        exitGroup()
    }

    // ---- the R8 short names of the members above ----

    fun Y(key: Int) = startRestartGroup(key)

    fun s(): RecomposeScopeImpl? = endRestartGroup()

    fun X(key: Int) = startReplaceGroup(key)

    fun p(isNode: Boolean) = end(isNode)

    fun O(parametersChanged: Int, flags: Boolean): Boolean = shouldExecute(parametersChanged, flags)

    fun shouldRender(parametersChanged: Int, flags: Boolean): Boolean = shouldExecute(parametersChanged, flags)

    fun shouldRun(parametersChanged: Int, flags: Boolean): Boolean = shouldExecute(parametersChanged, flags)

    fun R() = skipToGroupEnd()

    fun skipRemaining() = skipToGroupEnd()

    fun T() = startDefaults()

    fun q() = endDefaults()

    fun y(): Boolean = getDefaultsInvalid()

    fun L(): Any? = rememberedValue()

    fun nextSlot(): Any? = rememberedValue()

    fun updateValue(value: Any?) = updateRememberedValue(value)

    fun h0(value: Any?) = updateRememberedValue(value)

    fun f(value: Any?): Boolean = changed(value)

    fun h(value: Any?): Boolean = changedInstance(value)

    fun c(value: Float): Boolean = changed(value)

    fun e(value: Long): Boolean = changed(value)

    fun g(value: Boolean): Boolean = changed(value)

    fun a0() = startReusableNode()

    fun k(factory: Any?) = createNode(factory)

    fun k0() = useNode()

    fun l(): PersistentCompositionLocalMap = currentLocalMap()

    fun j(local: Any?): Any? = consume(local)

    companion object {
        internal const val NODE_KEY = 125
        internal const val PROVIDER_KEY = 201
    }
}
