// Stand-in for Compose's modifier factories under their R8 names: sizes (LayoutSizeModifiers), clip (ClipModifier), background (BackgroundModifiers),
// shapes (RoundedCornerShapes), border and Color(argb) (BorderColorFactories), padding and RectangleShape (PaddingHelpers), weight (RowColumnScopeWeight, LayoutWeightElement), offset (p70),
// drawBehind (DrawBehindModifier). Each adds a named element to the chain; nothing is measured or drawn.
package unnamed

object LayoutSizeModifiers {
    /** fillMaxHeight(). */
    @JvmField val b: ModifierChain = ModifierChain.prop(null, "fillMaxHeight", 1.0f)

    /** fillMaxSize(). */
    @JvmField val c: ModifierChain = ModifierChain.prop(null, "fillMaxSize", 1.0f)

    /** size(size). */
    @JvmStatic
    fun f(modifier: Any?, size: Float): ModifierChain = ModifierChain.prop(modifier, "size", size)

    /** size(width, height). */
    @JvmStatic
    fun g(modifier: Any?, width: Float, height: Float): ModifierChain = ModifierChain.prop(modifier, "size", "$width x $height")

    /** width(width). */
    @JvmStatic
    fun j(modifier: Any?, width: Float): ModifierChain = ModifierChain.prop(modifier, "width", width)

    /** height(height). */
    @JvmStatic
    fun c(modifier: Any?, height: Float): ModifierChain = ModifierChain.prop(modifier, "height", height)

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun b(modifier: Any?, fraction: Float): ModifierChain = ModifierChain.prop(modifier, "fillMaxWidth", fraction)
}

object ClipModifier {
    /** clip(shape). */
    @JvmStatic
    fun l(modifier: Any?, shape: Any?): ModifierChain = ModifierChain.prop(modifier, "clip", shape)
}

object BackgroundModifiers {
    /** background(color, shape). */
    @JvmStatic
    fun r(modifier: Any?, color: Long, shape: Any?): ModifierChain = ModifierChain.prop(modifier, "background", color)
}

object RoundedCornerShapes {
    /** CircleShape. */
    @JvmField val a = ShapeStandIn("CircleShape")

    /** RoundedCornerShape(50%). */
    @JvmStatic
    fun a(): ShapeStandIn = ShapeStandIn("RoundedCornerShape(50%)")

    /** RoundedCornerShape(size). */
    @JvmStatic
    fun b(size: Float): ShapeStandIn = ShapeStandIn("RoundedCornerShape($size)")

    /** RoundedCornerShape(topStart, topEnd) with the other corners defaulted. */
    @JvmStatic
    fun d(topStart: Float, topEnd: Float, defaults: Int): ShapeStandIn = ShapeStandIn("RoundedCornerShape($topStart, $topEnd, 0, 0)")
}

object BorderColorFactories {
    /** border(width, color, shape). */
    @JvmStatic
    fun x(modifier: Any?, width: Float, color: Long, shape: Any?): ModifierChain = ModifierChain.prop(modifier, "border", width)

    /** Color(argb). */
    @JvmStatic
    fun e(argb: Long): Long = Colors.argb(argb)

    /** Color(red, green, blue, alpha, colorSpace), each 0..1; every colour space packs as sRGB here. */
    @JvmStatic
    fun c(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: Any?): Long {
        fun part(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
        return Colors.argb((part(alpha) shl 24) or (part(red) shl 16) or (part(green) shl 8) or part(blue))
    }

    /** Intrinsics.areEqual. */
    @JvmStatic
    fun u(first: Any?, second: Any?): Boolean = first == second

    /** The connection samples' browser contents (composable singletons): the mirrored phone, and the two app windows. */
    @JvmField val d: ContentLambda = ContentLambda(-1085001, ContentLambda3(0), false)

    @JvmField val g: ContentLambda = ContentLambda(-1085003, ContentLambda3(3), false)
}

object PaddingHelpers {
    /** ContentScale.Fit's factor for a source size in a destination size (packed floats): the smaller ratio. */
    @JvmStatic
    fun t(src: Long, dst: Long): Float = minOf(
        java.lang.Float.intBitsToFloat((dst shr 32).toInt()) / java.lang.Float.intBitsToFloat((src shr 32).toInt()),
        java.lang.Float.intBitsToFloat(dst.toInt()) / java.lang.Float.intBitsToFloat(src.toInt()),
    )

    /** RectangleShape. */
    @JvmField val j = ShapeStandIn("RectangleShape")

    /** padding(all). */
    @JvmStatic
    fun S(modifier: Any?, all: Float): ModifierChain = ModifierChain.prop(modifier, "padding", all)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun T(modifier: Any?, horizontal: Float, vertical: Float): ModifierChain =
        ModifierChain.prop(modifier, "padding", "$horizontal, $vertical")

    /** padding(horizontal, vertical) with defaults. */
    @JvmStatic
    fun U(modifier: Any?, horizontal: Float, vertical: Float, defaults: Int): ModifierChain = T(modifier, horizontal, vertical)

    /** padding(start, top, end, bottom) with defaults. */
    @JvmStatic
    fun W(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierChain =
        ModifierChain.prop(modifier, "padding", "$start, $top, $end, $bottom")
}

/** LayoutWeightElement(weight, fill). */
open class LayoutWeightElement(@JvmField val weight: Float, @JvmField val fill: Boolean) : ModifierChain(listOf(UiProp("weight", weight)))

object RowColumnScopeWeight {
    /** RowScope / ColumnScope weight(weight). */
    @JvmStatic
    fun a(weight: Float): LayoutWeightElement = LayoutWeightElement(weight, true)
}

object p70 {
    /** notifyFocusedRect: tells the input session where the focused text is; this host has no input method to tell. */
    @JvmStatic
    fun D(state: LegacyTextFieldState, value: TextFieldValue, offsetMapping: p13?) {}

    /** offset(x, y). */
    @JvmStatic
    fun F(modifier: Any?, x: Float, y: Float): ModifierChain = ModifierChain.prop(modifier, "offset", "$x, $y")

    /** requireLayoutNode(): the layout node stand-in, which is never laid out. */
    @JvmStatic
    fun N(node: Any?): ComposeLayoutNode = ComposeLayoutNode
}

object DrawBehindModifier {
    /** drawBehind(onDraw). */
    @JvmStatic
    fun l(modifier: Any?, onDraw: Any?): ModifierChain = ModifierChain.prop(modifier, "drawBehind", onDraw)
}
