package unnamed


/**
 * The settings list row: an icon or leading content, the title with its subtitle, the current value and a
 * trailing content, laid out in one row. The row's click comes with its modifier.
 */
object SettingRows {
    @JvmStatic
    fun settingRow(
        modifier: Any?,
        highlighted: Boolean,
        title: String,
        subtitle: String?,
        value: String?,
        iconRes: Int?,
        leading: Any?,
        trailingIcon: Any?,
        dense: Boolean,
        enabled: Boolean,
        trailing: Any?,
        composer: Any?,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val c = composer as kh1
        c.startRestartGroup(0x53524F57)
        Emit.node(c, "Row", modifier, { if (!enabled) it.handlers.add(UiProp("enabled", false)) }) {
            c.startReplaceGroup(1)
            if (iconRes != null) Emit.image(c, "Icon", PainterStandIn(iconRes), null, null)
            c.endReplaceGroup()
            c.startReplaceGroup(2)
            Emit.content(leading, c)
            c.endReplaceGroup()
            Emit.node(c, "Column", null, null) {
                Emit.text(c, title, null)
                c.startReplaceGroup(3)
                if (subtitle != null) Emit.text(c, subtitle, null)
                c.endReplaceGroup()
            }
            c.startReplaceGroup(4)
            if (value != null) Emit.text(c, value, null)
            c.endReplaceGroup()
            c.startReplaceGroup(5)
            Emit.content(trailingIcon, c)
            Emit.content(trailing, c)
            c.endReplaceGroup()
        }
        c.endRestartGroup()?.block = { nc: Any?, _: Any? ->
            settingRow(
                modifier, highlighted, title, subtitle, value, iconRes, leading, trailingIcon, dense, enabled, trailing,
                nc, changed or 1, changed1, defaults,
            )
        }
    }
}

/** A settings section: its rows stacked in a card. */
object SettingsCard {
    @JvmStatic
    fun render(content: Any?, composer: Any?, changed: Int) {
        val c = composer as kh1
        c.startRestartGroup(0x72683262)
        Emit.node(c, "Card", null, null) { Emit.content(content, c) }
        c.endRestartGroup()?.block = { nc: Any?, _: Any? -> render(content, nc, changed or 1) }
    }
}

/**
 * A screen of the app below the main one, on the colour scheme's background: a top bar with a back button (popping
 * [navigator]'s back stack) and [title], then the screen's [content], called with its padding.
 */
object SetOpsKt {
    @JvmStatic
    fun a(
        navigator: Any?,
        modifier: Any?,
        actions: Any?,
        title: String?,
        subtitle: String?,
        content: Any?,
        bottomBar: Any?,
        composer: Any?,
        changed: Int,
        defaults: Int,
    ) {
        val c = composer as kh1
        c.startRestartGroup(0x53637266)
        val background = (c.consume(ColorSchemeLocal.key) as ColorScheme).background
        Emit.node(c, "Screen", CommonOps.background(modifier, background, null), null) {
            Emit.node(c, "TopBar", null, null) {
                Emit.node(c, "IconButton", null, {
                    it.text = "Back"
                    it.handlers.add(UiClick({ (navigator as NavController).popBackStack() }, true))
                }, null)
                Emit.text(c, title, null)
                c.startReplaceGroup(1)
                if (subtitle != null) Emit.text(c, subtitle, null)
                c.endReplaceGroup()
                Emit.content(actions, c)
            }
            Emit.content(content, c, null)
            Emit.content(bottomBar, c)
        }
        c.endRestartGroup()?.block = { nc: Any?, _: Any? ->
            a(navigator, modifier, actions, title, subtitle, content, bottomBar, nc, changed or 1, defaults)
        }
    }

    /** Compose's LaunchedEffect(key1) { block }. */
    @JvmStatic
    fun launchEffect(composer: Any?, block: Any?, key1: Any?) = Effects.launch(composer, block, key1)
}
