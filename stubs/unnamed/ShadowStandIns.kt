// Stand-in for what ShadowUtilsKt's shadow box uses: the value that ticks (TickSource) and the box that shows
// content for its current tick at an alignment (TickBox.c, which ShadowUtilsKt called under MathUtils's name).
package unnamed

/** A value that changes over time (the shadow's animation tick). */
interface TickSource {
    fun value(): Any?
}

object TickBox {
    @JvmStatic
    fun c(tick: TickSource?, alignment: Any?, content: Any?, composer: Any?, changed: Int) {
        Emit.node(composer, "Box", null, null) { ComposeCalls.invoke(content, composer, 6) }
    }
}
