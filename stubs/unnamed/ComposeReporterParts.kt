// Stand-in for Compose / Material pieces under invented names, next to the compose stand-in: painterResource and
// stringResource (Resources), ButtonDefaults (ButtonStyles, ButtonColorSet), PaddingValues (PaddingSpec),
// AnimatedContent and its transitions (Transitions, VisibilityTransitions, EnterExit, ContentTransform),
// Modifier.pointerInput (PointerInputs), the key-hash setter (NodeUpdates), Compose's State (StateValue), and
// further members of the compose stand-in's holders, as extensions: Button, rememberSaveable, matchParentSize,
// the theme's colours, the frame clock and its context keys.
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.CoroutineContext

/** Compose's State: a value read during composition. */
interface StateValue : ReadableState

object Resources {
    /** painterResource(id). */
    @JvmStatic
    fun painter(id: Int, composer: Any?, changed: Int): PainterStandIn = PainterStandIn(id)

    /** stringResource(id). */
    @JvmStatic
    fun string(composer: Any?, id: Int): String = AppTheme.string(composer, id)
}

/** PaddingValues(start, top, end, bottom) in dp. */
class PaddingSpec(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) {
    override fun toString(): String = "PaddingValues($start, $top, $end, $bottom)"
}

/** A button's container and content colours, enabled and disabled. */
class ButtonColorSet(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long,
)

object ButtonStyles {
    /** ButtonDefaults.ContentPadding: 24 dp across, 8 dp up and down. */
    @JvmField val contentPadding = PaddingSpec(24f, 8f, 24f, 8f)

    /** ButtonDefaults.buttonColors(container, content, disabledContainer, disabledContent). */
    @JvmStatic
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Any?, changed: Int) =
        ButtonColorSet(container, content, disabledContainer, disabledContent)
}

/** An enter or exit transition: the named effects it combines. */
class EnterExit(@JvmField val effects: List<String>) {
    fun plus(other: EnterExit): EnterExit = EnterExit(effects + other.effects)

    override fun toString(): String = effects.joinToString(" + ")
}

/** AnimatedContent's transform: how the new content enters and the old one leaves. */
class ContentTransform(@JvmField val enter: EnterExit, @JvmField val exit: EnterExit)

object VisibilityTransitions {
    @JvmStatic
    fun expand(): EnterExit = EnterExit(listOf("expandVertically"))

    @JvmStatic
    fun shrink(): EnterExit = EnterExit(listOf("shrinkVertically"))

    @JvmStatic
    fun fadeIn(spec: Any?, defaults: Int): EnterExit = EnterExit(listOf("fadeIn"))

    @JvmStatic
    fun fadeOut(spec: Any?, defaults: Int): EnterExit = EnterExit(listOf("fadeOut"))
}

object Transitions {
    /** The slide's default spring (no frames here). */
    @JvmField
    val DEFAULT: Any = "spring"

    @JvmStatic
    fun fadeIn(spec: Any?, defaults: Int): EnterExit = EnterExit(listOf("fadeIn"))

    @JvmStatic
    fun fadeOut(spec: Any?, defaults: Int): EnterExit = EnterExit(listOf("fadeOut"))

    /** enter togetherWith exit. */
    @JvmStatic
    fun togetherWith(enter: EnterExit, exit: EnterExit): ContentTransform = ContentTransform(enter, exit)

    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey) { state -> }: the
     * content for the current target, in a node of its own keyed by the target (no enter / exit frames).
     */
    @JvmStatic
    fun animatedContent(
        targetState: Any?, modifier: Any?, transitionSpec: Any?, contentAlignment: Any?, label: String?, contentKey: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        val c = composer as kh1
        c.startMovableGroup(-1, targetState)
        Emit.node(c, "AnimatedContent", modifier, { it.text = label }) { Emit.content(content, c, null, targetState) }
        c.end(false)
    }
}

object PointerInputs {
    /** Modifier.pointerInput(key, handler). */
    @JvmStatic
    fun pointerInput(modifier: Any?, key: Any?, handler: Any?): ModifierChain = ModifierChain.with(modifier, UiPointer(key, null, handler))
}

object NodeUpdates {
    /** Sets the compound key hash on the node when it is new or changed. */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Any?, setter: Any?, composer2: Any?) =
        KeyHashes.setCompositeKeyHash(hash, composer, setter, composer2)

    /** Asks for the node to be drawn again after its state changed; the stand-in draws nothing. */
    @JvmStatic
    fun refresh(node: Any?) {}

    /** Asks for the node to be measured again; nothing is laid out here. */
    @JvmStatic
    fun invalidate(node: Any?) {}
}

/** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding) { content }: a Button node. */
fun UiKit.button(
    onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    contentPadding: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
) {
    val c = composer as kh1
    Emit.node(c, "Button", ModifierChain.with(modifier, UiClick(onClick, enabled)), null) { Emit.content(content, c, null) }
}

/** An animation vector's copy. */
fun UiKit.copyVector(vector: AnimVector): AnimVector = vector.copy()

/** rememberSaveable(inputs) { init() }: kept in the slot table (no saved instance state here). */
fun LayoutWidgets.rememberSaveable(inputs: Array<Any?>, init: Callback0, composer: Any?): Any? {
    val c = composer as kh1
    var invalid = false
    for (input in inputs) invalid = c.changed(input) or invalid
    val cur = c.rememberedValue()
    if (!invalid && cur !== EmptyMarker.EMPTY) return cur
    val value = init()
    c.updateRememberedValue(value)
    return value
}

/** PaddingValues(horizontal = 12 dp), the vertical padding ([defaults] bit 2) left at its default, 0 dp. */
fun LayoutHelpers.defaultPadding(defaults: Int): PaddingSpec = PaddingSpec(12f, 0f, 12f, 0f)

/** BoxScope.matchParentSize() on the empty modifier. */
fun BoxScopeImpl.matchParentSize(): ModifierChain = ModifierChain.prop(null, "matchParentSize", true)

/** The app theme's colour scheme: the composition's LocalColorScheme. */
fun AppTheme.colors(composer: Any?): ColorScheme = (composer as kh1).consume(ColorSchemeLocal.key) as ColorScheme

val ColorScheme.onPrimary: Long get() = b
val ColorScheme.tertiary: Long get() = j
val ColorScheme.onTertiary: Long get() = k
val ColorScheme.error: Long get() = w
val ColorScheme.onError: Long get() = x

/** The coroutine context's frame clock, or one that gives a frame every 16 ms when it has none. */
fun ComposeHelpers.frameClock(context: CoroutineContext): MonotonicFrameClock =
    context[MonotonicFrameClock.Key] ?: FallbackFrameClock

/** The key of the infinite-animation policy an infinite animation's frames go through. */
val NodeSetters.frameClockKey: CoroutineContext.Key<InfiniteAnimationPolicy>
    get() = InfiniteAnimationPolicy.Key

/** The key of the duration scale animations read from their coroutine context. */
val Alignments.durationScaleKey: CoroutineContext.Key<DurationScale>
    get() = DurationScale.Key
