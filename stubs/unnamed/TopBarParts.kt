// Stand-ins for the Material 3 top app bar pieces that DropdownPopupContent (the single-row bar) uses under invented
// names: the bar's parameters (DropdownMenuState, with its scroll offset), text styles (TextAppearance), the
// composer's empty slot (SlotDefaults), animateColorAsState (ColorAnimations) with the motion token it is given
// (MotionTokens), rememberComposableLambda (ComposableBlocks) and the title lambda (SecureFlagIcon 2), draggable
// (DragAxis, DragStartHandler, Draggables; onDelta StateCallback 29, onDragStopped DragStopBlock), rememberUpdatedState
// (StateMemory), the background drawer (BackgroundDrawer 0), semantics (SemanticsModifiers, SemanticsBlock 25), the
// bar's touch blocker (PointerHandlers), currentCompositeKeyHash (CompositionKeys), clipToBounds and
// windowInsetsPadding (ContentFactory, FlowOps), the shadow (ShadowState, ShadowModifierBlock 0), the bar's height
// (HeightProvider), TopAppBarLayout (DropdownPainter with PainterOptions) and the restart lambda (RestartLambda 7).
// The bar is recorded as a node; nothing is measured or drawn.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** A text style: its font size in sp. */
class TextAppearance(@JvmField val fontSize: Float)

/** The bar's parameters; [heightOffset] (0 down to -expandedHeight) is how far a scroll has collapsed it. */
class DropdownMenuState(
    @JvmField val modifier: Recv,
    @JvmField val title: ComposableBlock?,
    @JvmField val colorSet: ColorSet,
    @JvmField val expandedHeight: Float,
) {
    @JvmField var popupLayout: PopupLayout? = null
    @JvmField var windowInsets: InsetValues? = null
    @JvmField var leading: ComposableBlock? = null
    @JvmField var trailing: ComposableBlock? = null
    @JvmField var titleStyle: TextAppearance? = null
    @JvmField var subtitleStyle: TextAppearance? = null
    @JvmField var heightOffset: Float = 0f

    /** Moves the offset by [delta], kept between fully collapsed and fully expanded. */
    fun scrollBy(delta: Float) {
        heightOffset = (heightOffset + delta).coerceIn(-expandedHeight, 0f)
    }
}

object SlotDefaults {
    @JvmField val EMPTY: EmptyMarker = EmptyMarker.EMPTY
}

enum class MotionTokens { DefaultEffects }

object ColorAnimations {
    /** animateColorAsState: a remembered state of the colour (a packed long); it takes the target at once. */
    @JvmStatic
    fun animate(target: Long, spec: Any?, composer: Any?): BooleanStateHolder =
        Emit.remember(composer) { StateImpl(target) }.also { it.setValue(target) }
}

object ComposableBlocks {
    /** rememberComposableLambda: the block is kept in the caller's slot and takes the newest lambda. */
    @JvmStatic
    fun remember(key: Int, block: Any?, composer: Any?): ComposableBlock {
        val c = composer as kh1
        val cur = c.rememberedValue()
        if (cur is ComposableBlock) {
            cur.update(block)
            return cur
        }
        return ComposableBlock(key, block, true).also { c.updateRememberedValue(it) }
    }
}

/** Kind 2: the bar's title content, the state's title. */
class SecureFlagIcon(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var state: DropdownMenuState? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        state?.title?.invoke(composer, 0)
        return Unit
    }
}

enum class DragAxis { Vertical, Horizontal }

interface DragStartHandler

object Draggables {
    @JvmField val NO_OP: DragStartHandler = object : DragStartHandler {}

    /** Modifier.draggable(state, orientation, …, onDragStopped): recorded on the modifier. */
    @JvmStatic
    fun draggable(modifier: Any?, state: DraggableState, reverse: Boolean, enabled: Boolean, onDragStopped: ComposeFunction3?, mask: Int): Recv =
        ModifierChain.prop(modifier, "draggable", state)
}

/** Kind 29: the bar's onDelta, a drag step moves its scroll offset. */
class StateCallback(@JvmField val kind: Int) : UnaryFunction {
    @JvmField var state: DropdownMenuState? = null

    override fun invoke(p1: Any?): Any? {
        state!!.scrollBy((p1 as Number).toFloat())
        return Unit
    }
}

/** onDragStopped (called with the scope, the velocity and the caller's frame): the bar settles fully open or shut. */
class DragStopBlock(@JvmField val state: DropdownMenuState, completion: Any?) : ComposeFunction3 {
    override fun invoke(scope: Any?, velocity: Any?, continuation: Any?): Any? {
        val s = state
        s.heightOffset = if (s.heightOffset < -s.expandedHeight / 2) -s.expandedHeight else 0f
        return Unit
    }
}

object StateMemory {
    /** rememberUpdatedState(value). */
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: Any?): MutableStateHolder = SnapshotStateKt.C(value, composer)
}

/** Kind 0: draws the background in the colour its state holds (nothing is drawn here). */
class BackgroundDrawer(@JvmField val kind: Int) : UnaryFunction {
    @JvmField var colorState: BooleanStateHolder? = null

    override fun invoke(p1: Any?): Any? = Unit
}

/** Kind 25: the bar's semantics (a traversal group); nothing to set here. */
class SemanticsBlock(@JvmField val kind: Int) : UnaryFunction {
    override fun invoke(p1: Any?): Any? = Unit
}

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Any?, mergeDescendants: Boolean, properties: UnaryFunction): Recv =
        ModifierChain.prop(modifier, "semantics", properties)
}

object PointerHandlers {
    /** Takes the bar's touches so they do not reach what is behind it. */
    @JvmField val DEFAULT = PointerInputEventHandler {}
}

object CompositionKeys {
    @JvmStatic
    fun keyHash(composer: Any?): Int = (composer as kh1).compoundKeyHash.toInt()
}

object ContentFactory {
    @JvmStatic
    fun clipContent(modifier: Any?): Recv = ModifierChain.prop(modifier, "clipToBounds", true)
}

object FlowOps {
    @JvmStatic
    fun windowInsetsPadding(modifier: Any?, insets: InsetValues?): Recv = ModifierChain.prop(modifier, "windowInsetsPadding", insets)
}

/** A shadow: its elevation in dp. */
class ShadowState(@JvmField val elevation: Float)

/** Kind 0: applies [shadow] to a modifier. */
class ShadowModifierBlock(@JvmField val kind: Int) {
    @JvmField var shadow: ShadowState? = null
}

/** The bar's height now: expanded height plus the scroll offset. */
class HeightProvider : FloatSupplier {
    @JvmField var state: DropdownMenuState? = null

    override fun invoke(): Float = state!!.expandedHeight + state!!.heightOffset
}

class PainterOptions

object DropdownPainter {
    @JvmField val DEFAULTS = PainterOptions()

    /** TopAppBarLayout: one TopAppBar node with the leading content, the title and the trailing content. */
    @JvmStatic
    fun draw(
        modifier: Any?, height: FloatSupplier, containerColor: Long, contentColor: Long, dividerColor: Long, borderColor: Long,
        leading: ComposableBlock?, titleStyle: TextAppearance?, subtitleStyle: TextAppearance?, onSubtitle: Supplier0?,
        trailing: ComposableBlock?, title: ComposableBlock, barHeight: Float, composer: Any?, changed: Int,
    ) {
        Emit.node(composer, "TopAppBar", modifier, { it.handlers.add(UiProp("height", height.invoke())) }) {
            leading?.invoke(composer, 0)
            title.invoke(composer, 0)
            trailing?.invoke(composer, 0)
        }
    }
}

/** Kind 7: composes the bar again with the same state. */
class RestartLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var owner: DropdownPopupContent? = null
    @JvmField var state: DropdownMenuState? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        owner!!.Content(state!!, composer as Receiver, 1)
        return Unit
    }
}
