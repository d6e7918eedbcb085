package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.fentedor.plain.enums.ButtonSize
import com.fentedor.plain.enums.ButtonType

/**
 * The parts of ErrorReporter's composables that their bodies hand on: the restart lambdas that compose a function
 * again with the arguments it last had, the content lambdas of its buttons, cards and rows, the mock phone's
 * colours, the app's text roles and type scale, and the wizard's video panel (the tutorial preview).
 */

/** The mock phone screens' text colours. */
object ShotColors {
    @JvmField val foreground: Long = Colors.fromArgb(4280361249L)
    @JvmField val muted: Long = Colors.fromArgb(4286611584L)
}

/** The app's text roles, smallest first; styleFor maps each to the type scale in this order. */
enum class TextRole { EXTRA_SMALL, SMALL, MEDIUM, LARGE, EXTRA_LARGE, HUGE }

/** The app's type scale: one text style per role. */
object TypeScale {
    @JvmField val extraSmall = TextStyleSpec(TextUnits.spInt(11))
    @JvmField val small = TextStyleSpec(TextUnits.spInt(13))
    @JvmField val medium = TextStyleSpec(TextUnits.spInt(15))
    @JvmField val large = TextStyleSpec(TextUnits.spInt(18))
    @JvmField val extraLarge = TextStyleSpec(TextUnits.spInt(22))
    @JvmField val huge = TextStyleSpec(TextUnits.spInt(28))
}

/** The expand arrow's rotation (kind 2): turned half round while expanded. */
class LayerLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField var flag: Boolean = false

    override fun invoke(scope: Any?): Any? {
        (scope as GraphicsLayerScope).rotationZ = if (flag) 180f else 0f
        return Unit
    }
}

/** Canvas drawings in [color]: the progress ring (kind 8) and the expand chevron (kind 9); the stand-in canvas keeps no drawing. */
class CanvasLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField var color: Long = 0L

    override fun invoke(scope: Any?): Any? = Unit
}

class ArrowRestart : (Any?, Any?) -> Any? {
    @JvmField var expanded: Boolean = false
    @JvmField var color: Long = 0L

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ErrorReporter.expandArrow(expanded, color, composer as Composer, RecomposeFlags.updateChangedFlags(1))
        return Unit
    }
}

/** The plain button's label: a progress ring while loading, otherwise the text in the content colour. */
class ButtonContent : ComposeFunction3 {
    @JvmField var loading: Boolean = false
    @JvmField var type: ButtonType? = null
    @JvmField var size: ButtonSize? = null
    @JvmField var contentColor: Long = 0L
    @JvmField var text: String = ""

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val impl = composer as ComposerImpl
        if (loading) {
            impl.startReplaceGroup(-1330421163)
            ErrorReporter.progressIndicator(contentColor, impl, 0)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-1330318036)
            val fontSize = TextUnits.spInt(if (size == ButtonSize.SMALL) 14 else 16)
            TextWidgets.text(
                text, null, contentColor, null, fontSize, FontWeights.strong, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, impl, 0, 0, 0,
            )
            impl.endGroup(false)
        }
        return Unit
    }
}

class ButtonRestart : (Any?, Any?) -> Any? {
    @JvmField var text: String = ""
    @JvmField var onClick: Callback0? = null
    @JvmField var modifier: Modifier? = null
    @JvmField var type: ButtonType? = null
    @JvmField var size: ButtonSize? = null
    @JvmField var loading: Boolean = false
    @JvmField var enabled: Boolean = false
    @JvmField var changed: Int = 0
    @JvmField var defaults: Int = 0

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ErrorReporter.plainButton(
            text, onClick!!, modifier, type, size, loading, enabled, composer as Composer,
            RecomposeFlags.updateChangedFlags(this.changed or 1), defaults,
        )
        return Unit
    }
}

/** Restart lambdas of composables that take a colour: kind 4 is the progress ring. */
class ColorRestartLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var color: Long = 0L

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ErrorReporter.progressIndicator(color, composer as Composer, RecomposeFlags.updateChangedFlags(1))
        return Unit
    }
}

/** How far a task has come: [done] of [total] steps. */
class ProgressValue(@JvmField val done: Long, @JvmField val total: Long) {
    val percent: Int
        get() = if (total <= 0L) 0 else (done * 100L / total).toInt()

    override fun toString(): String = "ProgressValue($done/$total)"
}

/** A task's progress as state that the status line shows. */
class ProgressHolder {
    @JvmField val state: StateImpl = StateImpl(ProgressValue(0L, 0L))
}

/** The status line's formatters (kind 11: the default, the percentage done). */
class FormatterLambda(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @JvmField var holder: ProgressHolder? = null

    override fun invoke(value: Any?, composer: Any?, changed: Any?): Any? = "${(value as ProgressValue).percent}%"
}

/** Restart lambdas of the status line (kind 8). */
class StatusRestartLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var holder: ProgressHolder? = null
    @JvmField var formatter: Callback3? = null
    @JvmField var changed: Int = 0

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ErrorReporter.statusText(holder!!, formatter, composer as Composer, RecomposeFlags.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

/** Restart lambdas of composables that take a title (kind 3: the mock top bar). */
class TitleRestartLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var title: String = ""

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ErrorReporter.shotTopBar(title, composer as Composer, RecomposeFlags.updateChangedFlags(1))
        return Unit
    }
}

/** Restart lambdas of composables that take a title and subtitle (kind 1: the mock list item). */
class PairRestartLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var title: String = ""
    @JvmField var subtitle: String = ""

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ErrorReporter.shotListItem(title, subtitle, composer as Composer, RecomposeFlags.updateChangedFlags(1))
        return Unit
    }
}

/** A mock settings row: its icon in [color], then the title over the subtitle. */
class RowContent : (Any?, Any?) -> Any? {
    @JvmField var highlighted: Boolean = false
    @JvmField var icon: Int = 0
    @JvmField var color: Long = 0L
    @JvmField var title: String = ""
    @JvmField var subtitle: String = ""

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val impl = composer as ComposerImpl
        val root = EmptyModifier.instance
        val modifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(root, 1.0f), 12.0f, 2.0f)
        Emit.node(impl, "Row", modifier, { it.policy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, impl, 48) }) {
            Icons.icon(Resources.painter(icon, impl, 0), null, SizeModifiers.size(root, 18.0f), color, impl, 440, 0)
            LayoutWidgets.spacer(impl, SizeModifiers.width(root, 10.0f))
            ErrorReporter.shotListItem(title, subtitle, impl, 0)
        }
        return Unit
    }
}

/** A card's content (kinds 7 and 8): the wrapped composable lambda. */
class CardContentLambda(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @JvmField var content: ContentLambda? = null

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        content!!.invoke(composer, 6)
        return Unit
    }
}

class RowRestart : (Any?, Any?) -> Any? {
    @JvmField var title: String = ""
    @JvmField var subtitle: String = ""
    @JvmField var icon: Int = 0
    @JvmField var color: Long = 0L
    @JvmField var highlighted: Boolean = false
    @JvmField var changed: Int = 0
    @JvmField var defaults: Int = 0

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ErrorReporter.shotRow(
            title, subtitle, icon, color, highlighted, composer as Composer, RecomposeFlags.updateChangedFlags(this.changed or 1), defaults,
        )
        return Unit
    }
}

/** A mock section header (kind 3): its text, in the strong weight when highlighted. */
class HeaderContentLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var highlighted: Boolean = false
    @JvmField var text: String = ""

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val impl = composer as ComposerImpl
        TextWidgets.text(
            text, LayoutHelpers.paddingSymmetric(EmptyModifier.instance, 8.0f, 6.0f), ShotColors.muted, null, TextUnits.spInt(12),
            if (highlighted) FontWeights.strong else null, null, 0L, null, null, 0L, 0, false, 1, 0, null, impl, 0, 0, 0,
        )
        return Unit
    }
}

/** Restart lambdas of section headers (kind 0: the mock section). */
class HeaderRestartLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var text: String = ""
    @JvmField var highlighted: Boolean = false
    @JvmField var changed: Int = 0
    @JvmField var defaults: Int = 0

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ErrorReporter.shotSection(text, highlighted, composer as Composer, RecomposeFlags.updateChangedFlags(this.changed or 1), defaults)
        return Unit
    }
}

/** Restart lambdas of status bars (kind 0: the mock phone's). */
class StatusBarRestartLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ErrorReporter.shotStatusBar(composer as Composer, RecomposeFlags.updateChangedFlags(1))
        return Unit
    }
}

/** Restart lambdas of composables without arguments: 16 the wizard's video section, 17 the tutorial preview. */
class RestartLambdas(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (kind) {
            16 -> ErrorReporter.wizardVideoSection(c, RecomposeFlags.updateChangedFlags(1))
            17 -> ErrorReporter.tutorialPreview(c, RecomposeFlags.updateChangedFlags(1))
        }
        return Unit
    }
}

/** rememberSaveable initial values (kind 8: collapsed, false). */
class SaveableInit(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = States.mutable(false)
}

/** The wizard's video panel: the animated tutorial preview. */
val CommonOps.videoPanel: ContentLambda
    get() = WizardPanels.videoPanel

object WizardPanels {
    @JvmField val videoPanel = ContentLambda(-1942213561, { _: Any?, composer: Any?, _: Any? ->
        ErrorReporter.tutorialPreview(composer as Composer, 0)
    }, false)
}

/** Writes [value] to the settings store under [store]'s key. */
suspend fun CommonOps.writeValue(store: KeyValueStore, value: Any) = store.write(value)

/** The saved address, once written, is also the address of the mirror settings last read. */
fun ComposeHelpers.rememberPairing(pairing: PairingKey?) {
    val s = MirrorState.settings.value ?: return
    MirrorState.settings.value = MirrorSettings(s.deg, pairing, s.sslEnabled, s.wifiOnly, s.screenMirrorMode, s.turnScreenOffOnStart)
}

/** Lambdas over one state: 16 flips it (the video section's expanded flag), 17 to 19 read it (the preview's phase, paused flag and counter). */
class StateReadLambda(@JvmField val kind: Int) : () -> Any? {
    lateinit var state: MutableValue

    override fun invoke(): Any? {
        if (kind == 16) {
            state.setValue(!(state.getValue() as Boolean))
            return Unit
        }
        return state.getValue()
    }
}
