/*
 * Renders a text field from a plain String by keeping a remembered editing state whose selection
 * and composition survive recompositions. It then hands a rebuilt value, a change callback and
 * line and input settings to TextRenderer.renderTextField. renderContent works out change flags
 * for each parameter and skips the body when nothing relevant changed. On exit it registers a
 * ContentState holding every argument, so the restart scope can call it again. Remembered slots
 * are read in a fixed order on each composition, so the steps that read or write them must keep
 * that order.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ContentLayout {
    static {
        Sizes.of(40.0F, 40.0F);
    }

    public static final void renderContent(String text, UnaryFunction block, Modifier2 range, boolean visible, TextOverflowValue elementType, TextInputOptions visibility, TextAlignment span, boolean enabled, int maxLines, int minLines, Scope2 consumer, UnaryFunction interactionSource, FlowHolder shape, Brush border, ContentLambda description, Composer repeatCount, int traverseNext) {
        ComposerImpl composer = (ComposerImpl) repeatCount;
        composer.startRestartGroup(2026950908);
        // Each parameter gets its own bit slot, where changed(...) gives the higher value (4 for
        // text) and unchanged gives the lower (2); these are ORed with the caller's flags in
        // traverseNext.
        int dirtyText = traverseNext | (composer.changed(text) ? 4 : 2);
        int dirtyHead = dirtyText | (composer.changedInstance(block) ? 32 : 16) | (composer.changed(range) ? 256 : 128)
                | (composer.changed(visible) ? 2048 : 1024);
        int dirty = dirtyHead | (composer.changed(false) ? 16384 : 8192) | (composer.changed(elementType) ? 131072 : 65536)
                | (composer.changed(visibility) ? 1048576 : 524288) | (composer.changed(span) ? 8388608 : 4194304)
                | (composer.changed(enabled) ? 67108864 : 33554432) | (composer.changed(maxLines) ? 536870912 : 268435456);
        // Second flag word: the constants 0x30000 and 0x180 are always set, and interactionSource
        // and description get no slot here.
        int dirty1 = 0x30000 | (composer.changed(minLines) ? 4 : 2) | (composer.changed(consumer) ? 32 : 16) | 0x180
                | (composer.changed(shape) ? 2048 : 1024) | (composer.changed(border) ? 16384 : 8192);
        UnaryFunction variant;
        // The body runs when bit 0 of dirty is set or when the masked slots differ from the fixed
        // comparison values; otherwise the whole group is skipped.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            composer.startDefaults();
            ComposerValue empty = EmptyComposable.EMPTY;
            // With bit 0 of traverseNext set and defaults still valid, the caller's
            // interactionSource is kept; otherwise a CallbackLambda, created once and remembered,
            // is used in its place.
            if ((traverseNext & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                variant = interactionSource;
            } else {
                Object remember = composer.rememberedValue();
                if (remember == empty) {
                    remember = new CallbackLambda(11);
                    composer.updateRememberedValue(remember);
                }
                variant = (UnaryFunction) remember;
            }
            composer.endDefaults();
            // Created only on the first composition and reused afterwards, so the selection and
            // composition held in this state outlive changes to text.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == empty) {
                Sink2 prefetchForNest = new Sink2(6, 0L, text);
                rememberedValue = StateKt.mutableStateOf(prefetchForNest);
                composer.updateRememberedValue(rememberedValue);
            }
            ReadableState prefetchCache = (MutableState) rememberedValue;
            Sink2 textFieldValueState = (Sink2) prefetchCache.getValue();
            long selection = textFieldValueState.selection;
            CompositionRange composition = textFieldValueState.composition;
            TextContent content = new TextContent(text);
            // Pairs the current text with the remembered selection and composition; for example,
            // if text goes from "ab" to "abc", the old selection is carried over unchanged.
            Sink2 wordComposition = new Sink2(content, selection, composition);
            boolean z2 = composer.changed(wordComposition);
            Object settings = composer.rememberedValue();
            // The ContentHolder is rebuilt whenever the combined value differs from the last one,
            // and Effects.run receives it every time the body runs.
            if (z2 || settings == empty) {
                ContentHolder cache = new ContentHolder(7);
                settings = cache;
                cache.sink = wordComposition;
                cache.holder = prefetchCache;
                // The fence makes the captured fields visible before the object is stored in the
                // composer.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(settings);
            }
            Effects.run((NoArgProducer) settings, composer);
            // True when text's slot holds the changed value 4; in that case a fresh state holding
            // the new text replaces the remembered one.
            boolean modelWindow = (dirty & 0xe) == 4;
            Object config = composer.rememberedValue();
            if (modelWindow || config == empty) {
                config = StateKt.mutableStateOf(text);
                composer.updateRememberedValue(config);
            }
            MutableState prefetchChangePending = (MutableState) config;
            Object pointerEvent = TextPolicy.DEFAULT;
            int r1 = visibility.value;
            SizeHolder operation = new SizeHolder();
            operation.value = r1;
            VarHandle.storeStoreFence();
            // A zero value falls back to 1: value 0 gives resources 1, while value 3 gives 3.
            if (r1 == 0) {
                operation = null;
            }
            int resources = operation != null ? operation.value : 1;
            LineLimit lineLimit = LineLimit.of(-1);
            // A limit whose value is -1 counts as absent, and anInt2 then becomes 1.
            if (lineLimit.value == -1) {
                lineLimit = null;
            }
            int anInt2 = lineLimit != null ? lineLimit.value : 1;
            ImeMode mode = ImeMode.DEFAULT;
            TextPolicy textPolicy = new TextPolicy(enabled, 0, true, resources, anInt2, mode);
            // When enabled is true, both line counts are forced to 1 and horizontal scrolling is
            // turned off; for example, enabled with maxLines 5 still yields maxLines2 = 1.
            boolean shouldScrollHorizontally = !enabled;
            int minLines2 = enabled ? 1 : minLines;
            int maxLines2 = enabled ? 1 : maxLines;
            // The callback is rebuilt when the pending-text state object changes or when block's
            // slot reports a changed instance (32), so it captures the current block and both
            // states.
            boolean FOCUS_CHANGE = composer.changed(prefetchChangePending) | (dirty & 0x70) == 32;
            Object rememberedValueText = composer.rememberedValue();
            if (FOCUS_CHANGE || rememberedValueText == empty) {
                SwitchLambda2 sourceMatcher = new SwitchLambda2(4);
                rememberedValueText = sourceMatcher;
                sourceMatcher.captured1 = block;
                sourceMatcher.captured2 = prefetchCache;
                sourceMatcher.captured3 = prefetchChangePending;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValueText);
            }
            UnaryFunction onValueChange = (UnaryFunction) rememberedValueText;
            // The two flag words are repacked into the bit positions renderTextField expects for
            // its own parameter order.
            int shiftedDirty1 = dirty1 << 9;
            TextRenderer.renderTextField(wordComposition, onValueChange, range, elementType, consumer, variant, shape, border,
                    shouldScrollHorizontally, maxLines2, minLines2, textPolicy, span, visible, description, composer,
                    dirty & 0x380 | dirty >> 6 & 0x1c00 | shiftedDirty1 & 0xe000 | 0x30000 | 0x380000 & shiftedDirty1 | shiftedDirty1 & 0x1c00000,
                    dirty & 0xe000 | (dirty >> 15 & 0x380 | dirty & 0x1c00) | 0x30000);
        } else {
            composer.skipToGroupEnd();
            variant = interactionSource;
        }
        // When a restart scope exists, ContentState stores every argument, with the resolved
        // variant in place of interactionSource, so the scope can rerun renderContent.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ContentState contentState = new ContentState();
            contentState.text = text;
            contentState.content = block;
            contentState.modifier = range;
            contentState.enabled = visible;
            contentState.overflow = elementType;
            contentState.style = visibility;
            contentState.align = span;
            contentState.singleLine = enabled;
            contentState.maxLines = maxLines;
            contentState.minLines = minLines;
            contentState.scope = consumer;
            contentState.block = variant;
            contentState.flow = shape;
            contentState.shape = border;
            contentState.contentLambda = description;
            VarHandle.storeStoreFence();
            endRestartGroup.handler = contentState;
        }
    }
}
