/*
 * Packs many small two-argument lambdas into one class and picks the body by the id fixed at
 * construction. Ids 0–3, 20–28 and every unlisted id are composable bodies that take a Composer
 * and an int of changed flags, and either emit UI or skip to the group end. Ids 4–13 write the
 * second argument into the view reached from the DimenConstants receiver, 14–17 forward to Ktor
 * lambda bodies, and 18 and 19 build comma-separated text. Each branch casts its own arguments, so
 * an argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import com.fentedor.plaincast.R;

import io.ktor.http.HttpMethod;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;
import io.ktor.server.netty.CIOKt;
import kotlin.Unit;

public final class ContentLambda3 implements SuspendFunction2 {
    /**
     * Fixed at construction, so every call to invoke on one instance runs the same branch.
     */
    public final int id;

    public ContentLambda3(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both values are read before the switch whatever the id, because several branches share
        // them: nodeFactory is passed to createNode, and spacing is the base modifier the layouts
        // and children start from.
        NodeConstructor nodeFactory = DimenConstants.nodeFactory;
        SpacingConstants spacing = SpacingConstants.INSTANCE;
        switch (id) {
            case 0: {
                Composer $composer = (Composer) p1;
                // The cast and unboxing throw ClassCastException for a non-Integer and
                // NullPointerException for null, before any composer call.
                int $changed = (Integer) p2;
                // Bit 0 of $changed, and whether its low two bits differ from 2, decide whether
                // the body runs: $changed = 6 gives (0, false) and $changed = 7 gives (1, true).
                // When shouldExecute returns false, skipToGroupEnd is called instead of emitting
                // the children.
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    Modifier2 colors = spacing;
                    LayoutPolicy policy = Providers.provides(Alignments.CENTER, false);
                    // Folds the composer's 64-bit key into an int by XORing its high and low
                    // halves; the result is stored on the node as its key hash.
                    int currentCompositeKeyHash = Long.hashCode(((ComposerImpl) $composer).key);
                    CompositionLocalMap providers = ((ComposerImpl) $composer).currentCompositionLocalMap();
                    // The locals and the materialized modifier are captured before startGroup and
                    // are written to the node only after it has been created or reused.
                    Modifier2 modifier = ModifierHelper.materialize(($composer), colors);
                    WizardTheme.COMPANION.getClass();
                    ((ComposerImpl) $composer).startGroup();
                    // While inserting, a new node is built with nodeFactory; otherwise the
                    // existing node is reused. Either way the Updater.set calls below write to
                    // that current node, so this step must come before them.
                    if (((ComposerImpl) $composer).inserting) {
                        ((ComposerImpl) $composer).createNode(nodeFactory);
                    } else {
                        ((ComposerImpl) $composer).useNode();
                    }
                    Updater.set(($composer), SemanticsKeys.SET_MEASURE_POLICY, policy);
                    Updater.set(($composer), SemanticsKeys.SET_LOCALS, providers);
                    Updater.set(($composer), SemanticsKeys.SET_KEY_HASH, Integer.valueOf(currentCompositeKeyHash));
                    Updater.end(($composer));
                    Updater.set(($composer), SemanticsKeys.SET_MODIFIER, modifier);
                    // Child content is a 160 by 103 thumbnail whose modifier also passes two 1.35
                    // values through Modifiers.size. endGroup(true) then closes the node group
                    // opened by startGroup.
                    CastScreensKt.BrowserThumbnail(Modifiers.size(SizeModifiers.size(spacing, 160.0f, 103.0f), 1.35f, 1.35f, 0.0f, 0.0f, 0L, null, false, 0L, 0L, 1048572), ($composer), 6);
                    ((ComposerImpl) $composer).endGroup(true);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Player overlay on the base modifier with padding values 3, 0, 3, 3.
                    CastScreensKt.PlayerOverlay(ModifierFactory.padding(spacing, 3.0f, 0.0f, 3.0f, 3.0f, 2), ($composer), 6);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    CastScreensKt.MapCard(spacing, ($composer), 6);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Uses the same create-or-reuse node sequence as id 0. Here the
                    // RowLayoutPolicy comes from rememberShape with spacing 6 and top alignment,
                    // and the container modifier is ModifierFactory.sized with 6.
                    Modifier2 modifier = ModifierFactory.sized(spacing, 6.0f);
                    RowLayoutPolicy policy = ShapeProvider.rememberShape(Arrangements.dp(6.0f), Alignments.TOP, ($composer), 6);
                    int currentCompositeKeyHash = Long.hashCode(((ComposerImpl) $composer).key);
                    CompositionLocalMap providers = ((ComposerImpl) $composer).currentCompositionLocalMap();
                    Modifier2 materialized = ModifierHelper.materialize(($composer), modifier);
                    WizardTheme.COMPANION.getClass();
                    ((ComposerImpl) $composer).startGroup();
                    if (((ComposerImpl) $composer).inserting) {
                        ((ComposerImpl) $composer).createNode(nodeFactory);
                    } else {
                        ((ComposerImpl) $composer).useNode();
                    }
                    Updater.set(($composer), SemanticsKeys.SET_MEASURE_POLICY, policy);
                    Updater.set(($composer), SemanticsKeys.SET_LOCALS, providers);
                    Updater.set(($composer), SemanticsKeys.SET_KEY_HASH, Integer.valueOf(currentCompositeKeyHash));
                    Updater.end(($composer));
                    Updater.set(($composer), SemanticsKeys.SET_MODIFIER, materialized);
                    long videoColor = CastScreensKt.videoColor;
                    Modifier2 weighted = Weights.weight(1.4f);
                    Modifier2 plain = spacing;
                    // Two windows share the row with weights 1.4 and 1.0. Only the first passes
                    // true as its third argument, and each combines its weight modifier with the
                    // base modifier through background.
                    CastScreensKt.AppWindow("Trailer", videoColor, true, weighted.background(plain), ColorKt.primaryColor, ($composer), 25014);
                    CastScreensKt.AppWindow("Maps", CastScreensKt.mapsColor, false, Weights.weight(1.0f).background(plain), ColorKt.secondaryColor, ($composer), 25014);
                    ((ComposerImpl) $composer).endGroup(true);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Ids 4 to 13 are setters: p1 is the receiver whose view ColorKt.viewOf returns,
                // and p2 is the new value written to that view.
                DimenConstants $this$set = (DimenConstants) p1;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) p2;
                ColorKt.viewOf($this$set).setLifecycleOwner(lifecycleOwner);
                return Unit.INSTANCE;
            }
            case 5: {
                DimenConstants $this$set = (DimenConstants) p1;
                androidx.savedstate.SavedStateRegistryOwner savedStateRegistryOwner = (androidx.savedstate.SavedStateRegistryOwner) p2;
                ColorKt.viewOf($this$set).setSavedStateRegistryOwner(savedStateRegistryOwner);
                return Unit.INSTANCE;
            }
            case 6: {
                DimenConstants $this$set = (DimenConstants) p1;
                androidx.compose.ui.unit.LayoutDirection it = (androidx.compose.ui.unit.LayoutDirection) p2;
                View view = ColorKt.viewOf($this$set);
                // Maps the LayoutDirection ordinal to the Android View constant: Ltr (0) gives 0
                // and Rtl (1) gives 1. Any other ordinal calls Errors.throwUnknown, and the null
                // return is reached only if that call returns.
                int ordinal = it.ordinal();
                int i = 1;
                if (ordinal == 0) {
                    i = 0;
                } else if (ordinal != 1) {
                    Errors.throwUnknown();
                    return null;
                }
                view.setLayoutDirection(i);
                return Unit.INSTANCE;
            }
            case 7: {
                DimenConstants $this$set = (DimenConstants) p1;
                UnaryFunction it = (UnaryFunction) p2;
                ColorKt.viewOf($this$set).setResetBlock(it);
                return Unit.INSTANCE;
            }
            case 8: {
                DimenConstants $this$set = (DimenConstants) p1;
                UnaryFunction it = (UnaryFunction) p2;
                ColorKt.viewOf($this$set).setUpdateBlock(it);
                return Unit.INSTANCE;
            }
            case 9: {
                DimenConstants $this$set = (DimenConstants) p1;
                UnaryFunction it = (UnaryFunction) p2;
                ColorKt.viewOf($this$set).setReleaseBlock(it);
                return Unit.INSTANCE;
            }
            // Ids 10 and 11 run the same setters as ids 8 and 9.
            case 10: {
                DimenConstants $this$set = (DimenConstants) p1;
                UnaryFunction it = (UnaryFunction) p2;
                ColorKt.viewOf($this$set).setUpdateBlock(it);
                return Unit.INSTANCE;
            }
            case 11: {
                DimenConstants $this$set = (DimenConstants) p1;
                UnaryFunction it = (UnaryFunction) p2;
                ColorKt.viewOf($this$set).setReleaseBlock(it);
                return Unit.INSTANCE;
            }
            case 12: {
                DimenConstants $this$set = (DimenConstants) p1;
                Modifier2 it = (Modifier2) p2;
                ColorKt.viewOf($this$set).setModifier(it);
                return Unit.INSTANCE;
            }
            case 13: {
                DimenConstants $this$set = (DimenConstants) p1;
                androidx.compose.ui.unit.Density it = (androidx.compose.ui.unit.Density) p2;
                ColorKt.viewOf($this$set).setDensity(it);
                return Unit.INSTANCE;
            }
            case 14:
                // Ids 14 to 17 delegate to KtorLambdaBodies.call with the owning Ktor class and
                // the lambda method name, and return whatever that call returns.
                return KtorLambdaBodies.call(AsciiCharTree.Companion.class, "build$lambda$1", p1, p2);
            case 15:
                return KtorLambdaBodies.call(CIOKt.class, "identityErrorHandler$lambda$0", p1, p2);
            case 16:
                return KtorLambdaBodies.call(CIOKt.class, "wrappingErrorHandler$lambda$0", p1, p2);
            case 17:
                return KtorLambdaBodies.call(CharsKt.class, "DefaultHttpMethods$lambda$1", p1, p2);
            case 18: {
                // Fold step for joining entries: null arguments fail at getClass. An empty
                // accumulator yields just the entry; otherwise a comma and a space go between.
                // Folding A and then B from "" gives "A" and then "A, B".
                String acc = (String) p1;
                ListEntry element = (ListEntry) p2;
                acc.getClass();
                element.getClass();
                return acc.length() == 0 ? element.toString() : new StringBuilder(acc).append(", ").append(element).toString();
            }
            case 19: {
                StringBuilder $this$renderAttributeValue = (StringBuilder) p1;
                AttributeEntry it = (AttributeEntry) p2;
                // Adds a separator only when the builder holds more than one character, so the
                // first entry after a single leading character gets none: "[" plus a gives "[a",
                // then b gives "[a, b". The builder itself is returned, not Unit.
                if ($this$renderAttributeValue.length() > 1) {
                    $this$renderAttributeValue.append(", ");
                }
                return $this$renderAttributeValue.append(it);
            }
            case 20: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                int $dirty = $changed;
                // Ids 20 and 21 emit nothing; they only skip the group when shouldExecute returns
                // false.
                if (!((ComposerImpl) $composer).shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                int $dirty = $changed;
                if (!((ComposerImpl) $composer).shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                int $dirty = $changed;
                if (((ComposerImpl) $composer).shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
                    // Hint text with a fixed width of 280 and symmetric padding of 16 and 12,
                    // coloured with the textColor of the ThemeTokens consumed from the composer
                    // under ThemeColors.KEY.
                    TextComposable.Text(StringResources.stringResource(($composer), R.string.audio_web_hint), SizeModifiers.width(ModifierFactory.paddingSymmetric(spacing, 16.0f, 12.0f), 280.0f), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTokens) ((ComposerImpl) $composer).consume(ThemeColors.KEY)).textColor, ($composer), 48, 0, 131068);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Ids 23 to 28 and the default branch each show one FAQ answer string through
                    // ColorKt.text; only id 27 follows its text with a 12 spacer and a divider.
                    ColorKt.text(R.string.faq_open_a, ($composer), 0);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ColorKt.text(R.string.faq_wifi_a, ($composer), 0);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ColorKt.text(R.string.faq_reconnect_a, ($composer), 0);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ColorKt.text(R.string.faq_privacy_a, ($composer), 0);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ColorKt.text(R.string.faq_cert_a, ($composer), 0);
                    SpacerComposable.Spacer(12.0f, ($composer), 6);
                    Divider.draw(($composer), 0);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ColorKt.text(R.string.faq_tesla_a, ($composer), 0);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any id not matched above lands here, negative ids and ids above 28 included.
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (((ComposerImpl) $composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ColorKt.text(R.string.faq_stutter_a, ($composer), 0);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
