package unnamed

import android.os.Build
import com.fentedor.plaincast.R

/*
 * The mock phone screens' building blocks (MockPhoneScreens draws each phone maker's settings pages with
 * them): status, title and search bars, rows and cards in each maker's style, the tap hint and the guide's
 * header, body (the pager over the pages of the device's maker), actions and footer. A row called with
 * `true` is the one the guide points at: it is marked "highlighted".
 */

/** One settings row: its label, value and second line, with its icon. */
private fun mockRow(composer: Any?, label: String, value: String?, second: String?, icon: Int?, highlighted: Boolean, modifier: Any? = null) {
    val c = composer as kh1
    Emit.node(c, "Row", modifier, { if (highlighted) it.handlers.add(UiProp("testTag", "highlighted")) }) {
        c.startReplaceGroup(1)
        if (icon != null) Emit.image(c, "Icon", PainterStandIn(icon), null, null)
        c.endReplaceGroup()
        Emit.text(c, label, null)
        c.startReplaceGroup(2)
        if (value != null) Emit.text(c, value, null)
        if (second != null) Emit.text(c, second, null)
        c.endReplaceGroup()
    }
}

private fun statusBar(composer: Any?, time: String?) =
    Emit.node(composer, "StatusBar", null, { it.text = time ?: "12:00" }, null)

private fun searchBar(composer: Any?) = Emit.node(composer, "SearchBar", null, null, null)

private fun titleBar(composer: Any?, title: String?) {
    val c = composer as kh1
    Emit.node(c, "TopBar", null, null) {
        Emit.image(c, "Icon", PainterStandIn(R.drawable.shot_back), null, null)
        c.startReplaceGroup(1)
        if (title != null) Emit.text(c, title, null)
        c.endReplaceGroup()
    }
}

/** A card holding [content] (a composable lambda of the card's column). */
private fun card(composer: Any?, content: Any?) {
    val c = composer as kh1
    Emit.node(c, "Card", null, null) { ComposeCalls.invoke(content, la2.INSTANCE, c, 6) }
}

object PixelMock {
    @JvmStatic fun statusBar(composer: Any?, changed: Int) = statusBar(composer, null)

    @JvmStatic fun searchBar(composer: Any?, changed: Int) = searchBar(composer)

    @JvmStatic
    fun settingsRow(label: String, value: String?, icon: Int?, highlighted: Boolean, composer: Any?, changed: Int, defaults: Int) =
        mockRow(composer, label, value, null, icon, highlighted)
}

object MiuiMock {
    @JvmStatic fun statusBar(x: Int, y: Int, composer: Any?, time: String?) = statusBar(composer, time)

    @JvmStatic fun searchBar(composer: Any?, changed: Int) = searchBar(composer)

    @JvmStatic
    fun titleBar(title: String, back: Boolean, composer: Any?, changed: Int, defaults: Int) = titleBar(composer, title)

    @JvmStatic
    fun row(
        label: String, value: String?, second: String?, icon: Int?, iconBackground: Long, highlighted: Boolean, chevron: Boolean,
        composer: Any?, changed: Int, defaults: Int,
    ) = mockRow(composer, label, value, second, icon, highlighted)
}

object HarmonyMock {
    @JvmStatic fun statusBar(composer: Any?, changed: Int) = statusBar(composer, null)

    @JvmStatic fun titleBar(composer: Any?, changed: Int) = titleBar(composer, AppTheme.string(composer, R.string.mock_about))

    @JvmStatic fun card(content: Any?, composer: Any?, changed: Int) = card(composer, content)

    @JvmStatic fun divider(composer: Any?, changed: Int) = Dividers.divider(null, composer, changed)

    @JvmStatic fun gap(composer: Any?, changed: Int) = Spacers.verticalSpace(8f, composer, changed)

    @JvmStatic
    fun row(label: String, value: String?, highlighted: Boolean, chevron: Boolean, composer: Any?, changed: Int, defaults: Int) =
        mockRow(composer, label, value, null, null, highlighted)

    @JvmStatic
    fun iconRow(
        tint: Long, label: String, icon: Int, value: String?, indent: Float, highlighted: Boolean, composer: Any?, changed: Int,
        defaults: Int,
    ) = mockRow(composer, label, value, null, icon, highlighted)
}

object HiosMock {
    @JvmStatic fun statusBar(composer: Any?, changed: Int) = statusBar(composer, null)

    @JvmStatic fun searchBar(composer: Any?, changed: Int) = searchBar(composer)

    @JvmStatic fun card(content: Any?, composer: Any?, changed: Int) = card(composer, content)

    @JvmStatic
    fun row(label: String, value: String?, icon: Int?, tint: Long, highlighted: Boolean, composer: Any?, changed: Int, defaults: Int) =
        mockRow(composer, label, value, null, icon, highlighted)
}

object OneUiMock {
    @JvmStatic fun statusBar(composer: Any?, changed: Int) = statusBar(composer, null)

    @JvmStatic fun titleBar(title: String, composer: Any?, changed: Int) = titleBar(composer, title)

    @JvmStatic fun infoRow(label: String, value: String, composer: Any?, changed: Int) = mockRow(composer, label, value, null, null, false)

    @JvmStatic
    fun listRow(label: String, highlighted: Boolean, composer: Any?, changed: Int, defaults: Int) =
        mockRow(composer, label, null, null, null, highlighted)

    @JvmStatic
    fun tile(label: String, subtitle: String, icon: Int, tint: Long, highlighted: Boolean, composer: Any?, changed: Int, defaults: Int) =
        mockRow(composer, label, null, subtitle, icon, highlighted)
}

object OriginMock {
    @JvmStatic fun statusBar(composer: Any?, changed: Int) = statusBar(composer, null)

    @JvmStatic fun searchBar(composer: Any?, changed: Int) = searchBar(composer)

    @JvmStatic fun titleBar(title: String, composer: Any?, changed: Int) = titleBar(composer, title)

    @JvmStatic
    fun row(
        label: String, icon: Int?, tint: Long, value: String?, subtitle: String?, highlighted: Boolean, composer: Any?, changed: Int,
        defaults: Int,
    ) = mockRow(composer, label, value, subtitle, icon, highlighted)
}

/** realme UI's bars and rows (MockResources.realme… lead here). */
object RealmeMock {
    @JvmStatic fun statusBar(composer: Any?) = statusBar(composer, null)

    @JvmStatic fun titleBar(title: String, composer: Any?) = titleBar(composer, title)

    @JvmStatic
    fun iconRow(label: String, value: String?, icon: Int?, tint: Long, highlighted: Boolean, composer: Any?) =
        mockRow(composer, label, value, null, icon, highlighted)

    @JvmStatic
    fun infoRow(label: String, value: String, highlighted: Boolean, composer: Any?) = mockRow(composer, label, value, null, null, highlighted)
}

object MockCommon {
    /** The hint over the row to tap seven times. */
    @JvmStatic
    fun tapHint(text: String, modifier: Any?, composer: Any?, changed: Int) =
        Emit.node(composer, "Text", modifier, { it.text = text; it.handlers.add(UiProp("testTag", "tapHint")) }, null)

    @JvmStatic
    fun chevron(color: Long, composer: Any?, changed: Int) = Emit.image(composer, "Icon", PainterStandIn(R.drawable.chevron_right), null, null)

    /** A row of four signal bars drawn by [content], each handed its colour. */
    @JvmStatic
    fun detailIcon(modifier: Any?, content: Any?, composer: Any?, changed: Int) {
        val c = composer as kh1
        Emit.node(c, "Row", modifier, null) {
            for (i in 0 until 4) ComposeCalls.invoke(content, BackgroundMethodHandler(if (i < 3) ThemeColors.ACCENT_E else ThemeColors.ACCENT_C), c, 6)
        }
    }
}

/** A signal bar's colour: what MockPhoneScreens 1 draws. */
class BackgroundMethodHandler(@JvmField val color: Long)

/** What a guide page keeps clear at its bottom: the scaffold's bottom padding. */
interface FooterProvider {
    fun bottomInset(): Float
}

/** A canvas draw lambda (DrawScope) -> Unit. */
interface DrawFunction : Function1<Any?, Any?>

/** The Origin OS logo's drawing (kind 2): nothing is drawn. */
class DrawLambdas(@JvmField val kind: Int) : DrawFunction {
    override fun invoke(scope: Any?): Any? = Unit
}

/** A developer-options switch, on or off. */
object ToggleRows {
    @JvmStatic
    fun toggleItem(on: Boolean, composer: Any?, changed: Int) =
        Emit.node(composer, "Switch", null, { it.handlers.add(UiToggle(on, false, null)) }, null)
}

object PixelPalette {
    @JvmField val CARD_COLOR: Long = Colors.argb(0xFFF1F3F4L)
    @JvmField val CARD_SHAPE: Any = Shapes.rounded(16f)
    @JvmField val ON_SURFACE: Long = Colors.argb(0xFF1F1F1FL)
}

object MiuiPalette {
    @JvmField val AVATAR_BACKGROUND: Long = Colors.argb(0xFFFF6F00L)
    @JvmField val DEVICE_ICON_BACKGROUND: Long = Colors.argb(0xFF2196F3L)
    @JvmField val SIM_ICON_BACKGROUND: Long = Colors.argb(0xFF4CAF50L)
    @JvmField val WLAN_ICON_BACKGROUND: Long = Colors.argb(0xFF03A9F4L)
}

object MiuiTextPalette {
    @JvmField val PRIMARY: Long = Colors.argb(0xFF000000L)
    @JvmField val SECONDARY: Long = Colors.argb(0xFF8C8C8CL)
}

object HarmonyIcons {
    @JvmField val KEY: Long = Colors.argb(0xFF4CAF50L)
    @JvmField val BATTERY: Long = Colors.argb(0xFF8BC34AL)
    @JvmField val STORAGE: Long = Colors.argb(0xFF2196F3L)
}

object HiosPalette {
    @JvmField val TEXT: Long = Colors.argb(0xFF1A1A1AL)
    @JvmField val SIM_ICON_TINT: Long = Colors.argb(0xFF00BCD4L)
    @JvmField val BLUETOOTH_ICON_TINT: Long = Colors.argb(0xFF3F51B5L)
}

object OneUiPalette {
    @JvmField val TEXT: Long = Colors.argb(0xFF000000L)
    @JvmField val CARD_BACKGROUND: Long = Colors.argb(0xFFFFFFFFL)
    @JvmField val ABOUT_TINT: Long = Colors.argb(0xFF9E9E9EL)
    @JvmField val CARE_TINT: Long = Colors.argb(0xFF26A69AL)
    @JvmField val UPDATE_TINT: Long = Colors.argb(0xFF7E57C2L)
    @JvmField val WELLBEING_TINT: Long = Colors.argb(0xFF66BB6AL)
}

object OriginPalette {
    @JvmField val TEXT: Long = Colors.argb(0xFF222222L)
    @JvmField val BADGE_TEXT: Long = Colors.argb(0xFF415FFFL)
    @JvmField val FINGERPRINT_ICON_TINT: Long = Colors.argb(0xFFFF7043L)
    @JvmField val NAV_ICON_TINT: Long = Colors.argb(0xFF42A5F5L)
    @JvmField val SYSTEM_ICON_TINT: Long = Colors.argb(0xFF78909CL)
}

object BarDimensions {
    @JvmField val HEIGHT: Float = 3f
    @JvmField val VERTICAL_PADDING: Float = 1f
}

/** The cards' contents (composable singletons over MockPhoneScreens' card bodies). */
object HarmonyCards {
    @JvmField val FIRST_CARD: ContentLambda = ContentLambda(-1390005, MockPhoneScreens(5), false)
    @JvmField val SECOND_CARD: ContentLambda = ContentLambda(-1390006, MockPhoneScreens(6), false)
}

object HiosCards {
    @JvmField val FIRST_CARD: ContentLambda = ContentLambda(-1390019, MockPhoneScreens(19), false)
    @JvmField val SECOND_CARD: ContentLambda = ContentLambda(-1390020, MockPhoneScreens(20), false)

    /** The "My phone" page's card: the device rows. */
    @JvmField val MY_PHONE_CARD: ContentLambda = ContentLambda(-1390022, MockPhoneScreens(22), false)
}

object IconContents {
    @JvmField val ICON_SIGNAL: ContentLambda = ContentLambda(-1390001, MockPhoneScreens(1), false)
}

/** The FAQ's answers (composable singletons over ContentLambda3's answer bodies). */
object FaqAnswers {
    @JvmField val OPEN = ContentLambda(-3390023, ContentLambda3(23), false)
    @JvmField val WIFI = ContentLambda(-3390024, ContentLambda3(24), false)
    @JvmField val RECONNECT = ContentLambda(-3390025, ContentLambda3(25), false)
    @JvmField val PRIVACY = ContentLambda(-3390026, ContentLambda3(26), false)
    @JvmField val CERT = ContentLambda(-3390027, ContentLambda3(27), false)
    @JvmField val TESLA = ContentLambda(-3390028, ContentLambda3(28), false)
    @JvmField val STUTTER = ContentLambda(-3390029, ContentLambda3(29), false)
    @JvmField val HEAT = ContentLambda(-3390030, answer(R.string.faq_heat_a), false)
    @JvmField val SCREEN_SLEEP = ContentLambda(-3390031, answer(R.string.faq_screen_sleep_a), false)
    @JvmField val TOUCH = ContentLambda(-3390032, answer(R.string.faq_touch_a), false)
    @JvmField val VIBRATE = ContentLambda(-3390033, answer(R.string.faq_vibrate_a), false)

    /** An answer's body as ContentLambda3 23-29 write theirs: its text. */
    private fun answer(text: Int) = { composer: Any?, changed: Any? ->
        val c = composer as ComposerImpl
        val flags = changed as Int
        if (c.shouldExecute(flags and 1, (flags and 3) != 2)) answerText(text, c, 0) else c.skipToGroupEnd()
        Unit
    }
}

/** The FAQ's question: its text, clicked to show or hide [answer]. */
internal fun faqItem(question: String, answer: Any?, composer: Any?) {
    val c = composer as kh1
    val open = Emit.remember(c) { StateImpl(false) }
    Emit.node(c, "Column", null, null) {
        Emit.node(c, "Text", null, {
            it.text = question
            it.handlers.add(UiClick({ open.value = !(open.value as Boolean) }, true))
        }, null)
        c.startReplaceGroup(1)
        if (open.value as Boolean) ComposeCalls.invoke(answer, c, 6)
        c.endReplaceGroup()
    }
}

/**
 * The guide to turning on Developer options: the header, the pager over the pages of this device's maker
 * (LambdaWrapper 1), the Back / Next actions, and the footer.
 */
object DevOptionsGuide {
    /** The guide's pager: the maker's pages, then the Developer options switch. */
    @JvmField val pager = ScreenPager(4)

    /** MockPhoneScreens ids of each maker's pages: its settings list, the way to the build number, the build number. */
    @JvmStatic
    fun skinPages(manufacturer: String = Build.MANUFACTURER ?: ""): IntArray = when (manufacturer.lowercase()) {
        "xiaomi", "redmi", "poco" -> intArrayOf(27, 28, 29)
        "huawei", "honor" -> intArrayOf(10, 7, 7)
        "tecno", "infinix", "itel" -> intArrayOf(21, 23, 23)
        "vivo", "iqoo" -> intArrayOf(25, 26, 24)
        "realme", "oppo", "oneplus" -> intArrayOf(12, 11, 13)
        "samsung" -> intArrayOf(15, 14, 16)
        else -> intArrayOf(18, 17, 17)
    }

    /** Page [index]: the maker's page, or the Developer options switch turned on as the last page. */
    @JvmStatic
    fun page(index: Int, composer: Any?) {
        val pages = skinPages()
        val id = if (index < pages.size) pages[index] else 8
        ComposeCalls.invoke(MockPhoneScreens(id), la2.INSTANCE, composer, 0)
    }

    /** Past the last page: the switch still off. */
    @JvmStatic
    fun placeholder(composer: Any?) = ComposeCalls.invoke(MockPhoneScreens(9), la2.INSTANCE, composer, 0)

    /** The pager: the current page, through LambdaWrapper 1. */
    @JvmStatic
    fun body(composer: Any?, changed: Int) {
        val c = composer as kh1
        Emit.node(c, "Pager", null, { it.handlers.add(UiProp("testTag", "page ${pager.currentPage() + 1} of ${pager.pageCount}")) }) {
            val page = pager.page.value as Int
            c.startMovableGroup(0x50414745, page)
            LambdaWrapper(1).invoke(null, page, c, 0)
            c.end(false)
        }
    }

    /** Back and Next under the pager. */
    @JvmStatic
    fun actions(composer: Any?, changed: Int) {
        val c = composer as kh1
        val page = pager.page.value as Int
        Emit.node(c, "Row", null, null) {
            Emit.node(c, "Button", null, {
                it.text = "<"
                it.handlers.add(UiClick({ pager.page.value = (page - 1).coerceAtLeast(0) }, page > 0))
            }, null)
            Emit.node(c, "Button", null, {
                it.text = ">"
                it.handlers.add(UiClick({ pager.page.value = (page + 1).coerceAtMost(pager.pageCount - 1) }, page < pager.pageCount - 1))
            }, null)
        }
    }
}

/** The guides' header and footer. */
object GuideScreens {
    @JvmStatic
    fun header(composer: Any?, changed: Int) = Emit.node(composer, "Header", null, { it.text = AppTheme.string(composer, R.string.app_name) }, null)

    @JvmStatic
    fun verticalSpace(height: Float, composer: Any?, changed: Int) = Spacers.verticalSpace(height, composer, changed)

    /** The space the scaffold keeps at the bottom ([footer]'s inset; none by default). */
    @JvmStatic
    fun footer(footer: FooterProvider?, composer: Any?, changed: Int, defaults: Int) =
        Spacers.verticalSpace(footer?.bottomInset() ?: 0f, composer, 0)
}
