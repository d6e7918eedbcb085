// Stand-in for Compose foundation's BasicTextField / CoreTextField pieces under invented names: the keyboard
// options (TextInputOptions, SizeHolder = KeyboardType, LineLimit = ImeAction, TextPolicy = ImeOptions with its
// ImeMode), the side effect that keeps the field's value state in step (ContentHolder), the restart lambda
// (ContentState), the core text field (TextRenderer) and the inner field's captured state (SuspendState with the
// types it holds); a DpSize packer (Sizes); an overlay's host, effect and restart lambda (ContentHost, OverlayEffect,
// ScopeCallback); and the composable a ComposableWrapper repeats (ComposableFactory). A field is recorded as a
// TextField node showing its text; there is no keyboard, cursor or layout.
package unnamed

/** KeyboardOptions as the text field reads it: the keyboard type's value. */
class TextInputOptions(@JvmField val value: Int)

/** KeyboardActions. */
interface TextAlignment

/** The cursor brush. */
interface Brush

/** A boxed KeyboardType. */
class SizeHolder {
    @JvmField var value: Int = 0
}

/** A boxed ImeAction. */
class LineLimit private constructor(@JvmField val value: Int) {
    companion object {
        @JvmStatic
        fun of(value: Int): LineLimit = LineLimit(value)
    }
}

/** The platform's IME options. */
enum class ImeMode { DEFAULT }

/** ImeOptions: single line, capitalization, auto-correct, keyboard type, IME action and the platform's options. */
class TextPolicy(
    @JvmField val singleLine: Boolean,
    @JvmField val capitalization: Int,
    @JvmField val autoCorrect: Boolean,
    @JvmField val keyboardType: Int,
    @JvmField val imeAction: Int,
    @JvmField val mode: ImeMode,
) {
    companion object {
        @JvmField val DEFAULT = TextPolicy(false, 0, true, 1, 1, ImeMode.DEFAULT)
    }
}

object Sizes {
    /** DpSize(width, height), packed as two floats. */
    @JvmStatic
    fun of(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The side effect (kind 7) that puts the field's current value [sink] into its value state [holder]. */
class ContentHolder(@JvmField val kind: Int) : NoArgProducer {
    @JvmField var sink: Sink2? = null
    @JvmField var holder: ReadableState? = null

    override fun invoke(): Any? {
        val state = holder as MutableState
        if (state.getValue() != sink) state.setValue(sink)
        return Unit
    }
}

/** ContentLayout.renderContent's restart lambda: the call again with the same arguments. */
class ContentState : Function2<Any?, Any?, Any?> {
    @JvmField var text: String? = null
    @JvmField var content: UnaryFunction? = null
    @JvmField var modifier: Modifier2? = null
    @JvmField var enabled: Boolean = false
    @JvmField var overflow: TextOverflowValue? = null
    @JvmField var style: TextInputOptions? = null
    @JvmField var align: TextAlignment? = null
    @JvmField var singleLine: Boolean = false
    @JvmField var maxLines: Int = 0
    @JvmField var minLines: Int = 0
    @JvmField var scope: Scope2? = null
    @JvmField var block: UnaryFunction? = null
    @JvmField var flow: FlowHolder? = null
    @JvmField var shape: Brush? = null
    @JvmField var contentLambda: ContentLambda? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ContentLayout.renderContent(
            text, content, modifier, enabled, overflow, style, align, singleLine, maxLines, minLines, scope, block, flow,
            shape, contentLambda, composer as Composer, RecomposeFlags.updateChangedFlags(1),
        )
        return Unit
    }
}

object TextRenderer {
    /** CoreTextField: a TextField node showing the value's text, with its modifier. */
    @JvmStatic
    fun renderTextField(
        value: Sink2,
        onValueChange: UnaryFunction,
        modifier: Modifier2,
        style: TextOverflowValue,
        visualTransformation: Scope2,
        onTextLayout: UnaryFunction,
        interactionSource: FlowHolder,
        cursorBrush: Brush,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        imeOptions: TextPolicy,
        keyboardActions: TextAlignment,
        enabled: Boolean,
        decorationBox: ContentLambda,
        composer: Any?,
        changed: Int,
        changed1: Int,
    ) {
        Emit.node(composer, "TextField", modifier, { it.text = value.text.text }, null)
    }
}

/** The state a text field's inner field is drawn from. */
interface ScreenState

interface EventSink

interface ContentScope

/** One of the modifiers the inner field is laid out with. */
interface ModifierState : rr2

interface BufferSink

interface Handle

/** The inner text field's captured state; composed (with the composer and changed flags) it emits the field's core. */
class SuspendState : Function2<Any?, Any?, Any?> {
    @JvmField var owner: TextOverflowValue? = null
    @JvmField var label: Label? = null
    @JvmField var count: Int = 0
    @JvmField var index: Int = 0
    @JvmField var flag: Boolean = false
    @JvmField var state: ScreenState? = null
    @JvmField var eventSink: EventSink? = null
    @JvmField var scope: ContentScope? = null
    @JvmField var modifier0: ModifierState? = null
    @JvmField var modifier1: ModifierState? = null
    @JvmField var modifier2: ModifierState? = null
    @JvmField var modifier3: ModifierState? = null
    @JvmField var bufferSink: BufferSink? = null
    @JvmField var holder: TextHolder? = null
    @JvmField var resumed: Boolean = false
    @JvmField var handle: Handle? = null
    @JvmField var coroutineScope: kotlinx.coroutines.CoroutineScope? = null
    @JvmField var waiter: UnaryFunction? = null
    @JvmField var block: Block? = null
    @JvmField var context: RenderContext? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val modifier = ModifierChain.of(modifier0).then(modifier1).then(modifier2).then(modifier3)
        Emit.node(composer, "TextFieldCore", modifier, null, null)
        return Unit
    }
}

/** What shows an overlay. */
interface ContentHost

/** The overlay's effect while it shows: this host opens no overlay windows, so it has nothing to wait for. */
class OverlayEffect(
    @JvmField val value: MutableValue,
    @JvmField val owner: OverlayContent,
    completion: kotlin.coroutines.Continuation<*>?,
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** Restart lambdas switched by [kind]; 16 composes an OverlayContent again. */
class ScopeCallback(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var owner: Any? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            16 -> (owner as OverlayContent).render(composer as Composer, RecomposeFlags.updateChangedFlags(1))
            else -> throw IllegalStateException("ScopeCallback $kind")
        }
        return Unit
    }
}

object ComposableFactory {
    /** A column holding [title] and the [code] content, with its modifier. */
    @JvmStatic
    fun render(
        content: Any?,
        modifier: Modifier2?,
        onSelection: UnaryFunction?,
        colors: ColorSet?,
        title: String?,
        onNext: UnaryFunction?,
        code: ContentLambda?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        Emit.node(composer, "Column", modifier, null) {
            if (title != null) Emit.text(composer, title, null)
            Emit.content(code, composer)
        }
    }
}
