// Stand-in for the Compose runtime's Composer under all the names the code casts it to: the interfaces
// ComposerBase / Composer / Receiver and the classes kh1 / ComposerImpl / UiComposerImpl / GroupComposer / ComposeContext /
// Scope / ComposeContextImpl. kh1 (ComposerCore.kt) does all the work; the others are that one composer.
package unnamed

interface ComposerBase

interface Composer : ComposerBase

interface Receiver : Composer

open class ComposerImpl internal constructor(host: ComposeHost) : kh1(host)

open class UiComposerImpl internal constructor(host: ComposeHost) : ComposerImpl(host)

open class GroupComposer internal constructor(host: ComposeHost) : UiComposerImpl(host)

open class ComposeContext internal constructor(host: ComposeHost) : GroupComposer(host)

/** Also the DisposableEffectScope an effect is handed. */
open class Scope internal constructor(host: ComposeHost) : ComposeContext(host)

/** The one composer class that is made; every composer name above is a supertype of it. */
class ComposeContextImpl internal constructor(host: ComposeHost) : Scope(host)

/** A restart scope: the code stores its restart lambda in d / handler / block after endRestartGroup. */
open class RecomposeScopeBase internal constructor(internal val group: SlotGroup, internal val host: ComposeHost) {
    @JvmField var d: Any? = null
    @JvmField var handler: Any? = null
    @JvmField var block: Any? = null
    internal var invalid = false
    internal var attached = true
    internal val reads = LinkedHashSet<StateImpl>()

    internal fun restartLambda(): Any? = d ?: handler ?: block

    internal fun invalidate() {
        if (!attached) return
        invalid = true
        host.scheduleRecompose()
    }

    internal fun clearReads() {
        for (s in reads) s.observers.remove(this)
        reads.clear()
    }
}

/** The restart scope under the name the invented files use; the composer hands out this class. */
class RecomposeScopeImpl internal constructor(group: SlotGroup, host: ComposeHost) : RecomposeScopeBase(group, host)

/**
 * A value the composition hands around under the name ComposerValue: the empty-slot marker is one, and so is an
 * object that draws a drawable in the composition (its render is a composable).
 */
interface ComposerValue {
    fun render(drawable: Any?, composer: Any?, changed: Int)

    companion object {
        /** The selection adjustment a plain mouse drag uses. */
        @JvmField
        val DEFAULT_ADJUSTMENT: SelectionAdjustment = SelectionAdjustment.None
    }
}

/** The marker rememberedValue() returns for an empty slot, under all its names. */
class EmptyMarker private constructor() : ComposerValue {
    /** The empty marker draws nothing. */
    override fun render(drawable: Any?, composer: Any?, changed: Int) {}

    override fun toString() = "Empty"

    companion object {
        @JvmField val EMPTY = EmptyMarker()
    }
}

/** Composer.Empty under the R8 name. */
object ComposerEmpty {
    @JvmField val a: EmptyMarker = EmptyMarker.EMPTY
}

object EmptyComposable {
    @JvmField val a: EmptyMarker = EmptyMarker.EMPTY
    @JvmField val EMPTY: EmptyMarker = EmptyMarker.EMPTY
}

object ComposerDefaults {
    @JvmField val empty: EmptyMarker = EmptyMarker.EMPTY
}

object RememberSentinel {
    @JvmField val EMPTY: EmptyMarker = EmptyMarker.EMPTY
}

object ComposerSlots {
    @JvmField val empty: EmptyMarker = EmptyMarker.EMPTY
}

object Composables {
    @JvmField val Empty: EmptyMarker = EmptyMarker.EMPTY
}

/** RememberObserver: remembered values that want to know when they enter and leave the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
}
