// Stand-in for what Compose UI's Layout / Text / Image / Spacer emit: one recorded node per call, holding its
// kind, modifier and handlers, with the content lambda composed inside it.
package unnamed

object Emit {
    /** Emits one node of [kind] and composes [content] as its children. */
    @JvmStatic
    fun node(composer: Any?, kind: String, modifier: Any?, setup: ((RecordedNode) -> Unit)?, content: (() -> Unit)?): RecordedNode {
        val c = composer as kh1
        c.startReusableNode()
        if (c.inserting) c.createNode(null) else c.useNode()
        val n = c.openNode()
        n.kind = kind
        n.modifier = modifier
        n.text = null
        n.resId = 0
        n.handlers.clear()
        setup?.invoke(n)
        content?.invoke()
        c.end(true)
        return n
    }

    @JvmStatic
    fun leaf(composer: Any?, kind: String, modifier: Any?): RecordedNode = node(composer, kind, modifier, null, null)

    @JvmStatic
    fun text(composer: Any?, text: String?, modifier: Any?): RecordedNode =
        node(composer, "Text", modifier, { it.text = text }, null)

    @JvmStatic
    fun image(composer: Any?, kind: String, painter: Any?, description: String?, modifier: Any?): RecordedNode =
        node(composer, kind, modifier, {
            it.resId = (painter as? PainterStandIn)?.resId ?: 0
            it.text = description
        }, null)

    /** Composes a content lambda called with [args] followed by the composer and changed flags. */
    @JvmStatic
    fun content(fn: Any?, composer: Any?, vararg args: Any?) {
        if (fn == null) return
        ComposeCalls.invoke(fn, *args, composer, 6)
    }

    /** The value remembered in the next slot, made by [make] the first time. */
    @JvmStatic
    fun <T> remember(composer: Any?, make: () -> T): T {
        val c = composer as kh1
        val cur = c.rememberedValue()
        if (cur !== EmptyMarker.EMPTY) {
            @Suppress("UNCHECKED_CAST")
            return cur as T
        }
        val v = make()
        c.updateRememberedValue(v)
        return v
    }
}
