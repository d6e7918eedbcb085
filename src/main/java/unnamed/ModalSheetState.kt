/*
 * Holds the state of a modal sheet that moves between the Hidden, PartiallyExpanded and Expanded
 * positions. The init block builds a ModalSheetStateHolder and gives it thresholds, the confirm
 * callback, a mutex-backed mutation guard, drag scopes, and observable state for value, offset,
 * velocity and anchors. Each public move first asks confirmValueChange and, if that returns true,
 * calls the companion animateTo. animateTo starts an anchored drag on the holder toward the
 * target. isVisible reads the holder's current value.
 */
package unnamed

import java.lang.invoke.VarHandle
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

public class ModalSheetState(
    public val skipPartiallyExpanded: Boolean,
    density: NoArgProducer,
    buttons: NoArgProducer,
    initialValue: SheetPosition,
    public val confirmValueChange: UnaryFunction
) {

    public var expandedAnimation: SheetAnimationSpec
    public var hiddenAnimation: SheetAnimationSpec
    public var currentAnimation: SheetAnimationSpec
    public val state: ModalSheetStateHolder

    public suspend fun expand() {
        val partiallyExpanded = SheetPosition.Expanded
        // confirmValueChange is an untyped UnaryFunction, so its result is cast to Boolean; a
        // false result skips the move without animating, and a non-Boolean result throws
        // ClassCastException.
        if (this.confirmValueChange.invoke(partiallyExpanded) as Boolean) {
            Companion.animateTo(
                this,
                partiallyExpanded,
                this.expandedAnimation
            )
        }
    }

    public suspend fun hide() {
        val partiallyExpanded = SheetPosition.Hidden
        if (this.confirmValueChange.invoke(partiallyExpanded) as Boolean) {
            Companion.animateTo(
                this,
                partiallyExpanded,
                this.hiddenAnimation
            )
        }
    }

    public fun isVisible(): Boolean {
        return (this.state.currentValueState as ValueState).value != SheetPosition.Hidden
    }

    /**
     * With skipPartiallyExpanded set there is no partially expanded position, so this throws
     * through Errors.throwIllegalState; otherwise it confirms and animates with hiddenAnimation.
     */
    public suspend fun partialExpand() {
        if (!this.skipPartiallyExpanded) {
            val partiallyExpanded = SheetPosition.PartiallyExpanded
            if (this.confirmValueChange.invoke(partiallyExpanded) as Boolean) {
                Companion.animateTo(
                    this,
                    partiallyExpanded,
                    this.hiddenAnimation
                )
            }
        } else {
            Errors.throwIllegalState(
                "Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function."
            )
        }
    }

    public suspend fun show() {
        // The target depends on the current anchors: if they are {Hidden, Expanded}, there is no
        // PartiallyExpanded key, so the sheet goes to Expanded.
        val anchors = this.state.currentAnchors()
        val partiallyExpanded =
            if (anchors.positions.containsKey(SheetPosition.PartiallyExpanded)) SheetPosition.PartiallyExpanded
            else SheetPosition.Expanded
        if (this.confirmValueChange.invoke(partiallyExpanded) as Boolean) {
            Companion.animateTo(
                this,
                partiallyExpanded,
                this.expandedAnimation
            )
        }
    }

    public companion object {

        /**
         * Reads the float in lastVelocityState, passes it with the spec to SheetAnimateBlock, and
         * runs that block as an anchored drag toward target at default priority; the cast throws
         * if that state is not a Listener2.
         */
        suspend fun animateTo(sheetState: ModalSheetState, target: SheetPosition, spec: SheetAnimationSpec) {
            val targetOffset = (sheetState.state.lastVelocityState as Listener2).floatValue()
            val targetValue = target
            val anchoredDraggableState = sheetState.state
            val result = SheetAnimateBlock(sheetState, targetOffset, spec, null)
            anchoredDraggableState.anchoredDrag(targetValue, DragPriority.Default, result)
        }
    }

    init {
        // An initial PartiallyExpanded value is rejected when partial expansion is skipped,
        // because the sheet could never return to that position.
        if (skipPartiallyExpanded && initialValue == SheetPosition.PartiallyExpanded) {
            Errors.throwIllegalArgument(
                "The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true."
            )
            throw NullPointerException()
        }
        this.currentAnimation = SheetAnimationDefaults.defaultSpec
        val thresholdLambda = ProducerLambda(10)
        thresholdLambda.receiver = density
        // Each storeStoreFence keeps the field writes before it from being reordered after later
        // stores, so an object is fully set up before its reference is stored elsewhere.
        VarHandle.storeStoreFence()
        val specLambda = SheetSpecLambda(16)
        specLambda.owner = this
        VarHandle.storeStoreFence()
        val holder = ModalSheetStateHolder()
        // The positional threshold wraps the density producer, while the buttons producer serves
        // directly as the velocity threshold.
        holder.positionalThreshold = thresholdLambda
        holder.velocityThreshold = buttons
        holder.animationSpecProvider = specLambda
        holder.confirmValueChange = confirmValueChange
        val guard = MutationGuard()
        // The guard's AtomicReference starts empty, and its Mutex serializes mutations of the
        // holder.
        guard.current = AtomicReference(null)
        guard.mutex = Mutex()
        VarHandle.storeStoreFence()
        holder.mutationGuard = guard
        val scopeHolder = DragScopeHolder()
        scopeHolder.state = holder
        val callback = SheetDragCallback(0)
        callback.state = holder
        VarHandle.storeStoreFence()
        scopeHolder.callback = callback
        VarHandle.storeStoreFence()
        holder.dragScope = scopeHolder
        // currentValueState starts at initialValue, and targetValueState is derived from the
        // holder through targetLambda.
        holder.currentValueState = StateFactory.mutableState(initialValue)
        val targetLambda = DerivedLambda(0)
        targetLambda.state = holder
        VarHandle.storeStoreFence()
        holder.targetValueState = DerivedStates.derive(targetLambda)
        val secondLambda = DerivedLambda(1)
        secondLambda.state = holder
        VarHandle.storeStoreFence()
        DerivedStates.derive(secondLambda)
        // Offset starts as NaN and last velocity as 0, so animateTo passes 0 until a velocity is
        // recorded.
        holder.offsetState = Listener2(Float.NaN)
        IndexHolder(0)
        val packed = ValueProvider.current().packed()
        PackedValue(packed)
        holder.lastVelocityState = Listener2(0.0F)
        holder.dragTargetState = StateFactory.mutableState(null)
        val emptyAnchors = EmptyAnchorMap.empty
        // Anchors start empty, so calling show before anchors are set picks Expanded.
        holder.anchorsState = StateFactory.mutableState(AnchorSet(emptyAnchors))
        val anchoredScope = AnchoredScope()
        anchoredScope.state = holder
        VarHandle.storeStoreFence()
        holder.anchoredScope = anchoredScope
        VarHandle.storeStoreFence()
        // The holder is stored in state only after every field of the holder is assigned and
        // fenced.
        this.state = holder
        // Expand and hide each get their own SheetSpring, while currentAnimation starts from
        // SheetAnimationDefaults.defaultSpec.
        this.expandedAnimation = SheetSpring()
        this.hiddenAnimation = SheetSpring()
    }
}
