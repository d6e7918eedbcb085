// Stand-in for Compose UI / foundation layout calls under their R8 names: the node constructor and setters
// (ComposeLayoutNode.N0, ComposeUiNodeSetters, ComposeUpdater.L = Updater.set, ze0.v = set the compound key hash), materializeModifier and Canvas (LayoutCanvasUtils),
// column / row / box policies and Box (ColumnPolicyFactory, RowMeasurePolicyFactory, BoxLayoutFactory), arrangements (Arrangement), alignments (AlignmentConstants), BoxScope (BoxScopeInstance).
package unnamed

interface UiNodeFactory

/** ComposeUiNode.Constructor: the node itself is made by the composer's createNode. */
class NodeConstructor private constructor() : UiNodeFactory {
    companion object {
        @JvmField val INSTANCE = NodeConstructor()
    }
}

object ComposeLayoutNode {
    @JvmField val N0: NodeConstructor = NodeConstructor.INSTANCE

    // LayoutNode's invalidations (attached I, requestRemeasure U, requestRelayout W, invalidateLayers G,
    // invalidateMeasurements V, invalidateSemantics T): nothing is laid out, so the node is never attached.
    fun I(): Boolean = false

    fun G() {}

    fun V(forceRequest: Boolean) {}

    fun T(forceRequest: Boolean) {}

    @JvmStatic
    fun U(node: ComposeLayoutNode, forceRequest: Boolean, defaults: Int) {}

    @JvmStatic
    fun W(node: ComposeLayoutNode, forceRequest: Boolean, defaults: Int) {}
}

object ComposeUiNodeSetters {
    @JvmField val d0: NodeSetter = NodeSetter.MODIFIER
    @JvmField val e0: NodeSetter = NodeSetter.LOCALS
    @JvmField val f0: NodeSetter = NodeSetter.MEASURE_POLICY
    @JvmField val g0: NodeSetter = NodeSetter.KEY_HASH
}

object ComposeUpdater {
    /** Updater.set. */
    @JvmStatic
    fun L(composer: Any?, setter: Any?, value: Any?) = (composer as kh1).applySetter(setter, value)

    /** The key-hash commit that follows setting it: nothing to do without real nodes. */
    @JvmStatic
    fun I(composer: Any?) {}
}

object ze0 {
    /** A string resource of [context]. */
    @JvmStatic
    fun l(context: android.content.Context, id: Int): String = context.getString(id)

    /** Sets the compound key hash on the node when it is new or changed. */
    @JvmStatic
    fun v(hash: Int, composer: Any?, setter: Any?, composer2: Any?) = (composer as kh1).applySetter(setter, hash)

    /** Adds [config] and then a stream of [type], [size] and [useCase] to [combination] (CameraX tables). */
    @JvmStatic
    fun x(combination: SurfaceCombination, config: SurfaceConfigSpec, type: SurfaceConfigType, size: ConfigSize, useCase: StreamUseCase) {
        combination.a(config)
        combination.a(SurfaceConfigFactory.g(type, size, useCase))
    }

    /** Adds [combination] to [combinations] and starts the next one (CameraX tables). */
    @JvmStatic
    fun h(combinations: MutableList<Any?>, combination: SurfaceCombination): SurfaceCombination {
        combinations.add(combination)
        return SurfaceCombination()
    }
}

object LayoutCanvasUtils {
    /** The coordinates' bounds in themselves. */
    @JvmStatic
    fun P(coordinates: LayoutCoordinates): LayoutRect = coordinates.N(coordinates, false)

    /** materializeModifier: the chain as it is (there are no composed modifiers to expand). */
    @JvmStatic
    fun K(composer: Any?, modifier: Any?): ModifierChain = ModifierChain.of(modifier)

    /** Canvas(modifier, onDraw). */
    @JvmStatic
    fun b(modifier: Any?, onDraw: Any?, composer: Any?, changed: Int) {
        Emit.leaf(composer, "Canvas", ModifierChain.prop(modifier, "drawBehind", onDraw))
    }
}

object ColumnPolicyFactory {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): ColumnMeasurePolicy =
        ColumnMeasurePolicy(arrangement, alignment)
}

object RowMeasurePolicyFactory {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): RowMeasurePolicy =
        RowMeasurePolicy(arrangement, alignment)
}

object BoxLayoutFactory {
    /** Box(modifier) with no content. */
    @JvmStatic
    fun a(modifier: Any?, composer: Any?, changed: Int) {
        Emit.leaf(composer, "Box", modifier)
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic
    fun c(alignment: Any?, propagateMinConstraints: Boolean): BoxMeasurePolicy =
        BoxMeasurePolicy(alignment, propagateMinConstraints)
}

object Arrangement {
    @JvmField val a = ArrangementStandIn("Start")
    @JvmField val c = ArrangementStandIn("Top")
    @JvmField val d = ArrangementStandIn("Center")

    /** Arrangement.spacedBy(space). */
    @JvmStatic
    fun V(space: Float): SpacedArrangement = SpacedArrangement(space)
}

object AlignmentConstants {
    @JvmField val X = AlignmentStandIn("TopStart")
    @JvmField val z = AlignmentStandIn("TopStart")
    @JvmField val c0 = AlignmentStandIn("Center")
    @JvmField val e0 = AlignmentStandIn("BottomStart")
    @JvmField val h0 = AlignmentStandIn("Top")
    @JvmField val i0 = AlignmentStandIn("CenterVertically")
    @JvmField val k0 = AlignmentStandIn("Start")
    @JvmField val l0 = AlignmentStandIn("CenterHorizontally")
}

/** BoxScope's instance. */
class BoxScopeInstance private constructor() {
    /** Modifier.align(alignment). */
    fun a(modifier: Any?, alignment: Any?): ModifierChain = ModifierChain.prop(modifier, "align", alignment)

    companion object {
        @JvmField val a = BoxScopeInstance()
    }
}
