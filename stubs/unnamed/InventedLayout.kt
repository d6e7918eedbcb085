// Stand-in for Compose UI / foundation layout under the invented names the decompiled files give it: the node
// constructor and setters (NodeFactories, DimenConstants, LayoutNodes; UiNodeSetters, NodeSetters, SemanticsKeys),
// Updater.set (NodeUpdater, Updater, ComposeHelpers, SemanticsSetter, KeyHashes), materializeModifier
// (ComposedModifiers, ModifierHelper, UiKit), measure policies (RowPolicies, ColumnPolicies, BoxPolicies,
// RowLayout, ColumnLayout, BoxLayout, Boxes), arrangements and alignments (Arrangements, LayoutSupport,
// Alignments), Box / Spacer / Canvas (Boxes, BoxLayout, Spacers, LayoutWidgets) and BoxScope (BoxScopeImpl).
package unnamed

object NodeFactories {
    @JvmField val NODE_FACTORY: NodeConstructor = NodeConstructor.INSTANCE
}

object DimenConstants {
    @JvmField val nodeFactory: NodeConstructor = NodeConstructor.INSTANCE
    @JvmField val nodeConstructor: NodeConstructor = NodeConstructor.INSTANCE
}

object LayoutNodes {
    @JvmField val constructor: NodeConstructor = NodeConstructor.INSTANCE
}

object UiNodeSetters {
    @JvmField val SET_MEASURE_POLICY = NodeSetter.MEASURE_POLICY
    @JvmField val SET_RESOLVED_COMPOSITION_LOCALS = NodeSetter.LOCALS
    @JvmField val SET_COMPOSITE_KEY_HASH = NodeSetter.KEY_HASH
    @JvmField val SET_MODIFIER = NodeSetter.MODIFIER
}

object NodeSetters {
    @JvmField val setMeasurePolicy = NodeSetter.MEASURE_POLICY
    @JvmField val setLocals = NodeSetter.LOCALS
    @JvmField val setCompositeKeyHash = NodeSetter.KEY_HASH
    @JvmField val setKeyHash = NodeSetter.KEY_HASH
    @JvmField val setModifier = NodeSetter.MODIFIER
}

object SemanticsKeys {
    @JvmField val setPolicy = NodeSetter.MEASURE_POLICY
    @JvmField val setLocalMap = NodeSetter.LOCALS
    @JvmField val setKeyHash = NodeSetter.KEY_HASH
    @JvmField val setModifier = NodeSetter.MODIFIER
    @JvmField val SET_MEASURE_POLICY = NodeSetter.MEASURE_POLICY
    @JvmField val SET_LOCALS = NodeSetter.LOCALS
    @JvmField val SET_KEY_HASH = NodeSetter.KEY_HASH
    @JvmField val SET_MODIFIER = NodeSetter.MODIFIER

    /** kotlin-reflect's Annotations.EMPTY, which the default property accessors are made with. */
    @JvmField val NONE = AnnotationSet.EMPTY
    @JvmField val DEFAULT = AnnotationSet.EMPTY

    /** Semantics property keys a toggleable node sets. */
    @JvmField val ToggleableState = SemanticsKeyHolder("ToggleableState")
    @JvmField val Role = SemanticsKeyHolder("ContentDataType")
    @JvmField val Autofill = SemanticsKeyHolder("FillableData")
}

/** Updater.set and the key-hash commit under their invented holders. */
object NodeUpdater {
    @JvmStatic
    fun set(composer: Any?, setter: Any?, value: Any?) = (composer as kh1).applySetter(setter, value)

    @JvmStatic
    fun commitKeyHash(composer: Any?) {}

    /** invalidateMeasurement / invalidate of a modifier node: nothing is laid out here. */
    @JvmStatic
    fun invalidateMeasurement(node: Any?) {}

    @JvmStatic
    fun invalidate(node: Any?) {}

    /** The Developer options guide's pager and its Back / Next actions (the app's; see DevOptionsGuide). */
    @JvmStatic
    fun guideBody(composer: Any?, changed: Int) = DevOptionsGuide.body(composer, changed)

    @JvmStatic
    fun guideActions(composer: Any?, changed: Int) = DevOptionsGuide.actions(composer, changed)
}

object Updater {
    /**
     * Compose's Updater.set runs the setter only when the node is being inserted or the value
     * differs from the one it remembered. This stub makes no such check itself and passes every
     * call on to applySetter.
     */
    @JvmStatic
    fun set(composer: Any?, setter: Any?, value: Any?) = (composer as kh1).applySetter(setter, value)

    @JvmStatic
    fun updateKeyHash(composer: Any?) {}

    @JvmStatic
    fun end(composer: Any?) {}
}

object ComposeHelpers {
    @JvmStatic
    fun update(composer: Any?, setter: Any?, value: Any?) = (composer as kh1).applySetter(setter, value)

    @JvmStatic
    fun commitKeyHash(composer: Any?) {}
}

object SemanticsSetter {
    @JvmStatic
    fun set(composer: Any?, setter: Any?, value: Any?) = (composer as kh1).applySetter(setter, value)

    @JvmStatic
    fun applyKeyHash(composer: Any?) {}

    /** Under this grab-bag name the settings list also places its contact-support row (see ScreenParts). */
    @JvmStatic
    fun b(modifier: Any?, onClick: NoArgProducer, composer: Any?, changed: Int) = ScreenParts.supportRow(modifier, onClick, composer, changed)
}

object KeyHashes {
    /** Sets the compound key hash on the node when it is new or changed. */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Any?, setter: Any?, composer2: Any?) = (composer as kh1).applySetter(setter, hash)
}

object ComposedModifiers {
    /**
     * Compose's materializeModifier uses the composer to expand composed modifiers in the current
     * composition; this stub ignores the composer and hands the modifier straight to
     * ModifierChain.of.
     */
    @JvmStatic
    fun materialize(composer: Any?, modifier: Any?): ModifierChain = ModifierChain.of(modifier)
}

object ModifierHelper {
    @JvmStatic
    fun materialize(composer: Any?, modifier: Any?): ModifierChain = ModifierChain.of(modifier)
}

object UiKit {
    @JvmStatic
    fun materialize(composer: Any?, modifier: Any?): ModifierChain = ModifierChain.of(modifier)

    /** Canvas(modifier, onDraw). */
    @JvmStatic
    fun canvas(modifier: Any?, onDraw: Any?, composer: Any?, changed: Int) {
        Emit.leaf(composer, "Canvas", ModifierChain.prop(modifier, "drawBehind", onDraw))
    }
}

object RowPolicies {
    /**
     * Here a new RowMeasurePolicy is built on every call, and composer and changed are ignored.
     * Compose's rowMeasurePolicy instead remembers the policy across recompositions, keyed on the
     * arrangement and alignment.
     */
    @JvmStatic
    fun create(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = RowMeasurePolicy(arrangement, alignment)

    @JvmStatic
    fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = RowMeasurePolicy(arrangement, alignment)
}

object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = RowMeasurePolicy(arrangement, alignment)
}

object ColumnPolicies {
    /**
     * As with rows, each call builds a fresh ColumnMeasurePolicy and ignores the composer, unlike
     * Compose's columnMeasurePolicy, which remembers it.
     */
    @JvmStatic
    fun create(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)

    @JvmStatic
    fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)

    @JvmStatic
    fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)
}

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)
}

object BoxPolicies {
    @JvmStatic
    fun create(alignment: Any?, propagateMinConstraints: Boolean) = BoxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = BoxMeasurePolicy(alignment, propagateMinConstraints)
}

object Boxes {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = BoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier) with no content. */
    @JvmStatic
    fun box(modifier: Any?, composer: Any?, changed: Int) {
        Emit.leaf(composer, "Box", modifier)
    }
}

object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = BoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier) with no content. */
    @JvmStatic
    fun box(modifier: Any?, composer: Any?, changed: Int) {
        Emit.leaf(composer, "Box", modifier)
    }

    @JvmStatic
    fun render(modifier: Any?, composer: Any?, changed: Int) = box(modifier, composer, changed)
}

/** BoxScope's instance under its invented name. */
class BoxScopeImpl private constructor() {
    fun align(modifier: Any?, alignment: Any?): ModifierChain = ModifierChain.prop(modifier, "align", alignment)

    companion object {
        @JvmField val INSTANCE = BoxScopeImpl()
    }
}

object Spacers {
    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(composer: Any?, modifier: Any?) {
        Emit.leaf(composer, "Spacer", modifier)
    }

    /** Spacer(Modifier.height(height)). */
    @JvmStatic
    fun verticalSpace(height: Float, composer: Any?, changed: Int) = spacer(composer, ModifierChain.prop(null, "height", height))
}

object LayoutWidgets {
    @JvmStatic
    fun spacer(composer: Any?, modifier: Any?) = Spacers.spacer(composer, modifier)
}

object Arrangements {
    @JvmField val column = ArrangementStandIn("Top")
    @JvmField val row = ArrangementStandIn("Start")
    @JvmField val top = ArrangementStandIn("Top")
    @JvmField val start = ArrangementStandIn("Start")
    @JvmField val spaceBetween = ArrangementStandIn("SpaceBetween")

    @JvmStatic
    fun dp(space: Float): SpacedArrangement = SpacedArrangement(space)
}

object LayoutSupport {
    @JvmField val START = ArrangementStandIn("Start")
    @JvmField val TOP = ArrangementStandIn("Top")

    @JvmStatic
    fun spacedBy(space: Float): SpacedArrangement = SpacedArrangement(space)

    /** rememberScrollState(): a scroll position that stays at 0 (nothing scrolls without layout). */
    @JvmStatic
    fun rememberScrollState(composer: Any?): StateImpl = Emit.remember(composer) { StateImpl(0) }

    @JvmStatic
    fun verticalScroll(modifier: Any?, state: Any?): ModifierChain = ModifierChain.prop(modifier, "verticalScroll", state)

    // The FAQ's answers (the app's; see FaqAnswers).
    @JvmField val ANSWER_OPEN: Any = FaqAnswers.OPEN
    @JvmField val ANSWER_CERT: Any = FaqAnswers.CERT
    @JvmField val ANSWER_TESLA: Any = FaqAnswers.TESLA
    @JvmField val ANSWER_STUTTER: Any = FaqAnswers.STUTTER
    @JvmField val ANSWER_HEAT: Any = FaqAnswers.HEAT
    @JvmField val ANSWER_SCREEN_SLEEP: Any = FaqAnswers.SCREEN_SLEEP
    @JvmField val ANSWER_TOUCH: Any = FaqAnswers.TOUCH
    @JvmField val ANSWER_VIBRATE: Any = FaqAnswers.VIBRATE
    @JvmField val ANSWER_WIFI: Any = FaqAnswers.WIFI
    @JvmField val ANSWER_RECONNECT: Any = FaqAnswers.RECONNECT
    @JvmField val ANSWER_PRIVACY: Any = FaqAnswers.PRIVACY
}

object Alignments {
    @JvmField val rootBox = AlignmentStandIn("TopStart")
    @JvmField val column = AlignmentStandIn("Start")
    @JvmField val row = AlignmentStandIn("CenterVertically")
    @JvmField val iconBox = AlignmentStandIn("Center")
    @JvmField val topStart = AlignmentStandIn("TopStart")
    @JvmField val centerVertically = AlignmentStandIn("CenterVertically")
    @JvmField val start = AlignmentStandIn("Start")
    @JvmField val center = AlignmentStandIn("Center")
    @JvmField val bottomCenter = AlignmentStandIn("BottomCenter")
    @JvmField val centerStart = AlignmentStandIn("CenterStart")
    @JvmField val CENTER_VERTICALLY = AlignmentStandIn("CenterVertically")
    @JvmField val CENTER_HORIZONTALLY = AlignmentStandIn("CenterHorizontally")
    @JvmField val START = AlignmentStandIn("Start")
    @JvmField val TOP = AlignmentStandIn("Top")
    @JvmField val TOP_START = AlignmentStandIn("TopStart")
    @JvmField val CENTER = AlignmentStandIn("Center")
}
