// Stand-ins for Compose material3's modal bottom sheet internals under the invented names ModalSheetState's code
// uses: the anchored-draggable state (ModalSheetStateHolder) with its anchors (AnchorSet, EmptyAnchorMap), its
// scopes, mutation guard and derived values (AnchoredScope, DragScopeHolder, SheetDragCallback, MutationGuard,
// DerivedLambda), the sheet's animation specs (SheetAnimationSpec, SheetSpring, SheetAnimationDefaults,
// SheetSpecLambda, SheetAnimateBlock), the positional threshold (ProducerLambda), float and int states
// (Listener2, IndexHolder), MutatePriority (DragPriority) and the packed velocity value (ValueProvider, PackedValue).
// Anchored moves jump to their target; nothing is animated.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

/** An animation spec of the sheet. */
open class SheetAnimationSpec

/** The sheet's spring. */
class SheetSpring : SheetAnimationSpec()

object SheetAnimationDefaults {
    @JvmField
    val defaultSpec: SheetAnimationSpec = SheetSpring()
}

/** MutatePriority. */
typealias DragPriority = InputPriority

/** A state read as value. */
typealias ValueState = MutableStateHolder

/** A float state. */
class Listener2(@JvmField var value: Float) {
    fun floatValue(): Float = value

    /** Another name for [floatValue]. */
    fun currentValue(): Float = value
}

/** An int state. */
class IndexHolder(@JvmField var value: Int)

/** A packed value. */
class PackedValue(@JvmField val packed: Long)

/** The current velocity tracker's packed value. */
class ValueProvider private constructor(private val value: Long) {
    fun packed(): Long = value

    companion object {
        @JvmStatic
        fun current(): ValueProvider = ValueProvider(0L)
    }
}

/** Anchor positions by sheet value. */
class AnchorSet(@JvmField val positions: Map<Any?, Float>) {
    /** The position of [value], or NaN when it has none. */
    fun positionOf(value: Any?): Float = positions[value] ?: Float.NaN
}

object EmptyAnchorMap {
    @JvmField
    val empty: Map<Any?, Float> = emptyMap()
}

/** The single mutator's guard. */
class MutationGuard {
    @JvmField
    var current: AtomicReference<Any?>? = null

    @JvmField
    var mutex: Mutex? = null
}

/** The drag scope of the anchored state. */
class DragScopeHolder {
    @JvmField
    var state: ModalSheetStateHolder? = null

    @JvmField
    var callback: SheetDragCallback? = null
}

/** Drags the anchored state by a delta (kind 0). */
class SheetDragCallback(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField
    var state: ModalSheetStateHolder? = null

    override fun invoke(delta: Any?): Any? {
        val holder = state ?: return Unit
        val offset = holder.offsetState as Listener2
        offset.value = (if (offset.value.isNaN()) 0f else offset.value) + (delta as Number).toFloat()
        return Unit
    }
}

/** The anchored drag's scope. */
class AnchoredScope {
    @JvmField
    var state: ModalSheetStateHolder? = null
}

/**
 * The anchored state's derived values (0: the target value, 1: the closest anchor; [state] a ModalSheetStateHolder);
 * 9: the top bar's container colour (a ColorValue; [state] a DropdownMenuState).
 */
class DerivedLambda(@JvmField val kind: Int) : () -> Any? {
    @JvmField
    var state: Any? = null

    override fun invoke(): Any? {
        if (kind == 9) return ColorValue((state as DropdownMenuState).colorSet.containerColor)
        val holder = state as ModalSheetStateHolder? ?: return null
        return (holder.dragTargetState as MutableStateHolder).value ?: (holder.currentValueState as MutableStateHolder).value
    }
}

/** The positional threshold (kind 10: half the distance between anchors). */
class ProducerLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField
    var receiver: Any? = null

    override fun invoke(distance: Any?): Any? = (distance as Number).toFloat() * 0.5f
}

/** The anchored-draggable state of a sheet. */
class ModalSheetStateHolder {
    @JvmField var positionalThreshold: Any? = null
    @JvmField var velocityThreshold: Any? = null
    @JvmField var animationSpecProvider: Any? = null
    @JvmField var confirmValueChange: Any? = null
    @JvmField var mutationGuard: MutationGuard? = null
    @JvmField var dragScope: DragScopeHolder? = null
    @JvmField var currentValueState: Any? = null
    @JvmField var targetValueState: Any? = null
    @JvmField var offsetState: Any? = null
    @JvmField var lastVelocityState: Any? = null
    @JvmField var dragTargetState: Any? = null
    @JvmField var anchorsState: Any? = null
    @JvmField var anchoredScope: AnchoredScope? = null

    fun currentAnchors(): AnchorSet = (anchorsState as MutableStateHolder).value as AnchorSet

    /** Runs [block] as the one mutator, then settles on [target]. */
    suspend fun anchoredDrag(target: Any?, priority: DragPriority, block: SheetAnimateBlock) {
        (dragTargetState as MutableStateHolder).value = target
        try {
            block.invoke(this)
            (currentValueState as MutableStateHolder).value = target
        } finally {
            (dragTargetState as MutableStateHolder).value = null
        }
    }
}

/** Moves a sheet's offset to its target anchor. */
class SheetAnimateBlock(
    @JvmField val sheetState: Any?, @JvmField val velocity: Float, @JvmField val spec: SheetAnimationSpec, completion: Any?,
) {
    suspend fun invoke(holder: ModalSheetStateHolder) {
        val target = (holder.dragTargetState as MutableStateHolder).value
        val position = holder.currentAnchors().positions[target] ?: return
        (holder.offsetState as Listener2).value = position
    }
}

/** The sheet's animation spec for the anchored state: the one its state holds now (kind 16). */
class SheetSpecLambda(@JvmField val kind: Int) : () -> Any? {
    lateinit var owner: ModalSheetState

    override fun invoke(): Any? = owner.currentAnimation
}
