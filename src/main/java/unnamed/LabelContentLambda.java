/*
 * Two-argument lambda whose tag picks the behaviour. Tag 0 composes a full-width column padded by
 * 12 and 8, showing title in the primary text style at 15 sp above subtitle in the secondary style
 * at 12 sp. Any other tag calls ErrorReporter.labelContent with the same title and subtitle.
 */
package unnamed;

public final class LabelContentLambda implements AxisSource {
    public String title;
    public String subtitle;
    public final int tag;

    public LabelContentLambda(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int tag = this.tag;
        Object unit = UnitResult.VALUE;
        switch (tag) {
            case 0:
                {
                    String title = this.title;
                    String subtitle = this.subtitle;
                    Receiver receiver = (Receiver) obj;
                    int changed = (Integer) obj2;
                    // The body is skipped when the low two bits of changed equal 2, meaning no
                    // change, and the scope allows skipping.
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    Scope scope = (Scope) receiver;
                    if (scope.shouldExecute(skipBit, shouldRun)) {
                        Recv padded = PaddingModifiers.padding(SizeModifiers.fillWidth(XY.INSTANCE, 1.0F), 12.0F, 8.0F);
                        ColumnPolicy policy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, scope, 0);
                        // The compound key hash is folded to an int with Long.hashCode and then
                        // stored on the node.
                        int keyHash = Long.hashCode(scope.compoundKeyHash);
                        LocalMap locals = scope.currentLocals();
                        Recv materialized = ModifierHelper.materialize(scope, padded);
                        scope.startReusableNode();
                        // A new layout node is created while inserting; otherwise the existing
                        // node is reused.
                        if (scope.inserting) {
                            scope.createNode(DimenConstants.nodeConstructor);
                        } else {
                            scope.useNode();
                        }
                        SemanticsSetter.set(scope, NodeSetters.setMeasurePolicy, policy);
                        SemanticsSetter.set(scope, NodeSetters.setLocals, locals);
                        Integer boxedKeyHash = keyHash;
                        SemanticsSetter.set(scope, NodeSetters.setKeyHash, boxedKeyHash);
                        SemanticsSetter.applyKeyHash(scope);
                        SemanticsSetter.set(scope, NodeSetters.setModifier, materialized);
                        long titleSize = Units.sp(15);
                        BasicTexts.text(title, null, TextStyles.primary, null, titleSize, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, scope, 24576,
                                24960, 241642);
                        long subtitleSize = Units.sp(12);
                        BasicTexts.text(subtitle, null, TextStyles.secondary, null, subtitleSize, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, scope, 24576,
                                24960, 241642);
                        // Closes the node group opened by startReusableNode.
                        scope.endGroup(true);
                    } else {
                        scope.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    String title = this.title;
                    String subtitle = this.subtitle;
                    Receiver receiver = (Receiver) obj;
                    // Recomposition path: calls labelContent again, passing changed flags that
                    // updateChangedFlags derives from 49.
                    ErrorReporter.labelContent(title, subtitle, receiver, HashKt.updateChangedFlags(49));
                    return unit;
                }
        }
    }
}
