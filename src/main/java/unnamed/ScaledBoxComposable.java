/*
 * Two composable bodies selected by variant. Variant 0 turns the modifier producer into a
 * remembered state and animates a ValueAnimator toward it through a launched effect. It then
 * returns whatever content builds from a remembered reader of the animator state. Any other
 * variant renders ScaledContent and then a box whose height is capped at 224 and at the smaller
 * bounded side of the incoming constraints.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class ScaledBoxComposable implements ComposeFunction3 {
    public UnaryFunction content;
    public NoArgProducer modifier;
    public final int variant;

    public ScaledBoxComposable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    NoArgProducer modifier = this.modifier;
                    UnaryFunction content = this.content;
                    UiComposerImpl composer = (UiComposerImpl) obj2;
                    // Everything remembered below lives in this keyed group, closed by endGroup
                    // just before the result is returned.
                    composer.startGroup(759876635);
                    Object remembered = composer.rememberedValue();
                    EmptyMarker empty = EmptyComposable.EMPTY;
                    if (remembered == empty) {
                        // Created only on the first composition; later passes reuse the same state
                        // object.
                        remembered = DeferredValue.of(modifier);
                        composer.updateRememberedValue(remembered);
                    }
                    BooleanStateHolder stateHolder = (BooleanStateHolder) remembered;
                    Object rememberedAnimator = composer.rememberedValue();
                    if (rememberedAnimator == empty) {
                        // The animator starts at the duration value the state holds when first
                        // composed.
                        rememberedAnimator = new ValueAnimator(DurationValue.box(((DurationValue) stateHolder.getValue()).value), Focus.converter, DurationValue.box(Focus.threshold), 8);
                        composer.updateRememberedValue(rememberedAnimator);
                    }
                    ValueAnimator animator = (ValueAnimator) rememberedAnimator;
                    boolean animatorChanged = composer.changedInstance(animator);
                    Object effect = composer.rememberedValue();
                    // The animation task is rebuilt whenever the animator instance changes or
                    // nothing is remembered yet.
                    if (animatorChanged || effect == empty) {
                        effect = new AnimateToStateTask(stateHolder, animator, null, 29);
                        composer.updateRememberedValue(effect);
                    }
                    EffectRunner.launch(composer, (SuspendFunction2) effect, unit);
                    AnimatedState animatedState = animator.state;
                    boolean stateChanged = composer.changed(animatedState);
                    Object reader = composer.rememberedValue();
                    // The reader is rebuilt when the animated state object changes, so content
                    // never gets a reader bound to an old state.
                    if (stateChanged || reader == empty) {
                        StateReader stateReader = new StateReader(0);
                        reader = stateReader;
                        stateReader.state = animatedState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(reader);
                    }
                    Modifier2 result = (Modifier2) content.invoke((NoArgProducer) reader);
                    composer.endGroup(false);
                    return result;
                }
            default:
                {
                    UnaryFunction content = this.content;
                    NoArgProducer modifier = this.modifier;
                    BoxConstraintsScope scope = (BoxConstraintsScope) obj;
                    int flags = (Integer) obj3;
                    long constraints = scope.constraints;
                    Context0 density = scope.density;
                    // When bits 1 and 2 of the flags are both clear, the scope's change status is
                    // folded in: 4 if it changed, 2 if not.
                    if ((flags & 6) == 0) {
                        flags |= ((UiComposerImpl) obj2).changed(scope) ? 4 : 2;
                    }
                    // 0x13 keeps bits 0, 1 and 4. Flags 18, where the scope was unchanged, give 18
                    // and may skip, while 20, where it changed, gives 16 and renders.
                    boolean shouldRender = (flags & 0x13) != 18;
                    UiComposerImpl composer = (UiComposerImpl) obj2;
                    if (composer.shouldExecute(flags & 1, shouldRender)) {
                        ScaledContent.render(content, modifier, composer, 0);
                        DpValue limit = DpValue.of(224.0F);
                        // An unbounded axis counts as infinite, so it never wins the minimum.
                        DpValue width = DpValue.of(ConstraintsUtil.hasBoundedWidth(constraints) ? density.toDp(ConstraintsUtil.maxWidth(constraints)) : Float.POSITIVE_INFINITY);
                        DpValue height = DpValue.of(ConstraintsUtil.hasBoundedHeight(constraints) ? density.toDp(ConstraintsUtil.maxHeight(constraints)) : Float.POSITIVE_INFINITY);
                        // Width now holds the smaller of the two sides.
                        if (width.compareTo(height) > 0) {
                            width = height;
                        }
                        // For example, limits of 300 by 200 dp give 200, below the cap. Limits of
                        // 400 by 500 give 400, so the cap of 224 is used. With both axes
                        // unbounded, 224 also applies.
                        float size = (limit.compareTo(width) > 0 ? width : limit).value;
                        // The capped size sets only the height on the box modifier.
                        BoxLayout.render(BorderColorFactories.x(SpacingConstants.withHeight(ModifierRoot.INSTANCE, size), 4.0F, ColorPalette.outline, Shapes.rounded(16.0F)), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
