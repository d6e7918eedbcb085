/*
 * Describes a painter-drawing modifier as plain value data. createNode copies every field into a
 * new PainterNode, and updateNode copies them onto an existing one. updateNode asks for
 * remeasurement only when intrinsic sizing is affected, and always asks for a redraw. equals and
 * hashCode use the same six fields, so equal elements can be treated as unchanged.
 */
package unnamed

class PainterElement : ModifierNodeElement<ModifierNode>() {

    lateinit var painter: ImagePainter
    var sizeToIntrinsics: Boolean = false
    lateinit var alignment: ContentAlignment
    lateinit var contentScale: ComposerValue
    var alpha: Float = 0f
    var colorFilter: BlendModeFilter? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterElement) return false

        return painter == other.painter &&
            sizeToIntrinsics == other.sizeToIntrinsics &&
            alignment == other.alignment &&
            contentScale == other.contentScale &&
            alpha.compareTo(other.alpha) == 0 &&
            colorFilter == other.colorFilter
    }

    override fun createNode(): ModifierNode = PainterNode().apply {
        painter = this@PainterElement.painter
        sizeToIntrinsics = this@PainterElement.sizeToIntrinsics
        alignment = this@PainterElement.alignment
        contentScale = this@PainterElement.contentScale
        alpha = this@PainterElement.alpha
        colorFilter = this@PainterElement.colorFilter
    }

    override fun updateNode(node: ModifierNode) = (node as PainterNode).let {
        // This is computed against the node's old values before they are overwritten. For example,
        // turning sizeToIntrinsics from false to true triggers remeasurement, and so does keeping
        // it true while the new painter's intrinsic size differs. While it stays false, size
        // changes do not.
        val intrinsicSizeChanged = it.sizeToIntrinsics != sizeToIntrinsics ||
            (sizeToIntrinsics && !FloatMath.sameSize(it.painter.intrinsicSize(), painter.intrinsicSize()))
        it.painter = painter
        it.sizeToIntrinsics = sizeToIntrinsics
        it.alignment = alignment
        it.contentScale = contentScale
        it.alpha = alpha
        it.colorFilter = colorFilter
        if (intrinsicSizeChanged) {
            NodeUpdater.invalidateMeasurement(it)
        }
        ApplicationModule.invalidateDraw(it)
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + sizeToIntrinsics.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PainterElement(painter=$painter, sizeToIntrinsics=$sizeToIntrinsics, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
    }
}
