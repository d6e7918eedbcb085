/*
 * Renders static mock phone settings screens and guide pages through one three-argument composable
 * entry point, choosing the screen by the id fixed at construction. invoke switches on that id:
 * some cases build their UI inline, ids 17, 18 and 21 to 28 hand off to private per-screen
 * methods, and any id without a case reaches the default branch. Each screen decodes its changed
 * bits, asks the composer whether to run, and then either emits nodes or skips its whole group.
 * Containers are opened, configured and closed through the composer in strict nesting order. The
 * instance holds only its id; all other state lives in the composer passed to invoke.
 */
package unnamed;

import com.fentedor.plaincast.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

/**
 * Each instance stands for exactly one screen, so a caller that needs several screens creates one
 * instance per id and lets invoke pick the body. The only field is the final id, so the same
 * instance can be invoked again on every recomposition and will always take the same branch.
 */
public final class MockPhoneScreens implements ComposeFunction3 {
   /**
    * Selects the branch taken in invoke. Each value from 0 to 28 has its own case; any other
    * value, negative ones included, renders the default spec list, so an unexpected id shows that
    * screen instead of throwing.
    */
   public final int id;

   /**
    * Stores the id exactly as given, with no range check; an out-of-range value only shows up
    * later, when invoke falls through to its default branch.
    */
   public MockPhoneScreens(int id) {
      this.id = id;
   }

   /**
    * Builds an about-style screen: status bar, a back-arrow title row, then a padded column
    * holding one card of settings rows. scope is ignored. composerArg must be a ComposerImpl and
    * changedArg an Integer, otherwise the casts throw ClassCastException, and a null changedArg
    * throws NullPointerException when unboxed.
    */
   private final Object MockAboutPage(Object scope, Object composerArg, Object changedArg) {
      int changed = (Integer) changedArg;
      // Only bits 0 and 4 of changed take part here. With changed = 16 the masked value is 16, so
      // shouldRun is false and the body may be skipped; with changed = 0 or 17 the masked value is
      // 0 or 17, so shouldRun is true.
      boolean shouldRun = (changed & 0x11) != 16;
      ComposerImpl composer = (ComposerImpl) composerArg;
      // The low bit goes to shouldExecute on its own, next to shouldRun. When the composer answers
      // false, nothing in this branch is emitted and the else branch skips to the end of the group
      // instead, so the composer's position still lands after this screen's content.
      if (composer.shouldExecute(changed & 1, shouldRun)) {
         PixelMock.statusBar(composer, 0);
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
         // The top bar fills the width, is padded with padding(10, 8) and lays out its children as
         // a row arranged from the start and centred vertically, so the 16-square back icon and
         // the title text share one centre line.
         Modifier topBarModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 10.0F, 8.0F);
         VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
         RowMeasurePolicy topBarPolicy = RowPolicies.rowMeasurePolicy(LayoutSupport.START, centerVertically, composer, 48);
         // The composer's compound key hash is a long, and Long.hashCode folds it into an int by
         // XOR-ing its upper and lower 32 bits; for example 0x0000_0001_0000_0002L becomes 1 ^ 2 =
         // 3. The hash, the composition locals and the materialized modifier are all read before
         // startReusableNode, so they are taken before this node's group is opened; keep these
         // reads ahead of the node start.
         int topBarKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap topBarLocals = composer.getCurrentCompositionLocalScope();
         // materialize resolves the modifier chain against this composer before the node exists;
         // the resolved value, not topBarModifier itself, is what gets stored on the node further
         // down.
         Modifier topBarMaterialized = ComposedModifiers.materialize(composer, topBarModifier);
         // Opens the top bar node. Each startReusableNode in this method must be matched by one
         // endNode in reverse order; this one is closed by the first endNode after the title text,
         // before the 10-high spacer.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor nodeFactory = NodeFactories.NODE_FACTORY;
         // While the composer is inserting, a fresh node is built from the shared factory; on
         // later passes the node already in place is reused. The setters that follow act on
         // whichever node this step picked.
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         // Every node this file opens by hand gets its values in the same fixed order: measure
         // policy, resolved composition locals, composite key hash, then modifier. The setter
         // constants are kept in locals here because the list and card nodes below pass the same
         // setters again.
         NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
         NodeUpdater.set(composer, setMeasurePolicy, topBarPolicy);
         NodeSetter setLocals = UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
         NodeUpdater.set(composer, setLocals, topBarLocals);
         Integer boxedKeyHash = topBarKeyHash;
         NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
         NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
         // Only the first node of a method follows its key hash set with commitKeyHash; the nested
         // nodes below set their hash through KeyHashes.setCompositeKeyHash, which receives the
         // same key hash setter and the composer twice.
         NodeUpdater.commitKeyHash(composer);
         NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
         NodeUpdater.set(composer, setModifier, topBarMaterialized);
         // The back icon is drawn at size 16 in ON_SURFACE, and the title text below reuses the
         // same colour value so icon and label match.
         Painter backIcon = MockResources.painterResource(R.drawable.shot_back, composer, 0);
         long onSurface = PixelPalette.ON_SURFACE;
         IconViews.icon(backIcon, null, SizeModifiers.size(modifier, 16.0F), onSurface, composer, 440, 0);
         // A 16-wide spacer inside the row separates the icon from the title.
         Spacers.spacer(composer, SizeModifiers.width(modifier, 16.0F));
         // The title is a string resource drawn at sp(16) with MEDIUM weight; the other style
         // slots are passed as null or zero and the trailing ints are passed through unchanged.
         TextViews.text(MockResources.stringResource(composer, R.string.mock_about), null, onSurface, null, TextUnits.sp(16), FontWeight.MEDIUM, null, 0L, null, null, 0L, 0, false,
                 0, 0, null, composer, 1597440, 0, 262058);
         // Closes the top bar row, so the 10-high spacer that follows is emitted as its sibling
         // and not as a third child of the row.
         composer.endNode(true);
         Spacers.spacer(composer, SizeModifiers.height(modifier, 10.0F));
         // The list column fills the width with paddingSymmetric(10, 0), and spacedBy(9) puts a
         // gap of 9 between its children; its only child is the card, so that gap never appears on
         // this screen.
         Modifier listModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 10.0F, 0.0F, 2);
         SpacedArrangement spacing = LayoutSupport.spacedBy(9.0F);
         HorizontalAlignment start = Alignments.START;
         ColumnMeasurePolicy listPolicy = ColumnPolicies.columnMeasurePolicy(spacing, start, composer, 6);
         int listKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap listLocals = composer.getCurrentCompositionLocalScope();
         Modifier listMaterialized = ComposedModifiers.materialize(composer, listModifier);
         composer.startReusableNode();
         // composer.inserting is read again for every node instead of reusing the earlier local,
         // so each decision reflects the composer's state at the moment that node is opened.
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, listPolicy);
         NodeUpdater.set(composer, setLocals, listLocals);
         // The nested list node sets its key hash through the helper, passing the hash captured
         // just before startReusableNode and the same key hash setter the top bar used.
         KeyHashes.setCompositeKeyHash(listKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(composer, setModifier, listMaterialized);
         // The card fills the width and gets a background in CARD_COLOR with CARD_SHAPE; its
         // column stacks rows from the top with no spacing between them.
         Modifier cardModifier = Backgrounds.background(SizeModifiers.fillMaxWidth(modifier, 1.0F), PixelPalette.CARD_COLOR, PixelPalette.CARD_SHAPE);
         ColumnMeasurePolicy cardPolicy = ColumnPolicies.columnMeasurePolicy(LayoutSupport.TOP, start, composer, 0);
         int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalScope();
         Modifier cardMaterialized = ComposedModifiers.materialize(composer, cardModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, cardPolicy);
         NodeUpdater.set(composer, setLocals, cardLocals);
         KeyHashes.setCompositeKeyHash(cardKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(composer, setModifier, cardMaterialized);
         // The card holds three settings rows with a tap hint between the first and second. The
         // values shown are fixed literals, so the screen reads the same on every device. Only the
         // build row passes true as its fourth argument.
         PixelMock.settingsRow(MockResources.stringResource(composer, R.string.mock_android_version), "17", null, false, composer, 3120, 4);
         // The tap hint is a string resource placed directly above the build row, with
         // paddingEdges(0, 2, 0, 0) applied to the empty modifier.
         MockCommon.tapHint(MockResources.stringResource(composer, R.string.mock_tap_7), PaddingModifiers.paddingEdges(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), composer, 48);
         PixelMock.settingsRow(MockResources.stringResource(composer, R.string.mock_build), "CP41.260828.004.A8", null, true, composer, 3120, 4);
         PixelMock.settingsRow(MockResources.stringResource(composer, R.string.mock_uptime), "36:45:50", null, false, composer, 48, 12);
         // The first endNode closes the card and the second closes the list column; both must stay
         // after the last row so that every row and the hint remain inside the card.
         composer.endNode(true);
         composer.endNode(true);
      } else {
         // On the skip path no node is created or updated, so the top bar, list and card from the
         // previous run remain exactly as they were.
         composer.skipToGroupEnd();
      }
      // Both paths return Unit.INSTANCE; the return value carries no information beyond completing
      // the call.
      return Unit.INSTANCE;
   }

   /**
    * Builds a settings list screen: status bar, search bar, then one full-width card holding four
    * icon rows, each with a title and a subtitle string resource. Argument casts, the run check
    * and the skip path work exactly as in the about screen above.
    */
   private final Object MockStorageList(Object scope, Object composerArg, Object changedArg) {
      int changed = (Integer) changedArg;
      boolean shouldRun = (changed & 0x11) != 16;
      ComposerImpl composer = (ComposerImpl) composerArg;
      if (composer.shouldExecute(changed & 1, shouldRun)) {
         PixelMock.statusBar(composer, 0);
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
         // The search bar sits between an 8-high and a 12-high spacer, so the card starts 12 below
         // it.
         PixelMock.searchBar(composer, 0);
         Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0F));
         // The list column is configured the same way as on the about screen, and again its only
         // child is the card, so the 9 gap from spacedBy is never visible.
         Modifier listModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 10.0F, 0.0F, 2);
         SpacedArrangement spacing = LayoutSupport.spacedBy(9.0F);
         HorizontalAlignment start = Alignments.START;
         ColumnMeasurePolicy listPolicy = ColumnPolicies.columnMeasurePolicy(spacing, start, composer, 6);
         int listKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap listLocals = composer.getCurrentCompositionLocalScope();
         Modifier listMaterialized = ComposedModifiers.materialize(composer, listModifier);
         // This is the first node of the method, so it sets its key hash directly and then calls
         // commitKeyHash; the card below goes through the helper instead.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor nodeFactory = NodeFactories.NODE_FACTORY;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
         NodeUpdater.set(composer, setMeasurePolicy, listPolicy);
         NodeSetter setLocals = UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
         NodeUpdater.set(composer, setLocals, listLocals);
         Integer boxedKeyHash = listKeyHash;
         NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
         NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
         NodeUpdater.commitKeyHash(composer);
         NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
         NodeUpdater.set(composer, setModifier, listMaterialized);
         Modifier cardModifier = Backgrounds.background(SizeModifiers.fillMaxWidth(modifier, 1.0F), PixelPalette.CARD_COLOR, PixelPalette.CARD_SHAPE);
         ColumnMeasurePolicy cardPolicy = ColumnPolicies.columnMeasurePolicy(LayoutSupport.TOP, start, composer, 0);
         int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalScope();
         Modifier cardMaterialized = ComposedModifiers.materialize(composer, cardModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, cardPolicy);
         NodeUpdater.set(composer, setLocals, cardLocals);
         KeyHashes.setCompositeKeyHash(cardKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(composer, setModifier, cardMaterialized);
         // The first three rows share their trailing arguments (false, 0, 8) and differ only in
         // label, subtitle and icon; only the fourth row is passed true, together with a different
         // pair of trailing values.
         PixelMock.settingsRow(MockResources.stringResource(composer, R.string.mock_storage), MockResources.stringResource(composer, R.string.mock_sub_storage), R.drawable.shot_storage,
                 false, composer, 0, 8);
         PixelMock.settingsRow(MockResources.stringResource(composer, R.string.mock_battery), MockResources.stringResource(composer, R.string.mock_battery_sub), R.drawable.shot_battery,
                 false, composer, 0, 8);
         PixelMock.settingsRow(MockResources.stringResource(composer, R.string.mock_system), MockResources.stringResource(composer, R.string.mock_sub_system), R.drawable.shot_settings, false,
                 composer, 0, 8);
         // The last row pairs the about label with the device name resource as its subtitle and a
         // device-information icon.
         PixelMock.settingsRow(MockResources.stringResource(composer, R.string.mock_about), MockResources.stringResource(composer, R.string.mock_device_name),
                 R.drawable.shot_perm_device_information, true, composer, 3072, 0);
         // Closes the card and then the list column, in reverse order of opening.
         composer.endNode(true);
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Builds a settings home header: status bar, a bold sp(21) title, search bar, a 16-high gap and
    * then a column of two cards taken from fixed card constants. Only the cards column is opened
    * by hand; everything else is emitted by helper calls.
    */
   private final Object MockSettingsHeader(Object scope, Object composerArg, Object changedArg) {
      int changed = (Integer) changedArg;
      boolean shouldRun = (changed & 0x11) != 16;
      ComposerImpl composer = (ComposerImpl) composerArg;
      if (composer.shouldExecute(changed & 1, shouldRun)) {
         HiosMock.statusBar(composer, 0);
         String title = MockResources.stringResource(composer, R.string.mock_settings_title);
         long titleSize = TextUnits.sp(21);
         FontWeight bold = FontWeight.BOLD;
         long textColor = HiosPalette.TEXT;
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         // The title is padded with paddingEdges(12, 8, 0, 8) on the empty modifier and coloured
         // with the TEXT palette value.
         TextViews.text(title, PaddingModifiers.paddingEdges(modifier, 12.0F, 8.0F, 0.0F, 8.0F, 4), textColor, null, titleSize, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                 null, composer, 1597488, 0, 262056);
         HiosMock.searchBar(composer, 0);
         Spacers.spacer(composer, SizeModifiers.height(modifier, 16.0F));
         Modifier cardsModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 2);
         // spacedBy(8) separates the cards by 8; unlike the list columns of the two screens above,
         // this column has two children, so the gap does take effect.
         ColumnMeasurePolicy cardsPolicy = ColumnPolicies.columnMeasurePolicy(LayoutSupport.spacedBy(8.0F), Alignments.START, composer, 6);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.getCurrentCompositionLocalScope();
         Modifier materialized = ComposedModifiers.materialize(composer, cardsModifier);
         // The only node opened by hand in this method, closed by the endNode right after the
         // second card.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.NODE_FACTORY);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, cardsPolicy);
         NodeUpdater.set(composer, UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS, locals);
         Integer boxedKeyHash = keyHash;
         NodeUpdater.set(composer, UiNodeSetters.SET_COMPOSITE_KEY_HASH, boxedKeyHash);
         NodeUpdater.commitKeyHash(composer);
         NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
         // FIRST_CARD is emitted before SECOND_CARD, which fixes their top-to-bottom order in the
         // column.
         HiosMock.card(HiosCards.FIRST_CARD, composer, 6);
         HiosMock.card(HiosCards.SECOND_CARD, composer, 6);
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Emits four items without any container of its own: two info rows, a tap hint and a build row.
    * Because no node is opened here, the items are laid out by whatever layout invokes this
    * screen.
    */
   private final Object MockDeviceInfo(Object scope, Object composerArg, Object changedArg) {
      int changed = (Integer) changedArg;
      boolean shouldRun = (changed & 0x11) != 16;
      ComposerImpl composer = (ComposerImpl) composerArg;
      if (composer.shouldExecute(changed & 1, shouldRun)) {
         // The model and OS rows use literal values and identical trailing arguments (48, 28);
         // neither passes an icon or a tint.
         HiosMock.row(MockResources.stringResource(composer, R.string.mock_device_model), "TECNO SPARK Go 2024", null, 0L, false, composer, 48, 28);
         HiosMock.row(MockResources.stringResource(composer, R.string.mock_hios), "HiOS V13.0.0", null, 0L, false, composer, 48, 28);
         MockCommon.tapHint(MockResources.stringResource(composer, R.string.mock_tap_7), PaddingModifiers.paddingEdges(EmptyModifier.INSTANCE, 0.0F, 2.0F, 0.0F, 0.0F, 13), composer, 48);
         // The build row follows the tap hint directly and is the only row in this screen passed
         // true, with the trailing pair (24624, 12).
         HiosMock.row(MockResources.stringResource(composer, R.string.mock_build), "BG6-F069AiAjAk-TGo-IN-240108V116", null, 0L, true, composer, 24624, 12);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Builds a sub-page header: status bar, a row with a back icon and a bold sp(16) title, a
    * 16-high gap, then a padded column holding a single card. The node setup mirrors the about
    * screen's top bar and list.
    */
   private final Object MockMyPhoneHeader(Object scope, Object composerArg, Object changedArg) {
      int changed = (Integer) changedArg;
      boolean shouldRun = (changed & 0x11) != 16;
      ComposerImpl composer = (ComposerImpl) composerArg;
      if (composer.shouldExecute(changed & 1, shouldRun)) {
         HiosMock.statusBar(composer, 0);
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         // Full width with padding(10, 8), giving the same top bar geometry as the about screen.
         Modifier topBarModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 10.0F, 8.0F);
         VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
         RowMeasurePolicy topBarPolicy = RowPolicies.rowMeasurePolicy(LayoutSupport.START, centerVertically, composer, 48);
         int topBarKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap topBarLocals = composer.getCurrentCompositionLocalScope();
         Modifier topBarMaterialized = ComposedModifiers.materialize(composer, topBarModifier);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor nodeFactory = NodeFactories.NODE_FACTORY;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
         NodeUpdater.set(composer, setMeasurePolicy, topBarPolicy);
         NodeSetter setLocals = UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
         NodeUpdater.set(composer, setLocals, topBarLocals);
         Integer boxedKeyHash = topBarKeyHash;
         NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
         NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
         NodeUpdater.commitKeyHash(composer);
         NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
         NodeUpdater.set(composer, setModifier, topBarMaterialized);
         Painter backIcon = MockResources.painterResource(R.drawable.shot_back, composer, 0);
         long textColor = HiosPalette.TEXT;
         // The icon is tinted with the TEXT palette colour, and the title below reuses the same
         // value.
         IconViews.icon(backIcon, null, SizeModifiers.size(modifier, 16.0F), textColor, composer, 440, 0);
         // The gap between icon and title is 14 here, where the about screen uses 16.
         Spacers.spacer(composer, SizeModifiers.width(modifier, 14.0F));
         TextViews.text(MockResources.stringResource(composer, R.string.mock_my_phone), null, textColor, null, TextUnits.sp(16), FontWeight.BOLD, null, 0L, null, null, 0L, 0,
                 false, 0, 0, null, composer, 1597440, 0, 262058);
         composer.endNode(true);
         Spacers.spacer(composer, SizeModifiers.height(modifier, 16.0F));
         Modifier cardsModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 2);
         // This column is arranged from the top with no spacing and holds one card, closed by the
         // endNode after that card.
         ColumnMeasurePolicy cardsPolicy = ColumnPolicies.columnMeasurePolicy(LayoutSupport.TOP, Alignments.START, composer, 0);
         int cardsKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap cardsLocals = composer.getCurrentCompositionLocalScope();
         Modifier cardsMaterialized = ComposedModifiers.materialize(composer, cardsModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, cardsPolicy);
         NodeUpdater.set(composer, setLocals, cardsLocals);
         KeyHashes.setCompositeKeyHash(cardsKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(composer, setModifier, cardsMaterialized);
         // The single card comes from the MY_PHONE_CARD constant.
         HiosMock.card(Backgrounds.MY_PHONE_CARD, composer, 6);
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Builds a version page: status bar, a 78-high header box with a drawn logo at its top start
    * and a centred brand block, then a centred name line and two rows. The header nests four
    * nodes: box, brand column, name row and badge box. The name row closes before the badge opens,
    * so the three consecutive endNode calls after the badge text close the badge, the brand column
    * and the header box, in that order.
    */
   private final Object MockVersionInfo(Object scope, Object composerArg, Object changedArg) {
      int changed = (Integer) changedArg;
      boolean shouldRun = (changed & 0x11) != 16;
      ComposerImpl composer = (ComposerImpl) composerArg;
      if (composer.shouldExecute(changed & 1, shouldRun)) {
         OriginMock.statusBar(composer, 0);
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         // The header fills the width and is fixed at 78 high; its box policy places children at
         // TOP_START unless they carry their own alignment.
         Modifier headerModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 78.0F);
         BoxAlignment topStart = Alignments.TOP_START;
         // topStart is kept in a local because the badge box below uses the same box policy.
         BoxMeasurePolicy headerPolicy = Boxes.boxMeasurePolicy(topStart, false);
         int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalScope();
         Modifier headerMaterialized = ComposedModifiers.materialize(composer, headerModifier);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor nodeFactory = NodeFactories.NODE_FACTORY;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
         NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
         NodeSetter setLocals = UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
         NodeUpdater.set(composer, setLocals, headerLocals);
         Integer boxedKeyHash = headerKeyHash;
         NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
         NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
         NodeUpdater.commitKeyHash(composer);
         NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
         NodeUpdater.set(composer, setModifier, headerMaterialized);
         // The logo is a 64 square aligned to the header's top start through the box scope and
         // then padded with paddingEdges(4, 2, 0, 0).
         Modifier logoSize = SizeModifiers.size(modifier, 64.0F);
         BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
         Modifier logoModifier = PaddingModifiers.paddingEdges(boxScope.align(logoSize, topStart), 4.0F, 2.0F, 0.0F, 0.0F, 12);
         // the logo drawing lambda is created once and kept across recompositions
         Object drawLambda = composer.rememberedValue();
         // rememberedValue returns the EMPTY sentinel only the first time this slot is reached;
         // the new instance is then stored with updateRememberedValue so that later passes read
         // back the same object. Slots are matched by position, so adding or removing a remember
         // call ahead of this one would change what is read here, and the DrawFunction cast below
         // would then receive a different object.
         if (drawLambda == RememberSentinel.EMPTY) {
            drawLambda = new DrawLambdas(2);
            composer.updateRememberedValue(drawLambda);
         }
         // The logo box has no children; its whole appearance comes from the draw function passed
         // to drawBehind.
         Boxes.box(DrawModifiers.drawBehind(logoModifier, (DrawFunction) drawLambda), composer, 0);
         BoxAlignment center = Alignments.CENTER;
         // The brand column is aligned to the centre of the header box, while the logo stays at
         // the top start.
         Modifier brandModifier = boxScope.align(modifier, center);
         ColumnMeasurePolicy brandPolicy = ColumnPolicies.columnMeasurePolicy(LayoutSupport.TOP, Alignments.START, composer, 0);
         int brandKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap brandLocals = composer.getCurrentCompositionLocalScope();
         Modifier brandMaterialized = ComposedModifiers.materialize(composer, brandModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, brandPolicy);
         NodeUpdater.set(composer, setLocals, brandLocals);
         KeyHashes.setCompositeKeyHash(brandKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(composer, setModifier, brandMaterialized);
         // The name row lays out two text pieces side by side, aligned to the top.
         RowMeasurePolicy namePolicy = RowPolicies.rowMeasurePolicy(LayoutSupport.START, Alignments.TOP, composer, 0);
         int nameKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap nameLocals = composer.getCurrentCompositionLocalScope();
         Modifier nameMaterialized = ComposedModifiers.materialize(composer, modifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, namePolicy);
         NodeUpdater.set(composer, setLocals, nameLocals);
         KeyHashes.setCompositeKeyHash(nameKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(composer, setModifier, nameMaterialized);
         // Both pieces use sp(21) and MEDIUM weight and differ only in their colour literals,
         // which are turned into colours through UiUtils.color.
         long originSize = TextUnits.sp(21);
         FontWeight medium = FontWeight.MEDIUM;
         TextViews.text("Origin", null, UiUtils.color(4282219496L), null, originSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                 1597830, 0, 262058);
         long osSize = TextUnits.sp(21);
         TextViews.text("OS", null, UiUtils.color(4288520872L), null, osSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                 1597830, 0, 262058);
         composer.endNode(true);
         HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
         // The badge's alignment modifier is constructed directly and its alignment field is
         // assigned after construction, instead of being passed to a constructor.
         HorizontalAlignModifier badgeAlign = new HorizontalAlignModifier();
         badgeAlign.alignment = centerHorizontally;
         // storeStoreFence keeps the store to alignment from being reordered with later stores,
         // such as those that hand badgeAlign into the background modifier, so the field write is
         // ordered before the object is passed on.
         VarHandle.storeStoreFence();
         // The badge chain runs alignment, then a background from a colour literal with
         // rounded(6), then padding(10, 1) applied on top of that background.
         Modifier badgeModifier = PaddingModifiers.padding(Backgrounds.background(badgeAlign, UiUtils.color(4293980659L), Shapes.rounded(6.0F)), 10.0F, 1.0F);
         BoxMeasurePolicy badgePolicy = Boxes.boxMeasurePolicy(topStart, false);
         int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalScope();
         Modifier badgeMaterialized = ComposedModifiers.materialize(composer, badgeModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, badgePolicy);
         NodeUpdater.set(composer, setLocals, badgeLocals);
         KeyHashes.setCompositeKeyHash(badgeKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(composer, setModifier, badgeMaterialized);
         long badgeSize = TextUnits.sp(10);
         // The badge text is drawn at sp(10) in BADGE_TEXT with no font weight.
         TextViews.text("1.0", null, OriginPalette.BADGE_TEXT, null, badgeSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                 262122);
         composer.endNode(true);
         // These two endNode calls close the brand column and then the header box; the badge was
         // closed by the line above.
         composer.endNode(true);
         composer.endNode(true);
         // The name box fills the width, centres its content and uses paddingSymmetric(0, 8).
         Modifier nameRowModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 8.0F, 1);
         BoxMeasurePolicy nameRowPolicy = Boxes.boxMeasurePolicy(center, false);
         int nameRowKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap nameRowLocals = composer.getCurrentCompositionLocalScope();
         Modifier nameRowMaterialized = ComposedModifiers.materialize(composer, nameRowModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, nameRowPolicy);
         NodeUpdater.set(composer, setLocals, nameRowLocals);
         KeyHashes.setCompositeKeyHash(nameRowKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(composer, setModifier, nameRowMaterialized);
         // The name line is a string resource drawn at sp(13) with the same MEDIUM weight as the
         // brand text.
         String nameRow = MockResources.stringResource(composer, R.string.mock_name_row);
         long nameSize = TextUnits.sp(13);
         TextViews.text(nameRow, null, OriginPalette.TEXT, null, nameSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
         composer.endNode(true);
         // Two rows follow the header: the version row is the only one passed true, and the status
         // row passes a SIM status string in its fifth argument.
         OriginMock.row(MockResources.stringResource(composer, R.string.mock_version_info), null, 0L, null, null, true, composer, 196608, 30);
         OriginMock.row(MockResources.stringResource(composer, R.string.mock_status_info), null, 0L, null, MockResources.stringResource(composer, R.string.mock_sim_status), false, composer,
                 0, 46);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Builds a settings list: status bar, a title box, search bar, a 6-high gap and four icon rows,
    * with an 8-high gap before the last one.
    */
   private final Object MockSystemNavList(Object scope, Object composerArg, Object changedArg) {
      int changed = (Integer) changedArg;
      boolean shouldRun = (changed & 0x11) != 16;
      ComposerImpl composer = (ComposerImpl) composerArg;
      if (composer.shouldExecute(changed & 1, shouldRun)) {
         OriginMock.statusBar(composer, 0);
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         Modifier titleModifier = PaddingModifiers.paddingEdges(SizeModifiers.fillMaxWidth(modifier, 1.0F), 10.0F, 4.0F, 0.0F, 6.0F, 4);
         // The title box uses TOP_START, fills the width with paddingEdges(10, 4, 0, 6) and is the
         // only node opened here; it closes right after the sp(15) title text.
         BoxMeasurePolicy titlePolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.getCurrentCompositionLocalScope();
         Modifier materialized = ComposedModifiers.materialize(composer, titleModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.NODE_FACTORY);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, titlePolicy);
         NodeUpdater.set(composer, UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS, locals);
         Integer boxedKeyHash = keyHash;
         NodeUpdater.set(composer, UiNodeSetters.SET_COMPOSITE_KEY_HASH, boxedKeyHash);
         NodeUpdater.commitKeyHash(composer);
         NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
         String title = MockResources.stringResource(composer, R.string.mock_settings_title);
         long titleSize = TextUnits.sp(15);
         FontWeight medium = FontWeight.MEDIUM;
         TextViews.text(title, null, OriginPalette.TEXT, null, titleSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
         composer.endNode(true);
         // The search bar sits directly under the title box, followed by a 6-high gap.
         OriginMock.searchBar(composer, 0);
         Spacers.spacer(composer, SizeModifiers.height(modifier, 6.0F));
         String navLabel = MockResources.stringResource(composer, R.string.mock_sys_nav);
         Integer swipeIcon = R.drawable.shot_swipe;
         // navTint is kept in a local because the battery row at the end reuses it; the other two
         // rows pass their own tint constants.
         long navTint = OriginPalette.NAV_ICON_TINT;
         OriginMock.row(navLabel, swipeIcon, navTint, null, null, false, composer, 0, 56);
         OriginMock.row(MockResources.stringResource(composer, R.string.mock_fingerprints), R.drawable.shot_fingerprint, OriginPalette.FINGERPRINT_ICON_TINT, null, null, false, composer, 0,
                 56);
         // The system management row is the only one passed true, with trailing values (196608,
         // 24) instead of (0, 56).
         OriginMock.row(MockResources.stringResource(composer, R.string.mock_system_mgmt), R.drawable.shot_hexagon, OriginPalette.SYSTEM_ICON_TINT, null, null, true, composer, 196608,
                 24);
         // The 8-high gap separates the battery row from the first three rows.
         Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
         OriginMock.row(MockResources.stringResource(composer, R.string.mock_battery), R.drawable.shot_battery, navTint, null, null, false, composer, 0, 56);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Emits a list without opening any node: status bar, title bar, a 6-high gap, then four text
    * rows in two pairs split by an 8-high gap. Only the about row is passed true, and only the
    * language row passes a literal value.
    */
   private final Object MockSystemMgmtList(Object scope, Object composerArg, Object changedArg) {
      int changed = (Integer) changedArg;
      boolean shouldRun = (changed & 0x11) != 16;
      ComposerImpl composer = (ComposerImpl) composerArg;
      if (composer.shouldExecute(changed & 1, shouldRun)) {
         OriginMock.statusBar(composer, 0);
         OriginMock.titleBar(MockResources.stringResource(composer, R.string.mock_system_mgmt), composer, 0);
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         Spacers.spacer(composer, SizeModifiers.height(modifier, 6.0F));
         OriginMock.row(MockResources.stringResource(composer, R.string.mock_about), null, 0L, null, null, true, composer, 196608, 30);
         OriginMock.row(MockResources.stringResource(composer, R.string.mock_customer_service), null, 0L, null, null, false, composer, 0, 62);
         Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
         OriginMock.row(MockResources.stringResource(composer, R.string.mock_date_time), null, 0L, null, null, false, composer, 0, 62);
         // The language value is the literal "English", while every label on this screen is a
         // string resource, so the value does not change with the labels' resolution.
         OriginMock.row(MockResources.stringResource(composer, R.string.mock_language), null, 0L, "English", null, false, composer, 3072, 54);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Builds an account header screen: status bar, title bar, search bar, then a row of a round
    * avatar, a name column and a chevron, followed by three settings rows. The account row nests
    * the name column, so two endNode calls close them, the column first.
    */
   private final Object MockMiAccount(Object scope, Object composerArg, Object changedArg) {
      int changed = (Integer) changedArg;
      boolean shouldRun = (changed & 0x11) != 16;
      ComposerImpl composer = (ComposerImpl) composerArg;
      if (composer.shouldExecute(changed & 1, shouldRun)) {
         MiuiMock.statusBar(0, 1, composer, null);
         MiuiMock.titleBar(MockResources.stringResource(composer, R.string.mock_settings_title), false, composer, 0, 2);
         MiuiMock.searchBar(composer, 0);
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         Spacers.spacer(composer, SizeModifiers.height(modifier, 5.0F));
         // The account row fills the width with padding(12, 7) and centres its children
         // vertically.
         Modifier accountModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 12.0F, 7.0F);
         VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
         RowMeasurePolicy accountPolicy = RowPolicies.rowMeasurePolicy(LayoutSupport.START, centerVertically, composer, 48);
         int accountKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap accountLocals = composer.getCurrentCompositionLocalScope();
         Modifier accountMaterialized = ComposedModifiers.materialize(composer, accountModifier);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor nodeFactory = NodeFactories.NODE_FACTORY;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
         NodeUpdater.set(composer, setMeasurePolicy, accountPolicy);
         NodeSetter setLocals = UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
         NodeUpdater.set(composer, setLocals, accountLocals);
         Integer boxedKeyHash = accountKeyHash;
         NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
         NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
         NodeUpdater.commitKeyHash(composer);
         NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
         NodeUpdater.set(composer, setModifier, accountMaterialized);
         // The avatar is an empty 28-square box whose only content is its background colour in the
         // CIRCLE shape.
         Boxes.box(Backgrounds.background(SizeModifiers.size(modifier, 28.0F), MiuiPalette.AVATAR_BACKGROUND, Shapes.CIRCLE), composer, 0);
         Spacers.spacer(composer, SizeModifiers.width(modifier, 12.0F));
         // The WeightModifier built with (1.0, true) is the name column's whole modifier; the
         // chevron is emitted after the column closes, so it is the row's last child.
         WeightModifier weight = new WeightModifier(1.0F, true);
         ColumnMeasurePolicy namePolicy = ColumnPolicies.columnMeasurePolicy(LayoutSupport.TOP, Alignments.START, composer, 0);
         int nameKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap nameLocals = composer.getCurrentCompositionLocalScope();
         Modifier nameMaterialized = ComposedModifiers.materialize(composer, weight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, namePolicy);
         NodeUpdater.set(composer, setLocals, nameLocals);
         KeyHashes.setCompositeKeyHash(nameKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(composer, setModifier, nameMaterialized);
         long accountIdSize = TextUnits.sp(13);
         // The account number is a literal drawn at sp(13) in the PRIMARY text colour.
         TextViews.text("1234567890", null, MiuiTextPalette.PRIMARY, null, accountIdSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582,
                 0, 262122);
         String accountSubtitle = MockResources.stringResource(composer, R.string.mock_sub_mi_account);
         long subtitleSize = TextUnits.sp(9);
         // The subtitle uses sp(9) in SECONDARY and, unlike the account number, passes 2 and 1 in
         // two of the int style slots along with its own trailing values.
         TextViews.text(accountSubtitle, null, MiuiTextPalette.SECONDARY, null, subtitleSize, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960,
                 241642);
         // Closes the name column, so the chevron that follows becomes a child of the account row.
         composer.endNode(true);
         MockCommon.chevron(0L, composer, 0);
         // Closes the account row after the chevron.
         composer.endNode(true);
         Spacers.spacer(composer, SizeModifiers.height(modifier, 4.0F));
         // The device row shows a literal version value and is the only one of the three rows
         // passed true in its first boolean slot.
         MiuiMock.row(MockResources.stringResource(composer, R.string.mock_entry_my_device), "MIUI 11.0.5", null, R.drawable.shot_smartphone, MiuiPalette.DEVICE_ICON_BACKGROUND,
                 true, false, composer, 196656, 68);
         Spacers.spacer(composer, SizeModifiers.height(modifier, 6.0F));
         // The SIM row passes no value and is the only row with true in its second boolean slot;
         // the WLAN row below passes false in both.
         MiuiMock.row(MockResources.stringResource(composer, R.string.mock_sim), null, null, R.drawable.shot_sim_card, MiuiPalette.SIM_ICON_BACKGROUND, false, true, composer, 1572864,
                 38);
         MiuiMock.row(MockResources.stringResource(composer, R.string.mock_wlan), "neighbour-5G", null, R.drawable.shot_wifi, MiuiPalette.WLAN_ICON_BACKGROUND, false, false, composer,
                 48, 100);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Builds a device details page without opening any node: status bar, a title bar passed true, a
    * 16-high gap and four rows. The first three rows differ only in label and literal value; the
    * last has no value and is the only one passed true in its first boolean slot.
    */
   private final Object MockDeviceSpecs(Object scope, Object composerArg, Object changedArg) {
      int changed = (Integer) changedArg;
      boolean shouldRun = (changed & 0x11) != 16;
      ComposerImpl composer = (ComposerImpl) composerArg;
      if (composer.shouldExecute(changed & 1, shouldRun)) {
         MiuiMock.statusBar(0, 1, composer, null);
         MiuiMock.titleBar(MockResources.stringResource(composer, R.string.mock_entry_my_device), true, composer, 48, 0);
         Spacers.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, 16.0F));
         // These three rows share the trailing values (1572912, 60) and the boolean pair (false,
         // true).
         MiuiMock.row(MockResources.stringResource(composer, R.string.mock_device_model), "Redmi K20 Pro", null, null, 0L, false, true, composer, 1572912, 60);
         MiuiMock.row(MockResources.stringResource(composer, R.string.mock_dev_name_label), "Redmi", null, null, 0L, false, true, composer, 1572912, 60);
         MiuiMock.row(MockResources.stringResource(composer, R.string.mock_storage), "Total: 128GB", null, null, 0L, false, true, composer, 1572912, 60);
         // The final row carries no value and takes its own trailing values (196608, 94).
         MiuiMock.row(MockResources.stringResource(composer, R.string.mock_all_specs), null, null, null, 0L, true, false, composer, 196608, 94);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Called with a scope, a composer and the changed bits; dispatches on id and returns
    * Unit.INSTANCE on every path. Cases 0, 1 and 3 cast scope to a specific type and fold whether
    * it changed into the changed bits; all other cases ignore scope.
    */
   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      // These three locals are read before the switch for every id, including branches that never
      // use them.
      NodeConstructor nodeFactory = NodeFactories.NODE_FACTORY;
      EmptyModifier modifier = EmptyModifier.INSTANCE;
      Unit unit = Unit.INSTANCE;
      switch (this.id) {
      // Guide page: a full-size column with a header, a body that takes the remaining height, a
      // 12-high gap, an actions block and a footer. scope must be a FooterProvider, whose bottom
      // inset sizes one edge of the page padding.
      case 0: {
         FooterProvider footer = (FooterProvider) scope;
         int changed = (Integer) changedArg;
         // When bits 1 and 2 of changed are both clear, the caller has not reported whether footer
         // changed, so the composer is asked: a changed footer sets 4 and an unchanged one sets 2.
         // For example changed = 16 becomes 18 with an unchanged footer and 20 with a changed one.
         if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composerArg).changed(footer) ? 4 : 2;
         }
         // The mask now includes bit 1 as well. 18 & 0x13 = 18, so shouldRun is false and the page
         // may be skipped; 20 & 0x13 = 16, so a changed footer always gives shouldRun true.
         boolean shouldRun = (changed & 0x13) != 18;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            // The page fills the whole size, is inset for the status bars and then padded with
            // paddingEdges(16, footer.bottomInset(), 16, 0); the inset is read only when the body
            // runs, so a new value is picked up on a run that is not skipped.
            Modifier pageModifier = PaddingModifiers.paddingEdges(InsetModifiers.statusBarsPadding(SizeModifiers.FILL_MAX_SIZE), 16.0F, footer.bottomInset(), 16.0F, 0.0F, 8);
            // top and start are kept in locals because the body column below uses the same
            // arrangement and alignment.
            VerticalArrangement top = LayoutSupport.TOP;
            HorizontalAlignment start = Alignments.START;
            ColumnMeasurePolicy pagePolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int pageKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap pageLocals = composer.getCurrentCompositionLocalScope();
            Modifier pageMaterialized = ComposedModifiers.materialize(composer, pageModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, pagePolicy);
            NodeSetter setLocals = UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
            NodeUpdater.set(composer, setLocals, pageLocals);
            Integer boxedKeyHash = pageKeyHash;
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
            NodeUpdater.commitKeyHash(composer);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, pageMaterialized);
            GuideScreens.header(composer, 0);
            // The body column is built from a WeightModifier(1.0, true) followed by fillMaxWidth,
            // and sits between the header and the 12-high gap.
            Modifier bodyModifier = SizeModifiers.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F);
            ColumnMeasurePolicy bodyPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int bodyKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap bodyLocals = composer.getCurrentCompositionLocalScope();
            Modifier bodyMaterialized = ComposedModifiers.materialize(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, bodyPolicy);
            NodeUpdater.set(composer, setLocals, bodyLocals);
            KeyHashes.setCompositeKeyHash(bodyKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, bodyMaterialized);
            // guideBody is the body column's only content; closing the body right after it makes
            // the gap, actions and footer siblings of the body inside the page column.
            NodeUpdater.guideBody(composer, 0);
            composer.endNode(true);
            // A 12-high gap separates the body from the actions block.
            GuideScreens.verticalSpace(12.0F, composer, 6);
            NodeUpdater.guideActions(composer, 0);
            // Here the footer is passed null, whereas the FAQ page in case 3 passes its
            // FooterProvider along with part of the changed bits.
            GuideScreens.footer(null, composer, 0, 1);
            composer.endNode(true);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // A single bar: scope must be a BackgroundMethodHandler, whose color field fills the bar.
      // Change detection and the run check work exactly as in case 0.
      case 1: {
         BackgroundMethodHandler handler = (BackgroundMethodHandler) scope;
         int changed = (Integer) changedArg;
         if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composerArg).changed(handler) ? 4 : 2;
         }
         boolean shouldRun = (changed & 0x13) != 18;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            // The bar's modifier nests from the inside out: vertical padding of VERTICAL_PADDING
            // on the empty modifier, full width, a fixed HEIGHT, then a background in
            // handler.color with defaultShape.
            Boxes.box(Backgrounds.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(PaddingModifiers.paddingSymmetric(modifier, 0.0F, BarDimensions.VERTICAL_PADDING, 1), 1.0F), BarDimensions.HEIGHT), handler.color, PaddingModifiers.defaultShape), composer, 0);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Case 2 returns without touching the composer: no run check and no skip, so nothing is
      // emitted for this id.
      case 2:
         return unit;
      // FAQ page: a vertically scrolling column with a header, eleven question items and a footer.
      // scope must be a FooterProvider, checked for changes the same way as in case 0.
      case 3: {
         FooterProvider footer = (FooterProvider) scope;
         int changed = (Integer) changedArg;
         if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composerArg).changed(footer) ? 4 : 2;
         }
         boolean shouldRun = (changed & 0x13) != 18;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            // rememberScrollState is called on every run at this same position, so the page keeps
            // one scroll state across recompositions. The chain is vertical scroll, bottom padding
            // taken from footer.bottomInset(), then paddingSymmetric(16, 0).
            Modifier pageModifier = PaddingModifiers.paddingSymmetric(PaddingModifiers.paddingEdges(LayoutSupport.verticalScroll(modifier, LayoutSupport.rememberScrollState(composer)), 0.0F, footer.bottomInset(), 0.0F, 0.0F, 13), 16.0F, 0.0F, 2);
            ColumnMeasurePolicy pagePolicy = ColumnPolicies.columnMeasurePolicy(LayoutSupport.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalScope();
            Modifier materialized = ComposedModifiers.materialize(composer, pageModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, pagePolicy);
            NodeUpdater.set(composer, UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(composer, UiNodeSetters.SET_COMPOSITE_KEY_HASH, boxedKeyHash);
            NodeUpdater.commitKeyHash(composer);
            NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
            GuideScreens.header(composer, 0);
            // Eleven items follow, each pairing a question string resource with an answer
            // constant, and a 12-high gap sits between each pair: ten gaps in all, none after the
            // last item.
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_open_q), LayoutSupport.ANSWER_OPEN, composer, 48);
            GuideScreens.verticalSpace(12.0F, composer, 6);
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_cert_q), LayoutSupport.ANSWER_CERT, composer, 48);
            GuideScreens.verticalSpace(12.0F, composer, 6);
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_tesla_q), LayoutSupport.ANSWER_TESLA, composer, 48);
            GuideScreens.verticalSpace(12.0F, composer, 6);
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_stutter_q), LayoutSupport.ANSWER_STUTTER, composer, 48);
            GuideScreens.verticalSpace(12.0F, composer, 6);
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_heat_q), LayoutSupport.ANSWER_HEAT, composer, 48);
            GuideScreens.verticalSpace(12.0F, composer, 6);
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_screen_sleep_q), LayoutSupport.ANSWER_SCREEN_SLEEP, composer, 48);
            GuideScreens.verticalSpace(12.0F, composer, 6);
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_touch_q), LayoutSupport.ANSWER_TOUCH, composer, 48);
            GuideScreens.verticalSpace(12.0F, composer, 6);
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_vibrate_q), LayoutSupport.ANSWER_VIBRATE, composer, 48);
            GuideScreens.verticalSpace(12.0F, composer, 6);
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_wifi_q), LayoutSupport.ANSWER_WIFI, composer, 48);
            GuideScreens.verticalSpace(12.0F, composer, 6);
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_reconnect_q), LayoutSupport.ANSWER_RECONNECT, composer, 48);
            GuideScreens.verticalSpace(12.0F, composer, 6);
            UiUtils.faqItem(MockResources.stringResource(composer, R.string.faq_privacy_q), LayoutSupport.ANSWER_PRIVACY, composer, 48);
            // The footer receives the FooterProvider and changed & 0xe, which keeps bits 1 to 3.
            // For example changed = 20 hands on 20 & 14 = 4, the footer-changed bit set above,
            // while changed = 18 hands on 2.
            GuideScreens.footer(footer, composer, changed & 0xe, 0);
            composer.endNode(true);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Only the guide header; scope is ignored, so the plain 0x11 mask is used without a scope
      // check.
      case 4: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(1 & changed, shouldRun)) {
            GuideScreens.header(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // A single row holding the device name label with no value; the row's two booleans are false
      // and true.
      case 5: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            HarmonyMock.row(MockResources.stringResource(composer, R.string.mock_dev_name_label), null, false, true, composer, 24576, 14);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Device rows separated by dividers: model row, divider, tap hint, build row, divider,
      // version row. The build row is the only one passed true in its first boolean slot.
      case 6: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(1 & changed, shouldRun)) {
            HarmonyMock.row(MockResources.stringResource(composer, R.string.mock_model), "KK 00", false, false, composer, 48, 28);
            HarmonyMock.divider(composer, 0);
            MockCommon.tapHint(MockResources.stringResource(composer, R.string.mock_tap_7), PaddingModifiers.paddingEdges(EmptyModifier.INSTANCE, 0.0F, 2.0F, 0.0F, 0.0F, 13), composer, 48);
            HarmonyMock.row(MockResources.stringResource(composer, R.string.mock_build), "2.0.0.130R3P5", true, false, composer, 3120, 20);
            HarmonyMock.divider(composer, 0);
            HarmonyMock.row(MockResources.stringResource(composer, R.string.mock_harmonyos_ver), "2.0.0", false, false, composer, 48, 28);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Status bar, title bar, then a full-width column padded with padding(6, 8) and spaced by 8,
      // holding two cards in FIRST_CARD then SECOND_CARD order.
      case 7: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            HarmonyMock.statusBar(composer, 0);
            HarmonyMock.titleBar(composer, 0);
            Modifier cardsModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 6.0F, 8.0F);
            ColumnMeasurePolicy cardsPolicy = ColumnPolicies.columnMeasurePolicy(LayoutSupport.spacedBy(8.0F), Alignments.START, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalScope();
            Modifier materialized = ComposedModifiers.materialize(composer, cardsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, cardsPolicy);
            NodeUpdater.set(composer, UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(composer, UiNodeSetters.SET_COMPOSITE_KEY_HASH, boxedKeyHash);
            NodeUpdater.commitKeyHash(composer);
            NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
            HarmonyMock.card(HarmonyCards.FIRST_CARD, composer, 6);
            HarmonyMock.card(HarmonyCards.SECOND_CARD, composer, 6);
            composer.endNode(true);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Cases 8 and 9 differ only in the boolean handed to toggleItem: true here and false in case
      // 9.
      case 8: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            ToggleRows.toggleItem(true, composer, 6);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 9: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(1 & changed, shouldRun)) {
            ToggleRows.toggleItem(false, composer, 6);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Three icon rows, each combining an icon constant, a label resource and a drawable, with a
      // gap call between each pair and none after the last row.
      case 10: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(1 & changed, shouldRun)) {
            HarmonyMock.iconRow(HarmonyIcons.KEY, MockResources.stringResource(composer, R.string.mock_biometrics), R.drawable.shot_key, null, 0.0F, false, composer, 0,
                    56);
            HarmonyMock.gap(composer, 0);
            HarmonyMock.iconRow(HarmonyIcons.BATTERY, MockResources.stringResource(composer, R.string.mock_battery), R.drawable.shot_battery, null, 0.0F, false, composer,
                    0, 56);
            HarmonyMock.gap(composer, 0);
            HarmonyMock.iconRow(HarmonyIcons.STORAGE, MockResources.stringResource(composer, R.string.mock_storage), R.drawable.shot_storage, null, 0.0F, false, composer,
                    0, 56);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // About page of six icon rows under a status bar and title bar. accentD and accentB are kept
      // in locals because several rows reuse them; only the last row is passed true, and it alone
      // takes its value from a string resource.
      case 11: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(1 & changed, shouldRun)) {
            MockResources.realmeStatusBar(composer, 0);
            MockResources.realmeTitleBar(MockResources.stringResource(composer, R.string.mock_about), composer, 0);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 6.0F));
            String deviceNameLabel = MockResources.stringResource(composer, R.string.mock_dev_name_label);
            Integer phoneIcon = R.drawable.shot_smartphone;
            long accentD = ThemeColors.ACCENT_D;
            MockResources.realmeIconRow(deviceNameLabel, "realme X7 Pro", phoneIcon, accentD, false, composer, 48, 16);
            String uiVersionLabel = MockResources.stringResource(composer, R.string.mock_realmui);
            Integer checkIcon = R.drawable.shot_check_circle;
            long accentB = ThemeColors.ACCENT_B;
            MockResources.realmeIconRow(uiVersionLabel, "V2.0", checkIcon, accentB, false, composer, 48, 16);
            MockResources.realmeIconRow(MockResources.stringResource(composer, R.string.mock_processor), "Dimensity 1000+", R.drawable.shot_memory, accentB, false,
                    composer, 48, 16);
            MockResources.realmeIconRow(MockResources.stringResource(composer, R.string.mock_ram), "8.00 GB", R.drawable.shot_developer_board, accentB, false, composer,
                    48, 16);
            MockResources.realmeIconRow(MockResources.stringResource(composer, R.string.mock_android_version), "11", R.drawable.shot_android, ThemeColors.ACCENT_C, false, composer,
                    48, 16);
            MockResources.realmeIconRow(MockResources.stringResource(composer, R.string.mock_build_version), MockResources.stringResource(composer, R.string.mock_sub_version),
                    R.drawable.shot_info, accentD, true, composer, 24576, 0);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Settings home: status bar, a centred title box, three icon rows, an 8-high gap and two
      // more rows. The about row right after the gap is the only one passed true.
      case 12: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            MockResources.realmeStatusBar(composer, 0);
            Modifier titleModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 5.0F, 1);
            BoxMeasurePolicy titlePolicy = Boxes.boxMeasurePolicy(Alignments.CENTER, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalScope();
            Modifier materialized = ComposedModifiers.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, titlePolicy);
            NodeUpdater.set(composer, UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(composer, UiNodeSetters.SET_COMPOSITE_KEY_HASH, boxedKeyHash);
            NodeUpdater.commitKeyHash(composer);
            NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
            String title = MockResources.stringResource(composer, R.string.mock_settings_title);
            // The title is drawn at sp(19) with SEMI_BOLD weight in ACCENT_E, centred by the
            // surrounding box.
            long titleSize = TextUnits.sp(19);
            FontWeight semiBold = FontWeight.SEMI_BOLD;
            TextViews.text(title, null, ThemeColors.ACCENT_E, null, titleSize, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                    0, 262058);
            composer.endNode(true);
            MockResources.realmeIconRow(MockResources.stringResource(composer, R.string.mock_breeno), null, R.drawable.shot_auto_awesome, ThemeColors.ACCENT_A, false, composer, 0,
                    18);
            String batteryLabel = MockResources.stringResource(composer, R.string.mock_battery);
            Integer batteryIcon = R.drawable.shot_battery;
            long accentB = ThemeColors.ACCENT_B;
            MockResources.realmeIconRow(batteryLabel, null, batteryIcon, accentB, false, composer, 0, 18);
            MockResources.realmeIconRow(MockResources.stringResource(composer, R.string.mock_app_mgmt), null, R.drawable.shot_grid_view, accentB, false, composer, 0, 18);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
            MockResources.realmeIconRow(MockResources.stringResource(composer, R.string.mock_about), null, R.drawable.shot_info, ThemeColors.ACCENT_D, true, composer, 24576, 2);
            MockResources.realmeIconRow(MockResources.stringResource(composer, R.string.mock_realmelab), null, R.drawable.shot_science, ThemeColors.ACCENT_C, false, composer, 0,
                    18);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Build details page: status bar, title bar, a 12-high gap, the tap hint, the build row (the
      // only one passed true), an 8-high gap and three more info rows.
      case 13: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(1 & changed, shouldRun)) {
            MockResources.realmeStatusBar(composer, 0);
            MockResources.realmeTitleBar(MockResources.stringResource(composer, R.string.mock_build_version), composer, 0);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
            MockCommon.tapHint(MockResources.stringResource(composer, R.string.mock_tap_7), PaddingModifiers.paddingEdges(emptyModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), composer, 48);
            MockResources.realmeInfoRow(MockResources.stringResource(composer, R.string.mock_build), "RMX2119_11_C.44", true, composer, 432, 0);
            Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
            MockResources.realmeInfoRow(MockResources.stringResource(composer, R.string.mock_baseband), "M_V3", false, composer, 48, 4);
            MockResources.realmeInfoRow(MockResources.stringResource(composer, R.string.mock_kernel), "4.14", false, composer, 48, 4);
            MockResources.realmeInfoRow(MockResources.stringResource(composer, R.string.mock_coloros), "V11", false, composer, 48, 4);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // About page: status bar, title bar, a centred name block and a rounded card with four list
      // rows, where the software info row is the only one passed true. The header box and name
      // column are both closed before the 16-high gap, and the card column after the last row.
      case 14: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            OneUiMock.statusBar(composer, 0);
            OneUiMock.titleBar(MockResources.stringResource(composer, R.string.mock_about), composer, 48);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 10.0F));
            Modifier headerModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            BoxMeasurePolicy headerPolicy = Boxes.boxMeasurePolicy(Alignments.CENTER, false);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalScope();
            Modifier headerMaterialized = ComposedModifiers.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
            NodeSetter setLocals = UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
            NodeUpdater.set(composer, setLocals, headerLocals);
            Integer boxedKeyHash = headerKeyHash;
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
            NodeUpdater.commitKeyHash(composer);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, headerMaterialized);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            VerticalArrangement top = LayoutSupport.TOP;
            // The name column centres its children horizontally: the device name text, an 8-high
            // gap and the edit chip.
            ColumnMeasurePolicy namePolicy = ColumnPolicies.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int nameKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap nameLocals = composer.getCurrentCompositionLocalScope();
            Modifier nameMaterialized = ComposedModifiers.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, namePolicy);
            NodeUpdater.set(composer, setLocals, nameLocals);
            KeyHashes.setCompositeKeyHash(nameKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, nameMaterialized);
            long nameSize = TextUnits.sp(19);
            long textColor = OneUiPalette.TEXT;
            TextViews.text("Galaxy Note10", null, textColor, null, nameSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 262122);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
            String editLabel = MockResources.stringResource(composer, R.string.mock_edit);
            long editSize = TextUnits.sp(12);
            // The edit chip uses a background colour literal with rounded(14) and padding(16, 5),
            // and its text shares the name text's colour.
            TextViews.text(editLabel, PaddingModifiers.padding(Backgrounds.background(modifier, UiUtils.color(4293980659L), Shapes.rounded(14.0F)), 16.0F, 5.0F), textColor, null, editSize, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
            composer.endNode(true);
            composer.endNode(true);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 16.0F));
            // The list card fills the width with a CARD_BACKGROUND background and rounded(14),
            // then paddingSymmetric(0, 4).
            Modifier listModifier = PaddingModifiers.paddingSymmetric(Backgrounds.background(SizeModifiers.fillMaxWidth(modifier, 1.0F), OneUiPalette.CARD_BACKGROUND, Shapes.rounded(14.0F)), 0.0F, 4.0F, 1);
            ColumnMeasurePolicy listPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.START, composer, 0);
            int listKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap listLocals = composer.getCurrentCompositionLocalScope();
            Modifier listMaterialized = ComposedModifiers.materialize(composer, listModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, listPolicy);
            NodeUpdater.set(composer, setLocals, listLocals);
            KeyHashes.setCompositeKeyHash(listKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, listMaterialized);
            OneUiMock.listRow(MockResources.stringResource(composer, R.string.mock_status_info), false, composer, 0, 2);
            OneUiMock.listRow(MockResources.stringResource(composer, R.string.mock_legal_info), false, composer, 0, 2);
            OneUiMock.listRow(MockResources.stringResource(composer, R.string.mock_software_info), true, composer, 48, 0);
            OneUiMock.listRow(MockResources.stringResource(composer, R.string.mock_battery_info), false, composer, 0, 2);
            composer.endNode(true);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Settings home: status bar, a title box, a 16-high gap, then two rounded cards, each
      // wrapping a column of two tiles. Both cards use the same colour literal with rounded(16)
      // and paddingSymmetric(0, 8). Each card opens two nodes, so each is closed by a pair of
      // endNode calls.
      case 15: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            OneUiMock.statusBar(composer, 0);
            Modifier titleModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 10.0F, 6.0F);
            BoxAlignment topStart = Alignments.TOP_START;
            BoxMeasurePolicy titlePolicy = Boxes.boxMeasurePolicy(topStart, false);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalScope();
            Modifier titleMaterialized = ComposedModifiers.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, titlePolicy);
            NodeSetter setLocals = UiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
            NodeUpdater.set(composer, setLocals, titleLocals);
            Integer boxedKeyHash = titleKeyHash;
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
            NodeUpdater.commitKeyHash(composer);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, titleMaterialized);
            String title = MockResources.stringResource(composer, R.string.mock_settings_title);
            long titleSize = TextUnits.sp(18);
            FontWeight medium = FontWeight.MEDIUM;
            TextViews.text(title, null, OneUiPalette.TEXT, null, titleSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                    0, 262058);
            composer.endNode(true);
            // The gap here is made with verticalSpace rather than Spacers.spacer; both styles of
            // spacing are used in this file.
            GuideScreens.verticalSpace(16.0F, composer, 6);
            Modifier firstCardModifier = PaddingModifiers.paddingSymmetric(Backgrounds.background(SizeModifiers.fillMaxWidth(modifier, 1.0F), UiUtils.color(4294704124L), Shapes.rounded(16.0F)), 0.0F, 8.0F, 1);
            BoxMeasurePolicy firstCardPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int firstCardKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap firstCardLocals = composer.getCurrentCompositionLocalScope();
            Modifier firstCardMaterialized = ComposedModifiers.materialize(composer, firstCardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, firstCardPolicy);
            NodeUpdater.set(composer, setLocals, firstCardLocals);
            KeyHashes.setCompositeKeyHash(firstCardKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, firstCardMaterialized);
            // top and start are kept in locals because both tile columns use the same policy
            // inputs.
            VerticalArrangement top = LayoutSupport.TOP;
            HorizontalAlignment start = Alignments.START;
            ColumnMeasurePolicy firstTilesPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int firstTilesKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap firstTilesLocals = composer.getCurrentCompositionLocalScope();
            Modifier firstTilesMaterialized = ComposedModifiers.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, firstTilesPolicy);
            NodeUpdater.set(composer, setLocals, firstTilesLocals);
            KeyHashes.setCompositeKeyHash(firstTilesKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, firstTilesMaterialized);
            OneUiMock.tile(MockResources.stringResource(composer, R.string.mock_wellbeing), MockResources.stringResource(composer, R.string.mock_sub_wellbeing),
                    R.drawable.shot_monitor_heart, OneUiPalette.WELLBEING_TINT, false, composer, 0, 16);
            OneUiMock.tile(MockResources.stringResource(composer, R.string.mock_device_care), MockResources.stringResource(composer, R.string.mock_sub_device_care),
                    R.drawable.shot_check_circle, OneUiPalette.CARE_TINT, false, composer, 0, 16);
            composer.endNode(true);
            // Closes the first tiles column and then the first card, before the 10-high gap
            // between the cards.
            composer.endNode(true);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 10.0F));
            Modifier secondCardModifier = PaddingModifiers.paddingSymmetric(Backgrounds.background(SizeModifiers.fillMaxWidth(modifier, 1.0F), UiUtils.color(4294704124L), Shapes.rounded(16.0F)), 0.0F, 8.0F, 1);
            BoxMeasurePolicy secondCardPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int secondCardKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap secondCardLocals = composer.getCurrentCompositionLocalScope();
            Modifier secondCardMaterialized = ComposedModifiers.materialize(composer, secondCardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, secondCardPolicy);
            NodeUpdater.set(composer, setLocals, secondCardLocals);
            KeyHashes.setCompositeKeyHash(secondCardKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, secondCardMaterialized);
            ColumnMeasurePolicy secondTilesPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int secondTilesKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap secondTilesLocals = composer.getCurrentCompositionLocalScope();
            Modifier secondTilesMaterialized = ComposedModifiers.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, secondTilesPolicy);
            NodeUpdater.set(composer, setLocals, secondTilesLocals);
            KeyHashes.setCompositeKeyHash(secondTilesKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, secondTilesMaterialized);
            OneUiMock.tile(MockResources.stringResource(composer, R.string.mock_sw_update), MockResources.stringResource(composer, R.string.mock_sub_sw_update),
                    R.drawable.shot_update, OneUiPalette.UPDATE_TINT, false, composer, 0, 16);
            // The about tile is the only tile passed true, with trailing values (24576, 0) instead
            // of (0, 16).
            OneUiMock.tile(MockResources.stringResource(composer, R.string.mock_about), MockResources.stringResource(composer, R.string.mock_sub_about_sam),
                    R.drawable.shot_info, OneUiPalette.ABOUT_TINT, true, composer, 24576, 0);
            composer.endNode(true);
            composer.endNode(true);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Software info page: status bar, title bar, a 4-high gap, three info rows, the tap hint, a
      // detail icon row, then one last info row. No node is opened by hand, so the items are laid
      // out by whichever layout invokes this screen.
      case 16: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            OneUiMock.statusBar(composer, 0);
            OneUiMock.titleBar(MockResources.stringResource(composer, R.string.mock_software_info), composer, 48);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 4.0F));
            OneUiMock.infoRow(MockResources.stringResource(composer, R.string.mock_one_ui), "3.1", composer, 48);
            OneUiMock.infoRow(MockResources.stringResource(composer, R.string.mock_android_version), "11", composer, 48);
            OneUiMock.infoRow(MockResources.stringResource(composer, R.string.mock_baseband), "N970U  JH7", composer, 48);
            MockCommon.tapHint(MockResources.stringResource(composer, R.string.mock_tap_7), PaddingModifiers.paddingEdges(emptyModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), composer, 48);
            // The detail icon fills the width with paddingSymmetric(6, 0) and shows the
            // ICON_SIGNAL content.
            MockCommon.detailIcon(PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 6.0F, 0.0F, 2), IconContents.ICON_SIGNAL, composer, 54);
            OneUiMock.infoRow(MockResources.stringResource(composer, R.string.mock_se_android), "Enforcing  SEPF_SEMAND_11_0010  01  3 2021", composer, 48);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Ids 17, 18 and 21 to 28 delegate to private methods that take the same three arguments and
      // repeat the same casts and 0x11 run check.
      case 17:
         return MockAboutPage(scope, composerArg, changedArg);
      case 18:
         return MockStorageList(scope, composerArg, changedArg);
      // A single row with a literal value and an icon, passed true.
      case 19: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            HiosMock.row(MockResources.stringResource(composer, R.string.mock_my_phone), "TECNO SPARK Go 2024", R.drawable.shot_smartphone, 0L,
                    true, composer, 24624, 8);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Three connectivity rows: the Wi-Fi row shows a literal value and passes 0L as its tint,
      // while the SIM and Bluetooth rows pass tint constants and no value.
      case 20: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            HiosMock.row(MockResources.stringResource(composer, R.string.mock_sim_network), null, R.drawable.shot_folder, HiosPalette.SIM_ICON_TINT, false, composer, 0,
                    18);
            HiosMock.row(MockResources.stringResource(composer, R.string.mock_wifi), "atc1", R.drawable.shot_wifi, 0L, false, composer, 48, 24);
            HiosMock.row(MockResources.stringResource(composer, R.string.mock_bluetooth), null, R.drawable.shot_bluetooth, HiosPalette.BLUETOOTH_ICON_TINT, false, composer, 0,
                    18);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 21:
         return MockSettingsHeader(scope, composerArg, changedArg);
      case 22:
         return MockDeviceInfo(scope, composerArg, changedArg);
      case 23:
         return MockMyPhoneHeader(scope, composerArg, changedArg);
      case 24:
         return MockVersionInfo(scope, composerArg, changedArg);
      case 25:
         return MockSystemNavList(scope, composerArg, changedArg);
      case 26:
         return MockSystemMgmtList(scope, composerArg, changedArg);
      case 27:
         return MockMiAccount(scope, composerArg, changedArg);
      case 28:
         return MockDeviceSpecs(scope, composerArg, changedArg);
      // Reached for every id without a case, including negative values: a spec list with a status
      // bar, title bar, two rows, the tap hint, a version row and a memory row.
      default: {
         int changed = (Integer) changedArg;
         boolean shouldRun = (changed & 0x11) != 16;
         ComposerImpl composer = (ComposerImpl) composerArg;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            // The status bar here is handed a literal time string, so its clock text stays fixed.
            MiuiMock.statusBar(6, 0, composer, "4:53 PM");
            MiuiMock.titleBar(MockResources.stringResource(composer, R.string.mock_all_specs), true, composer, 48, 0);
            // The first two rows share every argument except label, value and second boolean: true
            // for the name row and false for the model row.
            MiuiMock.row(MockResources.stringResource(composer, R.string.mock_dev_name_label), "Redmi", null, null, 0L, false, true, composer,
                    1572912, 60);
            MiuiMock.row(MockResources.stringResource(composer, R.string.mock_device_model), "Redmi K20 Pro", null, null, 0L, false, false, composer,
                    1572912, 60);
            MockCommon.tapHint(MockResources.stringResource(composer, R.string.mock_tap_7), PaddingModifiers.paddingEdges(EmptyModifier.INSTANCE, 0.0F, 2.0F, 0.0F, 0.0F, 13), composer, 48);
            MiuiMock.row(MockResources.stringResource(composer, R.string.mock_miui_version), "MIUI 11.0.5 | Stable", "11.0.5.0(QFKCNXM)", null,
                    0L, true, false, composer, 1769904, 24);
            MiuiMock.row(MockResources.stringResource(composer, R.string.mock_ram), "8 GB", null, null, 0L, false, false, composer, 1572912, 60);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      }
   }
}
