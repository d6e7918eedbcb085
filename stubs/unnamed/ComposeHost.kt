// Stand-in for Compose's Composition and Recomposer: composes a root content with one composer, reruns the
// restart scopes whose state changed, runs remembered-value callbacks after each pass, and hands out the
// emitted node tree for printing and clicking.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ComposeHost(
    /** The context the composition locals hand out (LocalContext and the resources behind it). */
    val context: Context?,
    /** The root content: a composable function or lambda called with (composer, changed). */
    private val content: Any,
) {
    private val root = SlotGroup(0, null)
    private val composer = ComposeContextImpl(this)
    private val pendingRemembered = ArrayList<RememberObserver>()
    private val pendingForgotten = ArrayList<RememberObserver>()
    private val pendingSideEffects = ArrayList<Any?>()
    private var scheduled = false
    private var composing = false
    private var disposed = false

    /** The coroutine scope of the composition: effects launch in it and it ends with the composition. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The locals every composable sees unless a provider below overrides them. */
    private val rootLocals: Map<Any?, Any?> = emptyMap()

    /** First composition. */
    fun compose(): ComposeHost {
        current = this
        composeRoot()
        return this
    }

    private fun composeRoot() {
        runPass {
            composer.pushFrame(root, root.children.isEmpty(), 0L, rootLocals)
            composer.startRestartGroup(ROOT_KEY)
            ComposeCalls.invoke(content, composer, 0)
            composer.endRestartGroup()
            composer.exitGroup()
        }
    }

    private inline fun runPass(body: () -> Unit) {
        composing = true
        val outer = active
        active = this
        try {
            body()
        } finally {
            composer.frames.clear()
            composer.scopes.clear()
            composing = false
            active = outer
        }
        applyChanges()
    }

    internal fun scheduleRecompose() {
        if (scheduled || disposed) return
        scheduled = true
        Handler(Looper.getMainLooper()).post { recompose() }
    }

    /** Reruns every invalid restart scope, outermost first, until none is left. */
    fun recompose() {
        scheduled = false
        if (disposed || composing) return
        repeat(100) {
            val dirty = collectInvalid(root, ArrayList()).minByOrNull { it.group.depth } ?: return
            rerun(dirty)
        }
    }

    private fun collectInvalid(g: SlotGroup, out: ArrayList<RecomposeScopeImpl>): ArrayList<RecomposeScopeImpl> {
        val s = g.scope
        if (s != null && s.invalid) out.add(s)
        for (c in g.children) collectInvalid(c, out)
        return out
    }

    private fun rerun(invalid: RecomposeScopeImpl) {
        // A scope without a restart lambda is composed again by the nearest enclosing scope that has one.
        var scope = invalid
        while (scope.restartLambda() == null) {
            var g = scope.group.parent
            while (g != null && (g.scope == null || g.scope!!.restartLambda() == null)) g = g.parent
            scope = g?.scope ?: break
        }
        invalid.invalid = false
        val restart = scope.restartLambda()
        val group = scope.group
        val parent = group.parent
        if (restart == null || parent == null || parent === root) {
            composeRoot()
            return
        }
        runPass {
            // Stand the composer where the scope's group starts, then let its restart lambda compose it again.
            val path = ArrayList<SlotGroup>()
            var g: SlotGroup? = parent
            while (g != null) {
                path.add(0, g)
                g = g.parent
            }
            var hash = 0L
            var locals = rootLocals
            for (i in path.indices) {
                val pg = path[i]
                val f = composer.pushFrame(pg, false, hash, locals)
                val next = if (i + 1 < path.size) path[i + 1] else group
                f.child = pg.children.indexOf(next)
                hash = f.hash
                locals = f.locals
                if (i + 1 < path.size) hash = (hash shl 3 or (hash ushr 61)) xor path[i + 1].key.toLong()
            }
            ComposeCalls.invoke(restart, composer, 1)
            scope.invalid = false
        }
    }

    internal fun remember(value: Any?) {
        if (value is RememberObserver) pendingRemembered.add(value)
    }

    internal fun forget(value: Any?) {
        if (value is RememberObserver) pendingForgotten.add(value)
    }

    /** A group left the composition: its slots are forgotten, its scope and node detached. */
    internal fun discard(g: SlotGroup) {
        for (i in g.children.indices.reversed()) discard(g.children[i])
        for (i in g.slots.indices.reversed()) forget(g.slots[i])
        g.scope?.let {
            it.attached = false
            it.clearReads()
        }
        g.node = null
    }

    internal fun sideEffect(effect: Any?) {
        pendingSideEffects.add(effect)
    }

    private fun applyChanges() {
        while (pendingForgotten.isNotEmpty() || pendingRemembered.isNotEmpty()) {
            val forgotten = ArrayList(pendingForgotten)
            pendingForgotten.clear()
            for (o in forgotten.asReversed()) o.onForgotten()
            val remembered = ArrayList(pendingRemembered)
            pendingRemembered.clear()
            for (o in remembered) o.onRemembered()
        }
        val effects = ArrayList(pendingSideEffects)
        pendingSideEffects.clear()
        for (e in effects) ComposeCalls.invoke(e)
    }

    /** Ends the composition: every remembered value is forgotten and the effect scope cancelled. */
    fun dispose() {
        if (disposed) return
        discard(root)
        root.children.clear()
        applyChanges()
        disposed = true
        scope.cancel()
        if (current === this) current = null
    }

    // ---- the emitted tree ----

    /** The top-level nodes of the composition. */
    fun nodes(): List<RecordedNode> = RecordedNode.nodesUnder(root)

    /** One line per node, indented by depth: kind, text, resource and the handlers it keeps. */
    fun print(): String {
        val sb = StringBuilder()
        for (n in nodes()) n.print(sb, 0)
        return sb.toString()
    }

    /** All nodes, depth first. */
    fun allNodes(): List<RecordedNode> {
        val out = ArrayList<RecordedNode>()
        fun walk(n: RecordedNode) {
            out.add(n)
            for (c in n.children()) walk(c)
        }
        for (n in nodes()) walk(n)
        return out
    }

    /** The first node showing [text]. */
    fun findByText(text: String): RecordedNode? = allNodes().firstOrNull { it.text == text }

    /**
     * Clicks the node showing [text] (or the nearest clickable node holding it), then recomposes what the
     * click changed. Returns false when no enabled handler was found.
     */
    fun click(text: String): Boolean {
        val target = findByText(text) ?: return false
        val clicked = target.performClick()
        recompose()
        return clicked
    }

    /** Types [value] into the text field showing [label] (or holding the node showing it), then recomposes. */
    fun type(label: String, value: String): Boolean {
        var n = findByText(label)
        while (n != null) {
            (n.elements().firstOrNull { it is UiEdit } as UiEdit?)?.let {
                ComposeCalls.invoke(it.onValueChange, value)
                recompose()
                return true
            }
            n = n.parent()
        }
        return false
    }

    companion object {
        private const val ROOT_KEY = 100

        /** The composition most recently started (the one MainActivity shows). */
        @JvmStatic
        var current: ComposeHost? = null
            private set

        private var active: ComposeHost? = null

        /** A state was read: the innermost restart scope being composed now observes it. */
        @JvmStatic
        fun recordRead(state: StateImpl) {
            val scope = active?.composer?.currentScope() ?: return
            scope.reads.add(state)
            state.observers.add(scope)
        }

        /** A state was written: every scope that read it is composed again. */
        @JvmStatic
        fun recordWrite(state: StateImpl) {
            for (o in ArrayList(state.observers)) o.invalidate()
        }

        /** Composes [content] at once and keeps the composition as the current one. */
        @JvmStatic
        fun setContent(context: Context?, content: Any): ComposeHost {
            current?.dispose()
            return ComposeHost(context, content).compose()
        }
    }
}
