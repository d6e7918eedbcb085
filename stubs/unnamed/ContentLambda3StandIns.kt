// Stand-in for the Compose pieces ContentLambda3 reaches under invented names: Box's policy (Providers), Row's
// policy (ShapeProvider), graphicsLayer (Modifiers.size), padding (ModifierFactory), RowScope.weight (Weights),
// Material's Text (TextComposable) and HorizontalDivider (Divider), ComposeUiNode.Companion (WizardTheme), the
// AndroidView holder its view setters reach (ViewHolderStandIn), and the joined entries of two library folds
// (ListEntry, AttributeEntry).
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

object Providers {
    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic
    fun provides(alignment: Any?, propagateMinConstraints: Boolean): LayoutPolicy = BoxMeasurePolicy(alignment, propagateMinConstraints)
}

object ShapeProvider {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    @JvmStatic
    fun rememberShape(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): RowLayoutPolicy = RowMeasurePolicy(arrangement, alignment)
}

object Modifiers {
    /** graphicsLayer(scaleX, scaleY, …): only the scale is kept. */
    @JvmStatic
    fun size(
        modifier: Any?, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shadow: Long, shape: Any?,
        clip: Boolean, ambient: Long, spot: Long, defaults: Int,
    ): Modifier2 = ModifierChain.prop(modifier, "scale", "$scaleX x $scaleY")
}

object ModifierFactory {
    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun padding(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier2 =
        PaddingModifiers.paddingEdges(modifier, start, top, end, bottom, defaults)

    /** padding(all). */
    @JvmStatic
    fun sized(modifier: Any?, all: Float): Modifier2 = ModifierChain.prop(modifier, "padding", all)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun paddingSymmetric(modifier: Any?, horizontal: Float, vertical: Float): Modifier2 =
        PaddingModifiers.padding(modifier, horizontal, vertical)
}

object Weights {
    /** RowScope.weight(weight). */
    @JvmStatic
    fun weight(weight: Float): Modifier2 = LayoutWeightElement(weight, true)
}

object TextComposable {
    /** Material's Text. */
    @JvmStatic
    fun Text(
        text: String?, modifier: Any?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        Emit.text(composer, text, modifier)
    }
}

object Divider {
    /** HorizontalDivider(). */
    @JvmStatic
    fun draw(composer: Any?, changed: Int) = Dividers.divider(null, composer, changed)
}

/** ComposeUiNode's companion (its constructor and setters are NodeFactories / SemanticsKeys here). */
class WizardTheme private constructor() {
    companion object {
        @JvmField val COMPANION = WizardTheme()
    }
}

/** The view an AndroidView's node holds: it keeps the values its setters hand over. */
class ViewHolderStandIn(context: Context) : View(context) {
    var lifecycleOwner: LifecycleOwner? = null
    var savedStateRegistryOwner: SavedStateRegistryOwner? = null
    var resetBlock: Any? = null
    var updateBlock: Any? = null
    var releaseBlock: Any? = null
    var modifier: Any? = null
    var density: Density? = null

    companion object {
        private var current: ViewHolderStandIn? = null

        /** The view of the node being updated (nodes are not laid out here, so one view serves them all). */
        @JvmStatic
        fun of(node: Any?): ViewHolderStandIn = current ?: ViewHolderStandIn(AppContext.context).also { current = it }
    }
}

/** An entry of a list folded into ", "-joined text. */
interface ListEntry

/** An attribute of a rendered header value. */
interface AttributeEntry

/** A composable lambda (composer, changed) under the name LabelContentLambda implements. */
interface AxisSource : Function2<Any?, Any?, Any?>
