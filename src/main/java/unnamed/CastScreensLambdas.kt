package unnamed

/*
 * The lambdas CastScreensKt's illustrations store: the restart lambdas that compose a function again with the
 * values it was called with (the composer and changed flags come from the recomposer), the draw lambdas of
 * its canvases, and the Trailer window's content.
 */

/** Restarts AppTile with [entry]. */
class TileRestartLambda(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var entry: AppEntry? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        CastScreensKt.AppTile(entry, composer as ComposerBase, 1)
        return Unit
    }
}

/** Restarts ConnectionInfo with its keyboard [content]. */
class ContentRestartLambda(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var content: ComposableLambdaType? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        CastScreensKt.ConnectionInfo(content, composer as ComposerBase, 1)
        return Unit
    }
}

/** Restarts one of the illustrations that take a modifier, chosen by [id]. */
class ModifierRestartLambda(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var modifier: rr2? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as ComposerBase
        when (id) {
            2 -> CastScreensKt.BrowserThumbnail(modifier, c, 1)
            3 -> CastScreensKt.MirrorPanel(modifier, c, 1)
            4 -> CastScreensKt.PlayerOverlay(modifier, c, 1)
            5 -> CastScreensKt.MapCard(modifier, c, 1)
            else -> CastScreensKt.AppGrid(modifier, c, 1)
        }
        return Unit
    }
}

/** Restarts one of the illustrations without parameters, chosen by [id]. */
class PreviewRestartLambda(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as ComposerBase
        when (id) {
            20 -> CastScreensKt.ControlIcon(c, 1)
            21 -> CastScreensKt.ConnectionInfoPreview(c, 1)
            22 -> CastScreensKt.ConnectionInfoAltSample(c, 1)
            23 -> CastScreensKt.ConnectionInfoSample(c, 1)
            24 -> CastScreensKt.CastIllustration(c, 1)
            else -> CastScreensKt.MenuDots(c, 1)
        }
        return Unit
    }
}

/** Restarts WindowControl with its arguments. */
class WindowControlRestartLambda : Function2<Any?, Any?, Any?> {
    @JvmField var highlighted: Boolean = false
    @JvmField var tall: Boolean = false
    @JvmField var changed: Int = 0
    @JvmField var defaults: Int = 0

    override fun invoke(composer: Any?, flags: Any?): Any? {
        CastScreensKt.WindowControl(highlighted, tall, composer as ComposerBase, changed or 1, defaults)
        return Unit
    }
}

/** Restarts AppWindow with its arguments. */
class AppWindowRestartLambda : Function2<Any?, Any?, Any?> {
    @JvmField var title: String? = null
    @JvmField var accentColor: Long = 0L
    @JvmField var focused: Boolean = false
    @JvmField var modifier: rr2? = null
    @JvmField var content: ComposableLambdaType? = null
    @JvmField var changed: Int = 0

    override fun invoke(composer: Any?, flags: Any?): Any? {
        CastScreensKt.AppWindow(title, accentColor, focused, modifier, content, composer as ComposerBase, changed or 1)
        return Unit
    }
}

/** Another name for MultiActionFunction's canvas bodies (0 the play triangle, 1 the video frame, 2 the map). */
class CanvasDrawLambda(@JvmField val id: Int) : SingleArgFunction {
    override fun invoke(scope: Any?): Any? = MultiActionFunction(id).invoke(scope)
}

/** The connector line's canvas, drawn in [color] (nothing is drawn). */
class ColorDrawLambda(@JvmField val id: Int) : SingleArgFunction {
    @JvmField var color: Long = 0L

    override fun invoke(scope: Any?): Any? = Unit
}

/** An app tile's icon canvas for [entry] (nothing is drawn). */
class IconCanvasLambda(@JvmField val id: Int) : SingleArgFunction {
    @JvmField var entry: AppEntry? = null

    override fun invoke(scope: Any?): Any? = Unit
}

/**
 * The Trailer window's content in the connection preview: the app grid until the pointer has [clicked], then
 * the playing video (the player overlay).
 */
class TrailerContentLambda(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var clicked: Boolean = false

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as kh1
        if (clicked) {
            c.startReplaceGroup(1)
            CastScreensKt.PlayerOverlay(SizeModifiers.FILL_MAX_SIZE as rr2, c, 0)
            c.endReplaceGroup()
        } else {
            c.startReplaceGroup(2)
            CastScreensKt.AppGrid(SizeModifiers.FILL_MAX_SIZE as rr2, c, 0)
            c.endReplaceGroup()
        }
        return Unit
    }
}
