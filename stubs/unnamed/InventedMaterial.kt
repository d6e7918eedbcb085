// Stand-in for Material 3 and Compose resources under the invented names the decompiled files give them: Text
// (TextViews, TextWidgets, TextComposables, BasicTexts), Icon (IconViews, Icons), Divider (Dividers),
// painterResource / stringResource (MockResources, StringResources, UiUtils), sp (TextUnits, Units), font weights
// and colours (FontWeightValue, FontWeights, ColorValues, TextStyles), and the theme locals (ColorSchemeLocal,
// TypographyLocal, ColorPaletteLocal, ThemeLocals, TypeScaleLocals) with what they hand out (ColorScheme, Typography,
// TypographySet, ColorPalette).
package unnamed

/** Text(text, modifier, color, autoSize, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
 *  textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style): one Text node. */
object TextViews {
    @JvmStatic
    fun text(
        text: String?, modifier: Any?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        Emit.text(composer, text, modifier)
    }
}

object TextWidgets {
    @JvmStatic
    fun text(
        text: String?, modifier: Any?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        Emit.text(composer, text, modifier)
    }
}

object TextComposables {
    @JvmStatic
    fun text(
        text: String?, modifier: Any?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        Emit.text(composer, text, modifier)
    }
}

object BasicTexts {
    @JvmStatic
    fun text(
        text: String?, modifier: Any?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        Emit.text(composer, text, modifier)
    }
}

/** Icon(painter, contentDescription, modifier, tint). */
object IconViews {
    @JvmStatic
    fun icon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) {
        Emit.image(composer, "Icon", painter, contentDescription, modifier)
    }
}

object Icons {
    @JvmStatic
    fun icon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) {
        Emit.image(composer, "Icon", painter, contentDescription, modifier)
    }
}

object Dividers {
    /** HorizontalDivider(modifier). */
    @JvmStatic
    fun divider(modifier: Any?, composer: Any?, changed: Int) {
        Emit.leaf(composer, "Divider", modifier)
    }
}

object MockResources {
    @JvmStatic
    fun painterResource(id: Int, composer: Any?, changed: Int): PainterStandIn = PainterStandIn(id)

    // realme UI's mock bars and rows, under this name (the app's; see RealmeMock).
    @JvmStatic
    fun realmeStatusBar(composer: Any?, changed: Int) = RealmeMock.statusBar(composer)

    @JvmStatic
    fun realmeTitleBar(title: String, composer: Any?, changed: Int) = RealmeMock.titleBar(title, composer)

    @JvmStatic
    fun realmeIconRow(label: String, value: String?, icon: Int?, tint: Long, highlighted: Boolean, composer: Any?, changed: Int, defaults: Int) =
        RealmeMock.iconRow(label, value, icon, tint, highlighted, composer)

    @JvmStatic
    fun realmeInfoRow(label: String, value: String, highlighted: Boolean, composer: Any?, changed: Int, defaults: Int) =
        RealmeMock.infoRow(label, value, highlighted, composer)

    @JvmStatic
    fun stringResource(composer: Any?, id: Int): String = AppTheme.string(composer, id)
}

object StringResources {
    @JvmStatic
    fun painter(id: Int, composer: Any?, changed: Int): PainterStandIn = PainterStandIn(id)

    @JvmStatic
    fun string(composer: Any?, id: Int): String = AppTheme.string(composer, id)

    @JvmStatic
    fun get(composer: Any?, id: Int): String = AppTheme.string(composer, id)

    @JvmStatic
    fun stringResource(composer: Any?, id: Int): String = AppTheme.string(composer, id)

    @JvmStatic
    fun J(composer: Any?, id: Int): String = AppTheme.string(composer, id)

    /** stringResource(id, formatArgs). */
    @JvmStatic
    fun format(id: Int, args: Array<Any?>, composer: Any?): String = AppTheme.string(composer, id, args)

    /** Text(label, modifier). */
    @JvmStatic
    fun drawLabel(label: String?, modifier: Any?, composer: Any?, changed: Int) {
        Emit.text(composer, label, modifier)
    }
}

object UiUtils {
    @JvmStatic
    fun stringResource(composer: Any?, id: Int): String = AppTheme.string(composer, id)

    /** A framework RectF as Compose's Rect. */
    @JvmStatic
    fun toBounds(rect: android.graphics.RectF): Bounds = Bounds(rect.left, rect.top, rect.right, rect.bottom)

    /** Color(argb). */
    @JvmStatic
    fun color(argb: Long): Long = Colors.argb(argb)

    /** The FAQ's question with its answer (the app's; see faqItem). */
    @JvmStatic
    fun faqItem(question: String, answer: Any?, composer: Any?, changed: Int) = unnamed.faqItem(question, answer, composer)
}

object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = Colors.sp(value.toFloat())

    @JvmStatic
    fun spInt(value: Int): Long = Colors.sp(value.toFloat())

    @JvmStatic
    fun spFromInt(value: Int): Long = Colors.sp(value.toFloat())

    @JvmStatic
    fun spDouble(value: Double): Long = Colors.sp(value.toFloat())

    @JvmStatic
    fun spFromDouble(value: Double): Long = Colors.sp(value.toFloat())
}

object Units {
    @JvmStatic
    fun sp(value: Int): Long = Colors.sp(value.toFloat())
}

object FontWeightValue {
    @JvmField val titleWeight: FontWeight = FontWeight.MEDIUM
}

object FontWeights {
    @JvmField val strong: FontWeight = FontWeight.SEMI_BOLD
}

object ColorValues {
    @JvmField val black: Long = Colors.argb(0xFF000000L)
    @JvmField val white: Long = Colors.argb(0xFFFFFFFFL)
    @JvmField val primary: Long = ColorScheme.LIGHT.a
    @JvmField val secondary: Long = ColorScheme.LIGHT.s

    /** Color.copy(alpha). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Colors.withAlpha(color, alpha)
}

/** The text colours of a two-line item: primary for the title, secondary for the subtitle. */
object TextStyles {
    @JvmField val primary: Long = ColorScheme.LIGHT.q
    @JvmField val secondary: Long = ColorScheme.LIGHT.s

    /** TextStyle's resolveDefaults: the style with its unspecified values set (the direction changes none here). */
    @JvmStatic
    fun resolveDefaults(style: TextStyleInfo, direction: Direction): TextStyleInfo = style.withDefaults()
}

/** The colour scheme the theme local hands out, with the readable names the Kotlin files read. */
class ColorScheme internal constructor(c: LongArray) : ColorSchemeBase(c) {
    val primary get() = a
    val background get() = n
    val surface get() = p
    val onSurface get() = q
    val onSurfaceVariant get() = s
    val outline get() = A

    companion object {
        @JvmField val LIGHT: ColorScheme = ColorScheme(ColorSchemeBase.lightValues())
        @JvmField val DARK: ColorScheme = ColorScheme(ColorSchemeBase.darkValues())
    }
}

open class Typography internal constructor() : TypographyBase() {
    val subtitle get() = h
    val caption get() = l
}

class TypographySet internal constructor() : Typography() {
    val titleStyle get() = h
}

/** The colours the app's widgets reach through ColorPaletteLocal. */
class ColorPalette internal constructor(scheme: ColorSchemeBase) {
    val iconTint: Long = scheme.s

    companion object {
        @JvmField val outline: Long = ColorScheme.LIGHT.A
    }
}

object ColorSchemeLocal {
    @JvmField val key: CompositionLocal = LocalColorSchemeHolder.a
}

object TypographyLocal {
    @JvmField val key: CompositionLocal = LocalTypographyHolder.a
}

object ColorPaletteLocal {
    @JvmField val key = CompositionLocal("LocalColorPalette") { ColorPalette(it?.consume(ColorSchemeLocal.key) as? ColorSchemeBase ?: ColorScheme.LIGHT) }
}

/** The local of the app's type scale (TypeScale, one text style per TextRole). */
object TypeScaleLocals {
    @JvmField val local = CompositionLocal("LocalTypeScale") { TypeScale }
}

object ThemeLocals {
    /** The app's dark-theme setting (DarkTheme's value); 0 follows the device. */
    @JvmField val darkThemeKey = CompositionLocal("LocalDarkTheme") { 0 }
}

/** A text style under the name the slot layout's default goes by. */
interface LayoutStyle

/** ProvideTextStyle(defaultStyle) { content }: the content is composed as it is (styles are not applied). */
object SlotLayout {
    @JvmField val defaultStyle: TextStyle = TextStyle(Colors.sp(14f))

    @JvmStatic
    fun render(content: Any?, composer: Any?, changed: Int) {
        ComposeCalls.invoke(content, composer, 6)
    }
}
