// Stand-in for Material 3 under its R8 names: Text (MaterialText.b), painterResource (PainterResources.C), Icon (MaterialIcon.b), the colour
// scheme, typography and content-colour locals (LocalColorSchemeHolder.a -> ColorSchemeBase, LocalTypographyHolder.a -> TypographyBase, ContentColorLocal.a -> ComposeColor), sp (SpUnits) and
// surfaceColorAtElevation (SurfaceElevationColor.c).
package unnamed

object MaterialText {
    /** Text(text, modifier, color, autoSize, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
     *  textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style). */
    @JvmStatic
    fun b(
        text: String?, modifier: Any?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        Emit.text(composer, text, modifier)
    }
}

object PainterResources {
    /** painterResource(id). */
    @JvmStatic
    fun C(id: Int, composer: Any?, changed: Int): PainterStandIn = PainterStandIn(id)

    /** Whether the text field's start (or end) selection handle lies in the field's visible bounds. */
    @JvmStatic
    fun x(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean = manager.d?.h?.n() == true
}

object MaterialIcon {
    /** Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic
    fun b(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) {
        Emit.image(composer, "Icon", painter, contentDescription, modifier)
    }
}

object LocalColorSchemeHolder {
    /** LocalColorScheme. */
    @JvmField val a = CompositionLocal("LocalColorScheme") { ColorScheme.LIGHT }
}

object LocalTypographyHolder {
    /** LocalTypography. */
    @JvmField val a = CompositionLocal("LocalTypography") { TypographySet() }
}

object ContentColorLocal {
    /** LocalContentColor: black unless a provider above says otherwise. */
    @JvmField val a = CompositionLocal("LocalContentColor") { ComposeColor(Colors.argb(0xFF000000L)) }
}

object SpUnits {
    /** Int.sp */
    @JvmStatic
    fun s(value: Int): Long = Colors.sp(value.toFloat())

    /** Double.sp */
    @JvmStatic
    fun r(value: Double): Long = Colors.sp(value.toFloat())
}

object SurfaceElevationColor {
    /** surfaceColorAtElevation: the surface colour (no tonal elevation is drawn). */
    @JvmStatic
    fun c(colors: ColorSchemeBase, composer: Any?): Long = colors.p
}

/** ColorScheme, its fields in Material 3's declaration order, holding Material 3's baseline colours. */
open class ColorSchemeBase(c: LongArray) {
    @JvmField val a = c[0]; @JvmField val b = c[1]; @JvmField val c = c[2]; @JvmField val d = c[3]
    @JvmField val e = c[4]; @JvmField val f = c[5]; @JvmField val g = c[6]; @JvmField val h = c[7]
    @JvmField val i = c[8]; @JvmField val j = c[9]; @JvmField val k = c[10]; @JvmField val l = c[11]
    @JvmField val m = c[12]; @JvmField val n = c[13]; @JvmField val o = c[14]; @JvmField val p = c[15]
    @JvmField val q = c[16]; @JvmField val r = c[17]; @JvmField val s = c[18]; @JvmField val t = c[19]
    @JvmField val u = c[20]; @JvmField val v = c[21]; @JvmField val w = c[22]; @JvmField val x = c[23]
    @JvmField val y = c[24]; @JvmField val z = c[25]; @JvmField val A = c[26]; @JvmField val B = c[27]
    @JvmField val C = c[28]; @JvmField val D = c[29]; @JvmField val E = c[30]; @JvmField val F = c[31]
    @JvmField val G = c[32]; @JvmField val H = c[33]; @JvmField val I = c[34]; @JvmField val J = c[35]

    companion object {
        /** primary … surfaceDim of Material 3's baseline light scheme. */
        private val LIGHT = longArrayOf(
            0xFF6750A4, 0xFFFFFFFF, 0xFFEADDFF, 0xFF21005D, 0xFFD0BCFF, 0xFF625B71, 0xFFFFFFFF, 0xFFE8DEF8,
            0xFF1D192B, 0xFF7D5260, 0xFFFFFFFF, 0xFFFFD8E4, 0xFF31111D, 0xFFFEF7FF, 0xFF1D1B20, 0xFFFEF7FF,
            0xFF1D1B20, 0xFFE7E0EC, 0xFF49454F, 0xFF6750A4, 0xFF322F35, 0xFFF5EFF7, 0xFFB3261E, 0xFFFFFFFF,
            0xFFF9DEDC, 0xFF410E0B, 0xFF79747E, 0xFFCAC4D0, 0xFF000000, 0xFFFEF7FF, 0xFFF3EDF7, 0xFFECE6F0,
            0xFFE6E0E9, 0xFFF7F2FA, 0xFFFFFFFF, 0xFFDED8E1,
        )

        /** primary … surfaceDim of Material 3's baseline dark scheme. */
        private val DARK = longArrayOf(
            0xFFD0BCFF, 0xFF381E72, 0xFF4F378B, 0xFFEADDFF, 0xFF6750A4, 0xFFCCC2DC, 0xFF332D41, 0xFF4A4458,
            0xFFE8DEF8, 0xFFEFB8C8, 0xFF492532, 0xFF633B48, 0xFFFFD8E4, 0xFF141218, 0xFFE6E0E9, 0xFF141218,
            0xFFE6E0E9, 0xFF49454F, 0xFFCAC4D0, 0xFFD0BCFF, 0xFFE6E0E9, 0xFF322F35, 0xFFF2B8B5, 0xFF601410,
            0xFF8C1D18, 0xFFF9DEDC, 0xFF938F99, 0xFF49454F, 0xFF000000, 0xFF3B383E, 0xFF211F26, 0xFF2B2930,
            0xFF36343B, 0xFF1D1B20, 0xFF0F0D13, 0xFF141218,
        )

        internal fun lightValues(): LongArray = LongArray(LIGHT.size) { Colors.argb(LIGHT[it]) }

        internal fun darkValues(): LongArray = LongArray(DARK.size) { Colors.argb(DARK[it]) }
    }
}

/** Typography: displayLarge … labelSmall in Material 3's order, each a TextStyle with its font size. */
open class TypographyBase {
    @JvmField val a = TextStyle(Colors.sp(57f)); @JvmField val b = TextStyle(Colors.sp(45f)); @JvmField val c = TextStyle(Colors.sp(36f))
    @JvmField val d = TextStyle(Colors.sp(32f)); @JvmField val e = TextStyle(Colors.sp(28f)); @JvmField val f = TextStyle(Colors.sp(24f))
    @JvmField val g = TextStyle(Colors.sp(22f)); @JvmField val h = TextStyle(Colors.sp(16f)); @JvmField val i = TextStyle(Colors.sp(14f))
    @JvmField val j = TextStyle(Colors.sp(16f)); @JvmField val k = TextStyle(Colors.sp(14f)); @JvmField val l = TextStyle(Colors.sp(12f))
    @JvmField val m = TextStyle(Colors.sp(14f)); @JvmField val n = TextStyle(Colors.sp(12f)); @JvmField val o = TextStyle(Colors.sp(11f))
}
