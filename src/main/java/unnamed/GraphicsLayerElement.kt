/*
 * Carries a set of layer drawing properties, such as transforms, shadows, shape and clip, colors,
 * blending and outsets, into a GraphicsLayerNode. create copies every field onto a new node and
 * gives it a LayerBlock whose owner is that node. update copies the fields again and, only when
 * the node is attached, asks the wrapped coordinator to refresh its layer with the node's stored
 * block. equals, hashCode and toString walk the fields in the same order, and toString adds a
 * renderEffect entry that is always null.
 */
package unnamed

internal class GraphicsLayerElement : NodeElement<ModifierNode>() {
    /**
     * Every numeric field starts at zero, so an element whose fields are never set has zero scale
     * and zero alpha.
     */
    @JvmField var scaleX = 0f
    @JvmField var scaleY = 0f
    @JvmField var alpha = 0f
    @JvmField var translationX = 0f
    @JvmField var translationY = 0f
    @JvmField var shadowElevation = 0f
    @JvmField var rotationX = 0f
    @JvmField var rotationY = 0f
    @JvmField var rotationZ = 0f
    @JvmField var cameraDistance = 0f
    /**
     * transformOrigin and the two shadow colors are packed into Longs and are compared and printed
     * through helper functions.
     */
    @JvmField var transformOrigin = 0L
    @JvmField var shape: LayerShape? = null
    @JvmField var clip = false
    @JvmField var ambientShadowColor = 0L
    @JvmField var spotShadowColor = 0L
    @JvmField var compositingStrategy = 0
    @JvmField var blendMode = 0
    @JvmField var colorFilter: ColorFilterRef? = null
    @JvmField var outsets: LayerOutsets? = null

    override fun create(): ElementNode = GraphicsLayerNode().let {
        it.scaleX = scaleX; it.scaleY = scaleY; it.alpha = alpha; it.translationX = translationX; it.translationY = translationY
        it.shadowElevation = shadowElevation; it.rotationX = rotationX; it.rotationY = rotationY; it.rotationZ = rotationZ
        it.cameraDistance = cameraDistance
        it.transformOrigin = transformOrigin
        it.shape = shape
        it.clip = clip
        it.ambientShadowColor = ambientShadowColor; it.spotShadowColor = spotShadowColor
        it.compositingStrategy = compositingStrategy
        it.blendMode = blendMode
        it.colorFilter = colorFilter
        it.outsets = outsets
        // The block is made once here and linked back to its node; update reuses node.layerBlock
        // and never builds a new one.
        val block = LayerBlock(29)
        block.owner = it
        it.layerBlock = block
        it
    }

    override fun update(element: ElementNode) {
        val node = element as GraphicsLayerNode
        node.scaleX = scaleX; node.scaleY = scaleY; node.alpha = alpha; node.translationX = translationX; node.translationY = translationY
        node.shadowElevation = shadowElevation; node.rotationX = rotationX; node.rotationY = rotationY; node.rotationZ = rotationZ
        node.cameraDistance = cameraDistance
        node.transformOrigin = transformOrigin
        node.shape = shape
        node.clip = clip
        node.ambientShadowColor = ambientShadowColor; node.spotShadowColor = spotShadowColor
        node.compositingStrategy = compositingStrategy
        node.blendMode = blendMode
        node.colorFilter = colorFilter
        node.outsets = outsets
        val block = node.layerBlock
        // On a detached node only the fields change; when attached, the safe call still skips the
        // refresh if wrapped is null.
        if (node.nodeRef.isAttached) NodeUtils.requireCoordinator(node, 2).wrapped?.updateLayerBlock(true, block)
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and folds in the next field. Example: scaleX 0f has float
        // hash 0, so result starts at 0 before scaleY is mixed in.
        var result = java.lang.Float.hashCode(scaleX) * 31
        result = HashUtils.mixFloat(result, scaleY, 31)
        result = HashUtils.mixFloat(result, alpha, 31)
        result = HashUtils.mixFloat(result, translationX, 31)
        result = HashUtils.mixFloat(result, translationY, 31)
        result = HashUtils.mixFloat(result, shadowElevation, 31)
        result = HashUtils.mixFloat(result, rotationX, 31)
        result = HashUtils.mixFloat(result, rotationY, 31)
        result = HashUtils.mixFloat(result, rotationZ, 31)
        result = HashUtils.mixFloat(result, cameraDistance, 31)
        // The Long helper takes the value before the accumulator, the reverse of the float
        // helper's argument order.
        result = LongHash.mix(transformOrigin, result, 31)
        // 961 skips the slot of the absent render effect
        result = HashUtils.mixBoolean((shape!!.hashCode() + result) * 31, 961, clip)
        result = LongHash.mix(ambientShadowColor, result, 31)
        result = LongHash.mix(spotShadowColor, result, 31)
        result = SharedUtils.mixInt(compositingStrategy, result, 31)
        result = SharedUtils.mixInt(blendMode, result, 31)
        // A null colorFilter contributes 0 before the final multiply by 31.
        result = (result + (colorFilter?.hashCode() ?: 0)) * 31
        // Hashing requires shape and outsets to be non-null, since both pass through !! and throw
        // otherwise, while equals accepts nulls in both.
        return outsets!!.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphicsLayerElement) return false

        if (scaleX.compareTo(other.scaleX) != 0) return false
        if (scaleY.compareTo(other.scaleY) != 0) return false
        if (alpha.compareTo(other.alpha) != 0) return false
        if (translationX.compareTo(other.translationX) != 0) return false
        if (translationY.compareTo(other.translationY) != 0) return false
        if (shadowElevation.compareTo(other.shadowElevation) != 0) return false
        if (rotationX.compareTo(other.rotationX) != 0) return false
        if (rotationY.compareTo(other.rotationY) != 0) return false
        if (rotationZ.compareTo(other.rotationZ) != 0) return false
        if (cameraDistance.compareTo(other.cameraDistance) != 0) return false
        // Packed values go through the same helpers instead of direct Long equality.
        if (!TransformOrigins.same(transformOrigin, other.transformOrigin)) return false
        // shape, colorFilter and outsets use equals, so null on both sides counts as a match.
        if (shape != other.shape) return false
        if (clip != other.clip) return false
        if (!PackedLongs.same(ambientShadowColor, other.ambientShadowColor)) return false
        if (!PackedLongs.same(spotShadowColor, other.spotShadowColor)) return false
        if (compositingStrategy != other.compositingStrategy ||
            blendMode != other.blendMode) return false
        if (colorFilter != other.colorFilter) return false
        if (outsets != other.outsets) return false

        return true
    }

    override fun toString(): String {
        // Packed values and the int codes are formatted first, so the appends below only take
        // ready text and primitives.
        val origin = TransformOrigins.format(transformOrigin)
        val ambient = ColorFormat.format(ambientShadowColor)
        val spot = ColorFormat.format(spotShadowColor)
        val strategy = HashUtils.wrap(compositingStrategy, "CompositingStrategy(value=", ")")
        val blend = BlendModes.format(blendMode)
        val builder = SharedUtils.startBuilder("GraphicsLayerElement(scaleX=", scaleX, ", scaleY=", scaleY, ", alpha=")
        builder.append(alpha)
        builder.append(", translationX=")
        builder.append(translationX)
        builder.append(", translationY=")
        builder.append(translationY)
        builder.append(", shadowElevation=")
        builder.append(shadowElevation)
        builder.append(", rotationX=")
        builder.append(rotationX)
        builder.append(", rotationY=")
        builder.append(rotationY)
        builder.append(", rotationZ=")
        builder.append(rotationZ)
        builder.append(", cameraDistance=")
        builder.append(cameraDistance)
        builder.append(", transformOrigin=")
        builder.append(origin)
        builder.append(", shape=")
        builder.append(shape)
        builder.append(", clip=")
        builder.append(clip)
        // No field holds a render effect, so the text always shows null for it.
        builder.append(", renderEffect=null, ambientShadowColor=")
        builder.append(ambient)
        builder.append(", spotShadowColor=")
        SharedUtils.appendAll(builder, spot, ", compositingStrategy=", strategy, ", blendMode=")
        return builder.append(blend).append(", colorFilter=").append(colorFilter).append(", outsets=").append(outsets).append(")")
            .toString()
    }
}
