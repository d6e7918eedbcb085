// Stand-in for Compose's modifier factories under the invented names the decompiled files give them: sizes
// (SizeModifiers), padding (PaddingModifiers, LayoutHelpers), background / clip / drawBehind / graphicsLayer
// (Backgrounds, CommonOps, Clips, DrawModifiers, GraphicsModifiers), clickable (ModifierFactories, ClickModifiers),
// weight and alignment elements (WeightModifier, HorizontalAlignModifier), insets (InsetModifiers) and shapes
// (Shapes). Each adds a named element to the chain; clickable keeps its handler.
package unnamed

object SizeModifiers {
    @JvmField val FILL_MAX_SIZE: ModifierChain = ModifierChain.prop(null, "fillMaxSize", 1.0f)

    @JvmStatic
    fun fillMaxWidth(modifier: Any?, fraction: Float): ModifierChain = ModifierChain.prop(modifier, "fillMaxWidth", fraction)

    @JvmStatic
    fun fillWidth(modifier: Any?, fraction: Float): ModifierChain = fillMaxWidth(modifier, fraction)

    @JvmStatic
    fun width(modifier: Any?, width: Float): ModifierChain = ModifierChain.prop(modifier, "width", width)

    @JvmStatic
    fun height(modifier: Any?, height: Float): ModifierChain = ModifierChain.prop(modifier, "height", height)

    @JvmStatic
    fun size(modifier: Any?, size: Float): ModifierChain = ModifierChain.prop(modifier, "size", size)

    @JvmStatic
    fun size(modifier: Any?, width: Float, height: Float): ModifierChain = ModifierChain.prop(modifier, "size", "$width x $height")
}

object PaddingModifiers {
    /** RectangleShape. */
    @JvmField val defaultShape = ShapeStandIn("RectangleShape")

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: Any?, horizontal: Float, vertical: Float): ModifierChain =
        ModifierChain.prop(modifier, "padding", "$horizontal, $vertical")

    @JvmStatic
    fun paddingSymmetric(modifier: Any?, horizontal: Float, vertical: Float, defaults: Int): ModifierChain =
        padding(modifier, horizontal, vertical)

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun paddingEdges(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierChain =
        ModifierChain.prop(modifier, "padding", "$start, $top, $end, $bottom")
}

object LayoutHelpers {
    @JvmField val rectangleShape = ShapeStandIn("RectangleShape")

    @JvmStatic
    fun padding(modifier: Any?, horizontal: Float, vertical: Float): ModifierChain = PaddingModifiers.padding(modifier, horizontal, vertical)

    @JvmStatic
    fun paddingAll(modifier: Any?, all: Float): ModifierChain = ModifierChain.prop(modifier, "padding", all)

    @JvmStatic
    fun paddingSymmetric(modifier: Any?, horizontal: Float, vertical: Float): ModifierChain =
        PaddingModifiers.padding(modifier, horizontal, vertical)

    @JvmStatic
    fun paddingWithDefaults(modifier: Any?, horizontal: Float, vertical: Float, defaults: Int): ModifierChain =
        PaddingModifiers.padding(modifier, horizontal, vertical)

    @JvmStatic
    fun paddingWithDefaults(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierChain =
        PaddingModifiers.paddingEdges(modifier, start, top, end, bottom, defaults)

    /** AnimatedVisibility(visible) { content }: the content is there while visible (no enter/exit frames). */
    @JvmStatic
    fun animatedVisibility(
        visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val c = composer as kh1
        if (visible) {
            c.startReplaceGroup(1)
            Emit.node(c, "AnimatedVisibility", modifier, null) { Emit.content(content, c, c) }
            c.end(false)
        } else {
            c.startReplaceGroup(2)
            c.end(false)
        }
    }
}

object LayoutModifiers {
    /** fillMaxSize(). */
    @JvmStatic
    fun fill(modifier: Any?): ModifierChain = ModifierChain.prop(modifier, "fillMaxSize", 1.0f)
}

object Backgrounds {
    @JvmStatic
    fun background(modifier: Any?, color: Long, shape: Any?): ModifierChain = ModifierChain.prop(modifier, "background", color)

    /** The HiOS "My phone" page's card content (the app's; see HiosCards). */
    @JvmField val MY_PHONE_CARD: Any = HiosCards.MY_PHONE_CARD
}

object CommonOps {
    @JvmStatic
    fun background(modifier: Any?, color: Long, shape: Any?): ModifierChain = ModifierChain.prop(modifier, "background", color)
}

object Clips {
    @JvmStatic
    fun clip(modifier: Any?, shape: Any?): ModifierChain = ModifierChain.prop(modifier, "clip", shape)
}

object DrawModifiers {
    @JvmStatic
    fun drawBehind(modifier: Any?, onDraw: Any?): ModifierChain = ModifierChain.prop(modifier, "drawBehind", onDraw)
}

object GraphicsModifiers {
    /** graphicsLayer { block }. */
    @JvmStatic
    fun layer(modifier: Any?, block: Any?): ModifierChain = ModifierChain.prop(modifier, "graphicsLayer", block)
}

object InsetModifiers {
    @JvmStatic
    fun statusBarsPadding(modifier: Any?): ModifierChain = ModifierChain.prop(modifier, "statusBarsPadding", true)
}

object ModifierFactories {
    /** clickable(enabled, onClickLabel, role, onClick); a set bit 0 of [defaults] leaves it enabled. */
    @JvmStatic
    fun clickable(modifier: Any?, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Any?, defaults: Int): ModifierChain =
        ModifierChain.with(modifier, UiClick(onClick, enabled || (defaults and 1) != 0))

    /** A modifier that hands layout results to [callback]: nothing is laid out, so it is only kept. */
    @JvmStatic
    fun withCallback(modifier: Any?, callback: Any?): ModifierChain = ModifierChain.prop(modifier, "onPlaced", callback)
}

object ClickModifiers {
    @JvmStatic
    fun clickable(modifier: Any?, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Any?, defaults: Int): ModifierChain =
        ModifierFactories.clickable(modifier, enabled, onClickLabel, role, onClick, defaults)
}

/** LayoutWeightElement under its invented name. */
class WeightModifier(weight: Float, fill: Boolean) : LayoutWeightElement(weight, fill)

/** HorizontalAlignElement, the element of ColumnScope.align(alignment); the code sets [alignment] after making it. */
class HorizontalAlignModifier : ModifierChain(emptyList()) {
    @JvmField var alignment: Any? = null

    override val elements: List<Any> get() = listOf(UiProp("align", alignment))
}

object Shapes {
    @JvmField val circle = ShapeStandIn("CircleShape")
    @JvmField val CIRCLE = ShapeStandIn("CircleShape")

    @JvmStatic
    fun rounded(size: Float): ShapeStandIn = ShapeStandIn("RoundedCornerShape($size)")
}
