/*
 * A single two-argument callback class whose behavior is fixed by kind at construction. The
 * creator must set state and data to the types that the chosen kind casts them to, or invoke
 * throws ClassCastException. Kind 0 eases a stored float toward a target. Kinds 1 and 2 are
 * composable bodies that each render one settings row, one for upgrade status and one for language
 * choice, and each remembers a click handler across recompositions. Kind 3 forwards a drawable to
 * a content renderer. Every other kind builds a text-selection menu from a text holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;

import com.fentedor.plain.App;
import com.fentedor.plaincast.R;

import java.lang.invoke.VarHandle;
import java.util.Date;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda5 implements Lambda2 {
	public Object state;
	public Object data;

	public final int kind;

	public ContentLambda5(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		int kind = this.kind;
		ComposerValue empty = EmptyComposable.EMPTY;
		SpacingConstants defaultSpacing = SpacingConstants.DEFAULT;
		PackedRange range = null;
		String languageName = null;
		Unit unit = Unit.INSTANCE;
		switch (kind) {
			case 0: {
				TextSource source = (TextSource) this.state;
				FloatEasing easing = (FloatEasing) this.data;
				float target = (Float) arg1;
				((Float) arg2).getClass();
				float current = source.value;
				// The easing is applied to the remaining distance and then added back to the
				// current value. For example, if transform halved its input, a value of 10 with a
				// target of 20 would become 15.
				source.value = easing.transform(target - current) + current;
				return unit;
			}
			case 1: {
				ScreenNavigator navigator = (ScreenNavigator) this.state;
				BooleanStateHolder billingState = (MutableStateHolder) this.data;
				Composer composer = (Composer) arg1;
				int changed = (Integer) arg2;
				// When the low two bits of changed equal 2, the row may be skipped. For example,
				// changed = 2 gives false, while changed = 1 gives true and forces the body to
				// run.
				boolean shouldRun = (changed & 3) != 2;
				int flags = changed & 1;
				GroupComposer groupComposer = (GroupComposer) composer;
				if (groupComposer.shouldRun(flags, shouldRun)) {
					Modifier2 modifier;
					if (((BillingUiState) billingState.getValue()).isActive()) {
						// This empty group keeps both branches opening and closing one group, so
						// the group structure stays consistent whichever branch runs.
						groupComposer.startGroup(-1219334196);
						groupComposer.closeGroup(false);
						modifier = SizeModifiers.fillMaxWidth(defaultSpacing, 1.0F);
					} else {
						groupComposer.startGroup(-1219244048);
						Modifier2 fullWidth = SizeModifiers.fillMaxWidth(defaultSpacing, 1.0F);
						boolean navigatorChanged = groupComposer.changed(navigator);
						Object onClick = groupComposer.rememberedValue();
						// The click lambda is rebuilt only when the navigator changed or nothing
						// has been remembered yet. Otherwise the same instance is reused, so the
						// modifier keeps an identical handler.
						if (navigatorChanged || onClick == empty) {
							AuthenticationFailureException clickLambda = new AuthenticationFailureException(18);
							onClick = clickLambda;
							clickLambda.state = navigator;
							VarHandle.storeStoreFence();
							groupComposer.updateRememberedValue(onClick);
						}

						modifier = ModifierFactories.clickable(fullWidth, false, null, null, (NoArgProducer) onClick, 15);
						groupComposer.closeGroup(false);
					}

					String title = StringResources.get(groupComposer, R.string.pro_upgrade);
					String subtitle;
					if (((BillingUiState) billingState.getValue()).isActive()) {
						groupComposer.startGroup(-1218291976);
						// A website activation without a store purchase gets its own message. Otherwise a
						// positive activation time shows a date, and anything else shows the
						// generic text.
						if (((BillingUiState) billingState.getValue()).websiteActivated && !((BillingUiState) billingState.getValue()).purchased) {
							subtitle = IntUtils.groupedString(groupComposer, -1218224272, R.string.website_pro_active, groupComposer, false);
						} else if (((BillingUiState) billingState.getValue()).activatedAtMs > 0L) {
							groupComposer.startGroup(-1218076061);
							long activatedAt = ((BillingUiState) billingState.getValue()).activatedAtMs;
							App app = AppContext.app;
							String date;
							// If no app context is available yet, the message is formatted with an
							// empty date instead of throwing.
							if (app == null) {
								date = "";
							} else {
								date = DateFormat.getMediumDateFormat(app).format(new Date(activatedAt));
							}

							subtitle = StringResources.format(R.string.pro_activated_on, new Object[]{date}, groupComposer);
							groupComposer.closeGroup(false);
						} else {
							subtitle = IntUtils.groupedString(groupComposer, -1217828619, R.string.pro_activated, groupComposer, false);
						}

						groupComposer.closeGroup(false);
					} else if (((BillingUiState) billingState.getValue()).trialDaysLeft <= 0) {
						subtitle = IntUtils.groupedString(groupComposer, -1217540133, R.string.pro_upgrade_now, groupComposer, false);
					} else {
						groupComposer.startGroup(-1217669186);
						subtitle = StringResources.format(R.string.free_trial_days_left, new Object[]{((BillingUiState) billingState.getValue()).trialDaysLeft}, groupComposer);
						groupComposer.closeGroup(false);
					}

					// The row is enabled only while the user is not active, which matches the
					// branch above that skipped the click handler.
					boolean enabled = !((BillingUiState) billingState.getValue()).isActive();
					AppHelpers.renderContent(modifier, false, title, subtitle, null, null, ComposableLambdas.leadingContent, null, false, enabled, null, groupComposer, 1572864, 0, 2994);
				} else {
					groupComposer.skipToGroupEnd();
				}

				return unit;
			}
			case 2: {
				ScreenNavigator navigator = (ScreenNavigator) this.state;
				LanguageOption language = (LanguageOption) this.data;
				Composer composer = (Composer) arg1;
				int changed = (Integer) arg2;
				boolean shouldRun = (changed & 3) != 2;
				int flags = 1 & changed;
				GroupComposer groupComposer = (GroupComposer) composer;
				if (groupComposer.shouldRun(flags, shouldRun)) {
					Modifier2 fullWidth = SizeModifiers.fillMaxWidth(defaultSpacing, 1.0F);
					boolean navigatorChanged = groupComposer.changed(navigator);
					Object onClick = groupComposer.rememberedValue();
					if (navigatorChanged || onClick == empty) {
						AuthenticationFailureException clickLambda = new AuthenticationFailureException(19);
						onClick = clickLambda;
						clickLambda.state = navigator;
						VarHandle.storeStoreFence();
						groupComposer.updateRememberedValue(onClick);
					}

					Modifier2 modifier = ModifierFactories.clickable(fullWidth, false, null, null, (NoArgProducer) onClick, 15);
					String title = StringResources.get(groupComposer, R.string.language);
					if (language != null) {
						languageName = language.displayName();
					}

					// A null language, or one with no display name, falls back to the
					// device-language text. Otherwise an empty group keeps both branches opening
					// one group.
					if (languageName == null) {
						languageName = IntUtils.groupedString(groupComposer, -304075851, R.string.use_device_language, groupComposer, false);
					} else {
						groupComposer.startGroup(-304076936);
						groupComposer.closeGroup(false);
					}

					AppHelpers.renderContent(modifier, false, title, languageName, null, R.drawable.languages, null, null, false, true, null, groupComposer, 0, 6, 3026);
				} else {
					groupComposer.skipToGroupEnd();
				}

				return unit;
			}
			case 3: {
				ComposerValue content = (ComposerValue) this.state;
				Drawable drawable = (Drawable) this.data;
				Composer composer = (Composer) arg1;
				((Integer) arg2).getClass();
				content.render(drawable, composer, ComposeFlags.updateChangedFlags(49));
				return unit;
			}
			default: {
				TextHolder textHolder = (TextHolder) this.state;
				CoroutineScope scope = (CoroutineScope) this.data;
				RangeState rangeState = (RangeState) arg1;
				Context context = (Context) arg2;
				boolean editable = textHolder.isEditable();
				TextContent content = textHolder.currentText();
				String text = content != null ? content.text : null;
				PackedRange selection = textHolder.selection;
				if (selection != null) {
					// The selection packs its start into the high 32 bits and its end into the low
					// 32 bits. For example, (3L << 32) | 7 gives start 3 and end 7. Each offset is
					// mapped through offsetMapping and then repacked. If there is no selection,
					// range stays null.
					long packed = selection.packedValue;
					Block offsetMapping = textHolder.offsetMapping;
					int start = offsetMapping.transformOffset((int) (packed >> 32));
					int end = offsetMapping.transformOffset((int) (packed & 4294967295L));
					range = PackedRange.box(SelectionUtils.packRange(start, end));
				}

				TextSelectionHolder selectionHolder = textHolder.selectionHolder;
				// The callback captures the holder, scope and context so that menu actions can act
				// on this text. The fence publishes those fields before the menu can call it.
				CapturedLambda callback = new CapturedLambda(2);
				callback.textHolder = textHolder;
				callback.scope = scope;
				callback.context = context;
				VarHandle.storeStoreFence();
				SelectionMenu.populate(rangeState, context, editable, text, range, selectionHolder, callback);
				return unit;
			}
		}
	}
}
