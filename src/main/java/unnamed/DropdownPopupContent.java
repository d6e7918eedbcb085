/*
 * Composes the body of a dropdown popup bar from a DropdownMenuState. It rejects an unspecified or
 * infinite expandedHeight, then derives and animates the container colour. When a popup layout is
 * present it adds vertical dragging that reports deltas back to the state. It then emits a box
 * layout node whose modifier adds background drawing, semantics and pointer input, and calls
 * DropdownPainter.draw with the state's colours, slots and styles and a lazily read height.
 * nextSlot reads remembered values by position, so the order of these reads must stay the same
 * between compositions.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;

public final class DropdownPopupContent {
    /**
     * Stateless singleton; the restart block points back to it.
     */
    public static final DropdownPopupContent INSTANCE = new DropdownPopupContent();

    public final void Content(DropdownMenuState state, Receiver receiver, int changed) {
        float expandedHeight = state.expandedHeight;
        Scope scope = (Scope) receiver;
        scope.startRestartGroup(2137486921);
        // An extra 4 in dirty marks state as changed since the last composition, and 2 marks it
        // unchanged. Slots that capture state test these bits below.
        int dirty = changed | (scope.changed(state) ? 4 : 2);
        // Skips the body and keeps the previous output when nothing is marked changed and the
        // scope allows skipping.
        if (scope.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ColorSet colorSet = state.colorSet;
            PopupLayout popupLayout = state.popupLayout;
            // Masking off the sign bit and comparing with the bit pattern of positive infinity
            // rejects both infinities; NaN is tested directly.
            if (Float.isNaN(expandedHeight) || (Float.floatToRawIntBits(expandedHeight) & 0x7fffffff) >= 2139095040) {
                Errors.failArgument("The expandedHeight is expected to be specified and finite");
                return;
            }
            boolean inputsChanged = scope.changed(colorSet) | scope.changed(popupLayout);
            Object colorSlot = scope.nextSlot();
            EmptyMarker empty = SlotDefaults.EMPTY;
            // The derived colour state is rebuilt only on first composition or when the colour set
            // or popup layout changes. Otherwise the stored derived state is reused.
            if (inputsChanged || colorSlot == empty) {
                DerivedLambda colorLambda = new DerivedLambda(9);
                colorLambda.state = state;
                VarHandle.storeStoreFence();
                colorSlot = DerivedStates.derive(colorLambda);
                scope.updateValue(colorSlot);
            }
            // Animates toward the derived colour using the default-effects motion spec. The
            // returned holder is what the background drawer reads.
            BooleanStateHolder animatedColor = ColorAnimations.animate(((ColorValue) ((BooleanStateHolder) colorSlot).getValue()).value,
                    ErrorReporter.motionSpec(MotionTokens.DefaultEffects, scope), scope);
            SecureFlagIcon titleLambda = new SecureFlagIcon(2);
            titleLambda.state = state;
            VarHandle.storeStoreFence();
            ComposableBlock titleBlock = ComposableBlocks.remember(-1658896622, titleLambda, scope);
            XY modifier = XY.INSTANCE;
            Recv dragModifier;
            // The two branches open movable groups with different keys, so switching popupLayout
            // between null and non-null never reuses the other branch's slots.
            if (popupLayout != null) {
                scope.startMovableGroup(689467622);
                DragAxis axis = DragAxis.Vertical;
                int stateBits = dirty & 0xe;
                int stateChanged = stateBits == 4 ? 1 : 0;
                Object callbackSlot = scope.nextSlot();
                // The delta callback captures state, so it is rebuilt only for a new state or on
                // first composition.
                if (stateChanged != 0 || callbackSlot == empty) {
                    StateCallback callback = new StateCallback(29);
                    callbackSlot = callback;
                    callback.state = state;
                    VarHandle.storeStoreFence();
                    scope.updateValue(callbackSlot);
                }
                UnaryFunction onDelta = (UnaryFunction) callbackSlot;
                DragStartHandler noOp = Draggables.NO_OP;
                // rememberUpdated keeps the newest callback in a holder. The collector below is
                // built only once and reads the callback through that holder, so it always calls
                // the current one.
                MutableStateHolder latestOnDelta = StateMemory.rememberUpdated(onDelta, scope);
                Object actionSlot = scope.nextSlot();
                if (actionSlot == empty) {
                    StateProducer producer = new StateProducer(4);
                    producer.state = latestOnDelta;
                    VarHandle.storeStoreFence();
                    // The collector, its slot and its sink refer to one another. Each fence orders
                    // an object's writes before it is linked into the next.
                    ScopedCollector collector = new ScopedCollector();
                    collector.producer = producer;
                    DragScopeSlot slot = new DragScopeSlot(1);
                    slot.owner = collector;
                    VarHandle.storeStoreFence();
                    collector.slot = slot;
                    collector.sink = new ResultSink();
                    VarHandle.storeStoreFence();
                    scope.updateValue(collector);
                    actionSlot = collector;
                }
                DraggableState action = (DraggableState) actionSlot;
                int stopChanged = stateBits == 4 ? 1 : 0;
                Object stopSlot = scope.nextSlot();
                if (stopChanged != 0 || stopSlot == empty) {
                    // The stop block captures state and is rebuilt with it, while the drag state
                    // stays the once-built collector.
                    stopSlot = new DragStopBlock(state, null);
                    scope.updateValue(stopSlot);
                }
                dragModifier = Draggables.draggable(modifier, action, false, false, (ComposeFunction3) stopSlot, 188);
                scope.endGroup(false);
            } else {
                scope.startMovableGroup(690108113);
                scope.endGroup(false);
                // Without a popup layout no drag behaviour is added.
                dragModifier = modifier;
            }
            Recv combined = state.modifier.then(dragModifier);
            boolean colorChanged = scope.changed(animatedColor);
            Object drawSlot = scope.nextSlot();
            // The drawer is rebuilt only when the animated colour holder object changes; the
            // colour value itself is read when drawing.
            if (colorChanged || drawSlot == empty) {
                BackgroundDrawer drawer = new BackgroundDrawer(0);
                drawSlot = drawer;
                drawer.colorState = animatedColor;
                VarHandle.storeStoreFence();
                scope.updateValue(drawSlot);
            }
            Recv withBackground = DrawModifiers.drawBehind(combined, (UnaryFunction) drawSlot);
            Object semanticsSlot = scope.nextSlot();
            // The semantics block and the pointer handler are created once and do not depend on
            // state.
            if (semanticsSlot == empty) {
                semanticsSlot = new SemanticsBlock(25);
                scope.updateValue(semanticsSlot);
            }
            Recv withSemantics = SemanticsModifiers.semantics(withBackground, false, (UnaryFunction) semanticsSlot);
            Object handlerSlot = scope.nextSlot();
            if (handlerSlot == empty) {
                handlerSlot = PointerHandlers.DEFAULT;
                scope.updateValue(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            // Unit is the pointer-input key, so the key never changes the handler.
            Recv withPointerInput = PointerInputs.pointerInput(withSemantics, UnitResult.VALUE, handler);
            LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false);
            int keyHash = CompositionKeys.keyHash(scope);
            LocalMap locals = scope.currentLocals();
            Recv materialized = ModifierHelper.materialize(scope, withPointerInput);
            scope.startReusableNode();
            // A new layout node is created while inserting; on recomposition the existing node is
            // reused.
            if (scope.inserting) {
                scope.createNode(DimenConstants.nodeConstructor);
            } else {
                scope.useNode();
            }
            SemanticsSetter.set(scope, NotificationHelper.setMeasurePolicy, boxPolicy);
            SemanticsSetter.set(scope, NotificationHelper.setLocals, locals);
            NodeSetter setKeyHash = NotificationHelper.setKeyHash;
            // The key hash is written only when inserting or when it differs from the stored
            // value.
            if (scope.inserting || !ObjectEquality.equal(scope.nextSlot(), keyHash)) {
                StringUtils2.updateKeyHash(keyHash, scope, keyHash, setKeyHash);
            }
            SemanticsSetter.set(scope, NotificationHelper.setModifier, materialized);
            // The bar's modifier starts from the empty modifier, is padded by the state's window
            // insets and is clipped.
            Recv barModifier = ContentFactory.clipContent(FlowOps.windowInsetsPadding(modifier, state.windowInsets));
            PainterOptions painterOptions = DropdownPainter.DEFAULTS;
            if (popupLayout != null) {
                ShadowState shadow = popupLayout.shadow;
                // A shadow is applied only when the popup layout has one and the transform returns
                // a modifier; otherwise the clipped modifier is kept.
                if (shadow != null) {
                    ShadowModifierBlock shadowBlock = new ShadowModifierBlock(0);
                    shadowBlock.shadow = shadow;
                    VarHandle.storeStoreFence();
                    Recv withShadow = Extensions.transform(barModifier, shadowBlock);
                    if (withShadow != null) {
                        barModifier = withShadow;
                    }
                }
            }
            int heightChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object heightSlot = scope.nextSlot();
            // The height provider reads state, so it is rebuilt only for a new state.
            // DropdownPainter receives a supplier, not a fixed height.
            if (heightChanged != 0 || heightSlot == empty) {
                HeightProvider heightProvider = new HeightProvider();
                heightSlot = heightProvider;
                heightProvider.state = state;
                VarHandle.storeStoreFence();
                scope.updateValue(heightSlot);
            }
            FloatSupplier height = (FloatSupplier) heightSlot;
            long containerColor = colorSet.containerColor;
            long contentColor = colorSet.contentColor;
            long borderColor = colorSet.borderColor;
            long dividerColor = colorSet.dividerColor;
            ComposableBlock leading = state.leading;
            TextAppearance titleStyle = state.titleStyle;
            TextAppearance subtitleStyle = state.subtitleStyle;
            ComposableBlock trailing = state.trailing;
            float barHeight = state.expandedHeight;
            Object callbackSlot = scope.nextSlot();
            // A single no-op callback is stored on first composition and reused afterwards.
            if (callbackSlot == empty) {
                callbackSlot = new NoOpLambda(8);
                scope.updateValue(callbackSlot);
            }
            DropdownPainter.draw(barModifier, height, containerColor, contentColor, dividerColor, borderColor, leading, titleStyle, subtitleStyle,
                    (Supplier0) callbackSlot, trailing, titleBlock, barHeight, scope, 0);
            scope.endGroup(true);
        } else {
            scope.skipToGroupEnd();
        }
        // A non-null restart scope gets a block that calls Content again with the same state.
        RecomposeScopeImpl restartScope = scope.endRestartGroup();
        if (restartScope != null) {
            RestartLambda restart = new RestartLambda(7);
            restart.owner = this;
            restart.state = state;
            VarHandle.storeStoreFence();
            restartScope.block = restart;
        }
    }
}
