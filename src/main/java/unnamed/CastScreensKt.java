/*
 * Builds small illustrations of a screen-casting flow from nested layout nodes: a phone mirror
 * panel joined by a Wi-Fi connector to a laptop screen, browser-style windows holding a grid of
 * app tiles, a titled window with controls, a map card, a player overlay and an animated pointer
 * over a window. Larger pieces call smaller ones: CastIllustration calls MirrorPanel and
 * BrowserThumbnail, BrowserThumbnail calls AppGrid, and AppGrid calls AppTile once per entry of
 * appTiles. Every method that takes a composer starts with comp.Y(key), runs its body only when
 * comp.O(...) returns true and calls comp.R() otherwise. It then hands a restart lambda holding
 * its arguments to the scope from comp.s(). The shared colors and the tile list are set once in
 * the static initializer.
 */
package unnamed;

import com.fentedor.plaincast.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * Holds only static members: the three shared colors, the tile list and the drawing methods. Being
 * abstract, it cannot be instantiated with new.
 */
public abstract class CastScreensKt {
    /**
     * Color of the Mail tile, reused as the accent of these screens: the sidebar app icon, the
     * border of the selected sidebar button, the border of a focused AppWindow and the tint and
     * outline of a highlighted WindowControl.
     */
    public static final long mailColor;
    /**
     * Color of the Video tile, also used for the first title-bar dot and the first small square in
     * ConnectionInfo and BrowserThumbnail, for the bar and knob on the PlayerOverlay track, and as
     * the accent passed for the Trailer window.
     */
    public static final long videoColor;
    /**
     * Color of the Maps tile, also used for the third title-bar dot and the second small square of
     * the selected button in ConnectionInfo and BrowserThumbnail.
     */
    public static final long mapsColor;
    /**
     * Built by iv1.C from the twelve entries of the static initializer. AppGrid reads it, splits
     * it into rows and draws one AppTile per entry.
     */
    public static final List appTiles;

    /**
     * Draws one tile: a column holding a colored rounded square with a canvas drawn by
     * IconCanvasLambda for the entry, then the entry's label as text. Only app is checked for
     * change; comp.f(app) always adds bit 4 or bit 2 on top of whatever changed already holds.
     */
    public static final void AppTile(AppEntry app, ComposerBase composer, int changed) {
        kh1 comp = (kh1) composer;
        comp.Y(-774860039);
        // With changed 0, dirty is 4 when comp.f(app) returns true and 2 when it returns false.
        // Bits already in changed survive the OR, so a caller passing 4 with comp.f(app) false
        // gets dirty 6.
        int dirty = changed | (comp.f(app) ? 4 : 2);
        // The second argument is false only when the low two bits of dirty are exactly binary 10:
        // changed 0 with comp.f(app) false gives dirty 2 and so false, while dirty 4 or any odd
        // dirty gives true. The body runs only when comp.O returns true.
        if (comp.O(dirty & 1, (dirty & 3) != 2)) {
            ColorSchemeBase colors = (ColorSchemeBase) comp.j(LocalColorSchemeHolder.a);
            AlignmentHorizontal centerHorizontally = AlignmentConstants.l0;
            ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.a(Arrangement.c, centerHorizontally, comp, 48);
            // In every block in this file, the hash, comp.l() and the LayoutCanvasUtils.K modifier are read
            // before comp.a0(). New blocks should keep that order.
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            ModifierCompanion base = ModifierCompanion.a;
            rr2 materialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            boolean inserting = comp.S;
            UiNodeFactory nodeFactory = ComposeLayoutNode.N0;
            // comp.S chooses the call: comp.k(nodeFactory) when it is true, comp.k0() when it is
            // false. The later node block in this method makes the same choice with the same
            // nodeFactory.
            if (inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            NodePropertySetter setMeasurePolicy = ComposeUiNodeSetters.f0;
            // In every node block of this file the properties are written in the same order:
            // measure policy, composition local map, hash, then the materialized modifier. Here
            // the hash is boxed and written through setHash followed by ComposeUpdater.I(comp);
            // later blocks hand the hash, the composer and setHash to ze0.v at that same point.
            ComposeUpdater.L(comp, setMeasurePolicy, columnPolicy);
            NodePropertySetter setLocalMap = ComposeUiNodeSetters.e0;
            ComposeUpdater.L(comp, setLocalMap, localMap);
            Integer hashValue = hash;
            NodePropertySetter setHash = ComposeUiNodeSetters.g0;
            ComposeUpdater.L(comp, setHash, hashValue);
            ComposeUpdater.I(comp);
            NodePropertySetter setModifier = ComposeUiNodeSetters.d0;
            ComposeUpdater.L(comp, setModifier, materialized);
            // The icon square has size 15, is clipped to a corner of 4.5 and is filled with
            // app.color, so tiles differ only by the AppEntry they receive.
            rr2 iconBackground = BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 15.0F), RoundedCornerShapes.b(4.5F)), app.color, PaddingHelpers.j);
            BoxLayoutPolicy boxPolicy = BoxLayoutFactory.c(AlignmentConstants.c0, false);
            int iconHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap iconLocalMap = comp.l();
            rr2 iconMaterialized = LayoutCanvasUtils.K(comp, iconBackground);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, boxPolicy);
            ComposeUpdater.L(comp, setLocalMap, iconLocalMap);
            ze0.v(iconHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, iconMaterialized);
            rr2 canvasSize = LayoutSizeModifiers.f(base, 9.0F);
            // Bits 2, 4 and 8 of dirty are compared with 4. Dirty 4 gives true, while dirty 2 or 6
            // gives false, so appChanged is true only when comp.f(app) set bit 4 and changed
            // contributed neither bit 2 nor bit 8.
            boolean appChanged = (dirty & 0xe) == 4;
            Object drawLambda = comp.L();
            // A new draw lambda is built only when the app bit says changed, or when comp.L()
            // returns ComposerEmpty.a. Otherwise the stored instance is reused, and it still holds the entry
            // it was built with.
            if (appChanged || drawLambda == ComposerEmpty.a) {
                IconCanvasLambda lambda = new IconCanvasLambda(1);
                drawLambda = lambda;
                // The entry is stored into the new lambda before the fence, and the fence orders
                // that store before comp.h0 receives the lambda.
                lambda.entry = app;
                VarHandle.storeStoreFence();
                comp.h0(drawLambda);
            }
            // The 9-size canvas is drawn through the stored or new lambda, cast to
            // SingleArgFunction because LayoutCanvasUtils.b takes that type.
            LayoutCanvasUtils.b(canvasSize, (SingleArgFunction) drawLambda, comp, 6);
            // Each comp.a0() in this method is matched by a later comp.p(true), innermost first:
            // this call ends the icon box, and the call after the label ends the column. A new
            // child belongs between its parent's comp.a0() and comp.p(true).
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.c(base, 1.0F));
            String label = app.label;
            long fontSize = SpUnits.s(4);
            long lineHeight = SpUnits.s(6);
            // Font size comes from SpUnits.s(4) and line height from SpUnits.s(6), given directly
            // while the style argument is null. The color is colors.s from the scheme read at the
            // top.
            MaterialText.b(label, null, colors.s, null, fontSize, null, null, 0L, null, null, lineHeight, 0, false, 1, 0, null, comp,
                    24576, 24624, 243690);
            comp.p(true);
        } else {
            // Reached when comp.O returns false; none of the node calls above run in this pass,
            // but the restart lambda below is still registered.
            comp.R();
        }
        // The restart lambda is registered whether the body ran or was skipped, and only when
        // comp.s() returns a non-null scope. It holds the same entry this call received.
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            TileRestartLambda restart = new TileRestartLambda(24);
            restart.entry = app;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws a 304-wide browser-like window: a title bar with three colored dots and an address bar
     * showing a lock icon and a fixed address, then a 150-high body with a sidebar of buttons and
     * a tinted content area in which keyboardContent is invoked. No comp.f call is made for
     * keyboardContent, so the skip check depends on changed alone.
     */
    public static final void ConnectionInfo(ComposableLambdaType keyboardContent, ComposerBase composer, int changed) {
        // The four node setters, the rectangle shape and three alignments are read once here and
        // shared by every block below, including the blocks built inside the grid loops.
        NodePropertySetter setModifier = ComposeUiNodeSetters.d0;
        NodePropertySetter setHash = ComposeUiNodeSetters.g0;
        NodePropertySetter setLocalMap = ComposeUiNodeSetters.e0;
        NodePropertySetter setMeasurePolicy = ComposeUiNodeSetters.f0;
        RectangleShapeType rectShape = PaddingHelpers.j;
        as center = AlignmentConstants.c0;
        AlignmentVertical top = AlignmentConstants.h0;
        AlignmentVertical centerVertically = AlignmentConstants.i0;
        kh1 comp = (kh1) composer;
        comp.Y(1312389659);
        // With changed 0 the low bits are 00, so the second argument is true. ConnectionInfoSample
        // and ConnectionInfoAltSample pass 6, whose low bits are binary 10, so for them it is
        // false.
        if (comp.O(changed & 1, (changed & 3) != 2)) {
            ColorSchemeBase colors = (ColorSchemeBase) comp.j(LocalColorSchemeHolder.a);
            ModifierCompanion base = ModifierCompanion.a;
            // Width 304 is clipped to a corner of 12, and the border on the next step gets the
            // same corner of 12, so the outline follows the clip.
            rr2 clipped = ClipModifier.l(LayoutSizeModifiers.j(base, 304.0F), RoundedCornerShapes.b(12.0F));
            long surface = colors.p;
            long outline = colors.B;
            long tabSurface = colors.p;
            // surface and tabSurface both read colors.p, so the panel and the tab buttons share
            // one color. headerColor (colors.G) fills the title bar and sidebar, and at 0.4 alpha
            // the content area.
            long headerColor = colors.G;
            rr2 frame = BorderColorFactories.x(BackgroundModifiers.r(clipped, surface, rectShape), 1.5F, outline, RoundedCornerShapes.b(12.0F));
            ArrangementVertical arrangeTop = Arrangement.c;
            AlignmentHorizontal start = AlignmentConstants.k0;
            ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.a(arrangeTop, start, comp, 0);
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            rr2 materialized = LayoutCanvasUtils.K(comp, frame);
            comp.a0();
            boolean inserting = comp.S;
            UiNodeFactory nodeFactory = ComposeLayoutNode.N0;
            if (inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, columnPolicy);
            ComposeUpdater.L(comp, setLocalMap, localMap);
            ze0.v(hash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, materialized);
            // Title bar: full width, 30 high, filled with headerColor and given 10 through
            // PaddingHelpers.U. Its row centers children vertically so the dots and the address
            // bar line up.
            rr2 titleBar = PaddingHelpers.U(BackgroundModifiers.r(LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 1.0F), 30.0F), headerColor, rectShape), 10.0F, 0.0F, 2);
            ArrangementHorizontal arrangeStart = Arrangement.a;
            RowLayoutMeasurePolicy titlePolicy = RowMeasurePolicyFactory.a(arrangeStart, centerVertically, comp, 48);
            int titleHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap titleLocalMap = comp.l();
            rr2 titleMaterialized = LayoutCanvasUtils.K(comp, titleBar);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, titlePolicy);
            ComposeUpdater.L(comp, setLocalMap, titleLocalMap);
            ze0.v(titleHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, titleMaterialized);
            // The dots get their own row spaced 4 apart, each a 7-size circle.
            RowLayoutMeasurePolicy dotsPolicy = RowMeasurePolicyFactory.a(Arrangement.V(4.0F), top, comp, 6);
            int dotsHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap dotsLocalMap = comp.l();
            rr2 dotsMaterialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, dotsPolicy);
            ComposeUpdater.L(comp, setLocalMap, dotsLocalMap);
            ze0.v(dotsHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, dotsMaterialized);
            rr2 dotSize = LayoutSizeModifiers.f(base, 7.0F);
            CircleShape circle = RoundedCornerShapes.a;
            rr2 dotClip = ClipModifier.l(dotSize, circle);
            long red = CastScreensKt.videoColor;
            // First dot uses videoColor, the second an explicit color value from
            // BorderColorFactories.e, the third mapsColor. BrowserThumbnail draws the same three
            // at size 3.5.
            BoxLayoutFactory.a(BackgroundModifiers.r(dotClip, red, rectShape), comp, 0);
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 7.0F), circle), BorderColorFactories.e(4294292736L), rectShape), comp, 0);
            rr2 dotClip2 = ClipModifier.l(LayoutSizeModifiers.f(base, 7.0F), circle);
            long green = CastScreensKt.mapsColor;
            BoxLayoutFactory.a(BackgroundModifiers.r(dotClip2, green, rectShape), comp, 0);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.j(base, 8.0F));
            // The address bar takes weight 1 of the title row, is 18 high, filled with tabSurface,
            // outlined 0.8 in the outline color and given 8 through PaddingHelpers.U. Its children
            // are spaced 3 and centered vertically.
            rr2 addressBar = PaddingHelpers.U(BorderColorFactories.x(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(RowColumnScopeWeight.a(1.0F), 18.0F), RoundedCornerShapes.a()), tabSurface, rectShape), 0.8F,
                    outline, RoundedCornerShapes.a()), 8.0F, 0.0F, 2);
            RowLayoutMeasurePolicy addressPolicy = RowMeasurePolicyFactory.a(Arrangement.V(3.0F), centerVertically, comp, 54);
            int addressHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap addressLocalMap = comp.l();
            rr2 addressMaterialized = LayoutCanvasUtils.K(comp, addressBar);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, addressPolicy);
            ComposeUpdater.L(comp, setLocalMap, addressLocalMap);
            ze0.v(addressHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, addressMaterialized);
            // Lock icon at size 8 tinted colors.s, followed by the fixed address text in the o
            // style of the current typography.
            ResourcePainter lockPainter = PainterResources.C(R.drawable.lock, comp, 0);
            long textColor = colors.s;
            MaterialIcon.b(lockPainter, null, LayoutSizeModifiers.f(base, 8.0F), textColor, comp, 440, 0);
            TextStyle addressStyle = ((TypographyBase) comp.j(LocalTypographyHolder.a)).o;
            MaterialText.b("192.168.1.20", null, colors.s, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, addressStyle,
                    comp, 6, 0, 131066);
            // These two calls end the address row and then the title-bar row, so the body row that
            // follows is a sibling of the title bar inside the outer column.
            comp.p(true);
            comp.p(true);
            // Body: full width and a fixed 150 high, with the sidebar and the content area side by
            // side.
            rr2 body = LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 1.0F), 150.0F);
            RowLayoutMeasurePolicy bodyPolicy = RowMeasurePolicyFactory.a(arrangeStart, top, comp, 0);
            int bodyHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap bodyLocalMap = comp.l();
            rr2 bodyMaterialized = LayoutCanvasUtils.K(comp, body);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, bodyPolicy);
            ComposeUpdater.L(comp, setLocalMap, bodyLocalMap);
            ze0.v(bodyHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, bodyMaterialized);
            // Sidebar: 30 wide, stretched by LayoutSizeModifiers.b, filled with headerColor and
            // given 8 through PaddingHelpers.W. Its column holds the app icon, the tab button, a
            // separator and the selected button, in that order.
            rr2 sidebar = PaddingHelpers.W(BackgroundModifiers.r(LayoutSizeModifiers.j(base, 30.0F).d(LayoutSizeModifiers.b), headerColor, rectShape), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            ColumnLayoutPolicy sidebarPolicy = ColumnPolicyFactory.a(arrangeTop, AlignmentConstants.l0, comp, 48);
            int sidebarHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap sidebarLocalMap = comp.l();
            rr2 sidebarMaterialized = LayoutCanvasUtils.K(comp, sidebar);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, sidebarPolicy);
            ComposeUpdater.L(comp, setLocalMap, sidebarLocalMap);
            ze0.v(sidebarHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, sidebarMaterialized);
            // A 20-size square with a corner of 6, filled with mailColor. It holds a 2 by 2 grid
            // of small squares.
            rr2 appIconClip = ClipModifier.l(LayoutSizeModifiers.f(base, 20.0F), RoundedCornerShapes.b(6.0F));
            long accent = CastScreensKt.mailColor;
            rr2 appIcon = BackgroundModifiers.r(appIconClip, accent, rectShape);
            BoxLayoutPolicy boxPolicy = BoxLayoutFactory.c(center, false);
            int appIconHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap appIconLocalMap = comp.l();
            rr2 appIconMaterialized = LayoutCanvasUtils.K(comp, appIcon);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, boxPolicy);
            ComposeUpdater.L(comp, setLocalMap, appIconLocalMap);
            ze0.v(appIconHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, appIconMaterialized);
            ColumnLayoutPolicy gridPolicy = ColumnPolicyFactory.a(Arrangement.V(2.0F), start, comp, 6);
            int gridHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap gridLocalMap = comp.l();
            rr2 gridMaterialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, gridPolicy);
            ComposeUpdater.L(comp, setLocalMap, gridLocalMap);
            ze0.v(gridHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, gridMaterialized);
            // Two nested loops give two rows of two squares of size 3 in ComposeColor.d. Each loop
            // sits between its own comp.X(key) and a comp.p(false) with a different key, and each
            // row's node is closed by comp.p(true) after its inner group ends.
            comp.X(1444956201);
            for (int row = 0; row < 2; row++) {
                RowLayoutMeasurePolicy rowPolicy = RowMeasurePolicyFactory.a(Arrangement.V(2.0F), top, comp, 6);
                int rowHash = Long.hashCode(comp.T);
                PersistentCompositionLocalMap rowLocalMap = comp.l();
                rr2 rowMaterialized = LayoutCanvasUtils.K(comp, base);
                comp.a0();
                if (comp.S) {
                    comp.k(nodeFactory);
                } else {
                    comp.k0();
                }
                ComposeUpdater.L(comp, setMeasurePolicy, rowPolicy);
                ComposeUpdater.L(comp, setLocalMap, rowLocalMap);
                ze0.v(rowHash, comp, setHash, comp);
                ComposeUpdater.L(comp, setModifier, rowMaterialized);
                comp.X(1945906211);
                for (int column = 0; column < 2; column++) {
                    BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 3.0F), RoundedCornerShapes.b(1.0F)), ComposeColor.d, rectShape), comp, 0);
                }
                comp.p(false);
                comp.p(true);
            }
            // Closing order: comp.p(false) ends the outer loop's group, then comp.p(true) ends the
            // grid column and the next ends the app icon box. The gap after them is back inside
            // the sidebar.
            comp.p(false);
            comp.p(true);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.c(base, 6.0F));
            // Tab button: a 20-size square with a corner of 6, filled with tabSurface and outlined
            // 0.8. It holds a 7 by 11 shape outlined 1.2 in colors.s.
            rr2 tabButton = BorderColorFactories.x(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 20.0F), RoundedCornerShapes.b(6.0F)), tabSurface, rectShape), 0.8F, outline,
                    RoundedCornerShapes.b(6.0F));
            BoxLayoutPolicy tabButtonPolicy = BoxLayoutFactory.c(center, false);
            int tabButtonHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap tabButtonLocalMap = comp.l();
            rr2 tabButtonMaterialized = LayoutCanvasUtils.K(comp, tabButton);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, tabButtonPolicy);
            ComposeUpdater.L(comp, setLocalMap, tabButtonLocalMap);
            ze0.v(tabButtonHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, tabButtonMaterialized);
            BoxLayoutFactory.a(BorderColorFactories.x(ClipModifier.l(LayoutSizeModifiers.g(base, 7.0F, 11.0F), RoundedCornerShapes.b(2.0F)), 1.2F, colors.s, RoundedCornerShapes.b(2.0F)), comp, 0);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.c(base, 6.0F));
            // A 14 by 1 separator in the outline color, with a gap of 6 on either side.
            BoxLayoutFactory.a(BackgroundModifiers.r(LayoutSizeModifiers.c(LayoutSizeModifiers.j(base, 14.0F), 1.0F), outline, rectShape), comp, 0);
            hf2.j(comp, LayoutSizeModifiers.c(base, 6.0F));
            // Selected button: same size and fill as the tab button but with a 1.2 border in
            // mailColor. Its row holds a videoColor square and a mapsColor square, each 6 after 1
            // of padding, with a 1-wide gap between.
            rr2 selectedButton = BorderColorFactories.x(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 20.0F), RoundedCornerShapes.b(6.0F)), tabSurface, rectShape), 1.2F, accent,
                    RoundedCornerShapes.b(6.0F));
            RowLayoutMeasurePolicy barsPolicy = RowMeasurePolicyFactory.a(Arrangement.d, centerVertically, comp, 54);
            int barsHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap barsLocalMap = comp.l();
            rr2 barsMaterialized = LayoutCanvasUtils.K(comp, selectedButton);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, barsPolicy);
            ComposeUpdater.L(comp, setLocalMap, barsLocalMap);
            ze0.v(barsHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, barsMaterialized);
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(PaddingHelpers.S(base, 1.0F), 6.0F), RoundedCornerShapes.b(1.5F)), red, rectShape), comp, 0);
            hf2.j(comp, LayoutSizeModifiers.j(base, 1.0F));
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(PaddingHelpers.S(base, 1.0F), 6.0F), RoundedCornerShapes.b(1.5F)), green, rectShape), comp, 0);
            // Ends the selected-button row, then the sidebar column. The content area that follows
            // is the second child of the body row.
            comp.p(true);
            comp.p(true);
            // Content area: weight 1 of the body row, stretched by LayoutSizeModifiers.b and
            // filled with headerColor at 0.4 alpha.
            rr2 contentArea = BackgroundModifiers.r(RowColumnScopeWeight.a(1.0F).d(LayoutSizeModifiers.b), ComposeColor.c(0.4F, headerColor), rectShape);
            BoxLayoutPolicy contentPolicy = BoxLayoutFactory.c(AlignmentConstants.z, false);
            int contentHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap contentLocalMap = comp.l();
            rr2 contentMaterialized = LayoutCanvasUtils.K(comp, contentArea);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, contentPolicy);
            ComposeUpdater.L(comp, setLocalMap, contentLocalMap);
            ze0.v(contentHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, contentMaterialized);
            // keyboardContent runs inside the content box with 6 as its changed argument, so
            // whatever it emits becomes a child of that box.
            keyboardContent.invoke(comp, Integer.valueOf(6));
            // Three closes in turn: the content box, the body row, then the outer column.
            comp.p(true);
            comp.p(true);
            comp.p(true);
        } else {
            comp.R();
        }
        // ContentRestartLambda(14) stores keyboardContent, the only parameter besides the composer
        // and changed.
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            ContentRestartLambda restart = new ContentRestartLambda(14);
            restart.content = keyboardContent;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Animates a pointer over a Trailer window. Progress goes from 0 to 1 through
     * AnimationSpecFactory; the pointer moves during the first 0.35 of it, bobs between 0.35 and
     * 0.45, and past 0.45 the window content receives clicked as true. The window and the pointer
     * box share one outer box, the pointer emitted after the window.
     */
    public static final void ConnectionInfoPreview(ComposerBase composer, int changed) {
        kh1 comp = (kh1) composer;
        comp.Y(1054024235);
        // The second argument is changed != 0: a caller passing 0 gets false, any nonzero value
        // true.
        if (comp.O(changed & 1, changed != 0)) {
            TransitionAnimationState progress = AnimationSpecFactory.f(AnimationSpecFactory.C(comp), 0.0F, 1.0F, AnimationSpecFactory.u(AnimationSpecFactory.J(2800, 2, AnimationEasing.d), null, 6), comp, 29112);
            ColorSchemeBase colors = (ColorSchemeBase) comp.j(LocalColorSchemeHolder.a);
            float progressValue = ((Number) progress.z.getValue()).floatValue();
            ComposeState progressState = progress.z;
            // moveFraction is progress / 0.35 clamped to 0..1. Progress 0.175 gives 0.5, and any
            // progress from 0.35 up gives 1, so the pointer stops moving after 0.35.
            float moveFraction = FloatRangeCoercion.p((progressValue - 0.0F) / 0.35F, 0.0F, 1.0F);
            // clicked is true only strictly above 0.45: 0.45 gives false, 0.46 true. It is copied
            // into TrailerContentLambda below.
            boolean clicked = ((Number) progressState.getValue()).floatValue() > 0.45F;
            // jiggle is sin(clamp((progress − 0.35) / just under 0.1, 0, 1) · π) · 2. It is 0 up
            // to 0.35, peaks at 2 when progress is 0.40, and is back near 0 from 0.45 on.
            float jiggle = (float) Math.sin(FloatRangeCoercion.p((((Number) progressState.getValue()).floatValue() - 0.35F) / 0.099999994F,
                    0.0F, 1.0F) * 3.141592653589793) * 2.0F;
            // Offsets are packed as two float bit patterns: x in the high half, y in the low half
            long startOffset = (long) Float.floatToRawIntBits(90.0F) << 32 | Float.floatToRawIntBits(122.0F) & 0xffffffffL;
            // Start offset (90, 122) and target offset (0, 64) are packed the same way, so over
            // the move x falls by 90 and y by 58.
            long targetOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(64.0F) & 0xffffffffL;
            int startXBits = (int) (startOffset >> 32);
            float startX = Float.intBitsToFloat(startXBits);
            // x interpolates linearly: (0 − 90) · moveFraction + 90, giving 45 at moveFraction 0.5
            // and 0 at 1.
            float x = (Float.intBitsToFloat((int) (targetOffset >> 32)) - Float.intBitsToFloat(startXBits)) * moveFraction
                    + startX;
            int startYBits = (int) (startOffset & 0xffffffffL);
            float startY = Float.intBitsToFloat(startYBits);
            // y interpolates from 122 to 64 and then adds jiggle. At moveFraction 0.5 y is 93; at
            // progress 0.40 the move is done and y is 64 + 2 = 66.
            float y = (Float.intBitsToFloat((int) (targetOffset & 0xffffffffL)) - Float.intBitsToFloat(startYBits))
                    * moveFraction + startY + jiggle;
            // Packing x and y into one long and splitting it again below leaves both floats
            // bit-for-bit unchanged, since raw bits are used both ways.
            long pointerOffset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            as topStart = AlignmentConstants.z;
            BoxLayoutPolicy boxPolicy = BoxLayoutFactory.c(topStart, false);
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            ModifierCompanion base = ModifierCompanion.a;
            rr2 materialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            boolean inserting = comp.S;
            UiNodeFactory nodeFactory = ComposeLayoutNode.N0;
            if (inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            NodePropertySetter setMeasurePolicy = ComposeUiNodeSetters.f0;
            ComposeUpdater.L(comp, setMeasurePolicy, boxPolicy);
            NodePropertySetter setLocalMap = ComposeUiNodeSetters.e0;
            ComposeUpdater.L(comp, setLocalMap, localMap);
            Integer hashValue = hash;
            NodePropertySetter setHash = ComposeUiNodeSetters.g0;
            ComposeUpdater.L(comp, setHash, hashValue);
            ComposeUpdater.I(comp);
            NodePropertySetter setModifier = ComposeUiNodeSetters.d0;
            ComposeUpdater.L(comp, setModifier, materialized);
            // The Trailer window is 280 wide and 118 high.
            rr2 windowSize = LayoutSizeModifiers.c(LayoutSizeModifiers.j(base, 280.0F), 118.0F);
            // A new TrailerContentLambda carrying the current clicked value is made on every pass
            // through the body. It is passed with key -437724524 and comp to
            // RememberComposableLambda.L, and the result becomes the window content.
            TrailerContentLambda trailerContent = new TrailerContentLambda(0);
            trailerContent.clicked = clicked;
            VarHandle.storeStoreFence();
            ComposableLambdaType content = RememberComposableLambda.L(-437724524, trailerContent, comp);
            // Passes changed 28086. Its bits include 1024 and 2048, so AppWindow takes dirty
            // straight from it without calling comp.f(modifier). Also 28086 & 0x2493 equals 9362,
            // which makes AppWindow's second skip argument false.
            AppWindow("Trailer", videoColor, true, windowSize, content, comp, 28086);
            as pointerAlign = AlignmentConstants.X;
            // Unpacks the animated point into the x and y offsets for the pointer, which is
            // aligned by AlignmentConstants.X inside the outer box.
            rr2 pointerModifier = p70.F(BoxScopeInstance.a.a(base, pointerAlign), Float.intBitsToFloat((int) (pointerOffset >> 32)),
                    Float.intBitsToFloat((int) (pointerOffset & 0xffffffffL)));
            // The pointer gets its own box, aligned with topStart like the outer box, carrying the
            // aligned and offset modifier.
            BoxLayoutPolicy pointerPolicy = BoxLayoutFactory.c(topStart, false);
            int pointerHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap pointerLocalMap = comp.l();
            rr2 pointerMaterialized = LayoutCanvasUtils.K(comp, pointerModifier);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, pointerPolicy);
            ComposeUpdater.L(comp, setLocalMap, pointerLocalMap);
            ze0.v(pointerHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, pointerMaterialized);
            // The mouse pointer drawable at size 15, tinted colors.q.
            ResourcePainter pointerPainter = PainterResources.C(R.drawable.mouse_pointer, comp, 0);
            long iconColor = colors.q;
            MaterialIcon.b(pointerPainter, null, LayoutSizeModifiers.f(base, 15.0F), iconColor, comp, 440, 0);
            comp.p(true);
            comp.p(true);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            // PreviewRestartLambda(21) gets no fields, as this method has no parameters besides
            // the composer and changed.
            PreviewRestartLambda restart = new PreviewRestartLambda(21);
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws a search box above the app tiles, laid out as rows of four. Each tile gets its own
     * cell built with LayoutWeightElement(1.0F, true).
     */
    public static final void AppGrid(rr2 modifier, ComposerBase composer, int changed) {
        // The four node setters and the center alignment are read once and shared by every block,
        // including the blocks built inside the row and tile loops.
        NodePropertySetter setModifier = ComposeUiNodeSetters.d0;
        NodePropertySetter setHash = ComposeUiNodeSetters.g0;
        NodePropertySetter setLocalMap = ComposeUiNodeSetters.e0;
        NodePropertySetter setMeasurePolicy = ComposeUiNodeSetters.f0;
        as center = AlignmentConstants.c0;
        kh1 comp = (kh1) composer;
        comp.Y(-1425028458);
        if (comp.O(changed & 1, (changed & 3) != 2)) {
            ColorSchemeBase colors = (ColorSchemeBase) comp.j(LocalColorSchemeHolder.a);
            // The caller's modifier gets 7 and 4 through PaddingHelpers.T before it becomes the
            // outer column's modifier. BrowserThumbnail passes LayoutSizeModifiers.c here.
            rr2 padded = PaddingHelpers.T(modifier, 7.0F, 4.0F);
            AlignmentHorizontal centerHorizontally = AlignmentConstants.l0;
            ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.a(Arrangement.c, centerHorizontally, comp, 48);
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            rr2 materialized = LayoutCanvasUtils.K(comp, padded);
            comp.a0();
            boolean inserting = comp.S;
            UiNodeFactory nodeFactory = ComposeLayoutNode.N0;
            if (inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, columnPolicy);
            ComposeUpdater.L(comp, setLocalMap, localMap);
            ze0.v(hash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, materialized);
            ModifierCompanion base = ModifierCompanion.a;
            // Search box: full width, 10 high, clipped by RoundedCornerShapes.a(), filled with
            // colors.p and outlined 0.8 in colors.B.
            rr2 searchBox = BorderColorFactories.x(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 1.0F), 10.0F), RoundedCornerShapes.a()), colors.p, PaddingHelpers.j), 0.8F, colors.B,
                    RoundedCornerShapes.a());
            BoxLayoutPolicy boxPolicy = BoxLayoutFactory.c(center, false);
            int searchHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap searchLocalMap = comp.l();
            rr2 searchMaterialized = LayoutCanvasUtils.K(comp, searchBox);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, boxPolicy);
            ComposeUpdater.L(comp, setLocalMap, searchLocalMap);
            ze0.v(searchHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, searchMaterialized);
            long fontSize = SpUnits.r(4.5);
            long lineHeight = SpUnits.s(5);
            // Fixed placeholder text with font size SpUnits.r(4.5) and line height SpUnits.s(5),
            // in colors.s.
            MaterialText.b("Search apps", null, colors.s, null, fontSize, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null,
                    comp, 24582, 48, 260074);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.c(base, 6.0F));
            // Tile rows are stacked in a column spaced 4 apart, aligned by AlignmentConstants.k0,
            // with no modifier beyond ModifierCompanion.a.
            ColumnLayoutPolicy gridPolicy = ColumnPolicyFactory.a(Arrangement.V(4.0F), AlignmentConstants.k0, comp, 6);
            int gridHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap gridLocalMap = comp.l();
            rr2 gridMaterialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, gridPolicy);
            ComposeUpdater.L(comp, setLocalMap, gridLocalMap);
            ze0.v(gridHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, gridMaterialized);
            // The group opened with this key wraps every row built from appTiles. It is closed by
            // the comp.p(false) after the row loop.
            comp.X(-1848003714);
            List tiles = CastScreensKt.appTiles;
            // Split the tiles into rows of four
            ArrayList rows;
            // Lists marked RandomAccess are sliced by index into rows of four. Any other list is
            // read through an iterator, and each List that windows yields becomes one row.
            if (tiles instanceof RandomAccess) {
                int size = tiles.size();
                // Capacity is the full rows plus one for a remainder: 12 tiles give 3 + 0 = 3
                // rows, 10 tiles give 2 + 1 = 3, and 0 tiles give an empty rows list, so no row
                // nodes are built.
                int fullRows = size / 4;
                int partialRow = size % 4 == 0 ? 0 : 1;
                rows = new ArrayList<>(fullRows + partialRow);
                // index steps by 4. The index >= 0 test ends the loop if index += 4 wraps past
                // Integer.MAX_VALUE into a negative value.
                for (int index = 0; index >= 0 && index < size; index += 4) {
                    // rowSize is the count of tiles left, capped at 4. With 10 tiles, index 8
                    // leaves 2, so the last row holds tiles 8 and 9.
                    int rowSize = size - index;
                    if (4 <= rowSize) {
                        rowSize = 4;
                    }
                    ArrayList row = new ArrayList<>(rowSize);
                    for (int offset = 0; offset < rowSize; offset++) {
                        // Tiles are copied by offset from index into a fresh ArrayList, so each
                        // row is its own list, apart from appTiles.
                        row.add(tiles.get(offset + index));
                    }
                    rows.add(row);
                }
            } else {
                rows = new ArrayList<>();
                Iterator source = tiles.iterator();
                Iterator windows;
                // An empty source uses EmptyIterators.e, so rows stays empty and the loop below
                // adds nothing.
                if (!source.hasNext()) {
                    windows = EmptyIterators.e;
                } else {
                    windows = si2.J(new WindowedIteratorBlock(source, null));
                }
                while (windows.hasNext()) {
                    rows.add((List) windows.next());
                }
            }
            // One full-width row node per chunk, tiles side by side. Each row wraps its tiles in
            // its own comp.X(525805925) group, closed by comp.p(false) before the row's
            // comp.p(true).
            Iterator rowIterator = rows.iterator();
            while (rowIterator.hasNext()) {
                Iterable rowTiles = (List) rowIterator.next();
                rr2 rowWidth = LayoutSizeModifiers.b(base, 1.0F);
                RowLayoutMeasurePolicy rowPolicy = RowMeasurePolicyFactory.a(Arrangement.a, AlignmentConstants.h0, comp, 0);
                int rowHash = Long.hashCode(comp.T);
                PersistentCompositionLocalMap rowLocalMap = comp.l();
                rr2 rowMaterialized = LayoutCanvasUtils.K(comp, rowWidth);
                comp.a0();
                if (comp.S) {
                    comp.k(nodeFactory);
                } else {
                    comp.k0();
                }
                ComposeUpdater.L(comp, setMeasurePolicy, rowPolicy);
                ComposeUpdater.L(comp, setLocalMap, rowLocalMap);
                ze0.v(rowHash, comp, setHash, comp);
                ComposeUpdater.L(comp, setModifier, rowMaterialized);
                comp.X(525805925);
                // A short last row has fewer cells than four. Each cell still uses the same
                // LayoutWeightElement(1.0F, true) modifier.
                for (AppEntry tile : (Iterable<AppEntry>) rowTiles) {
                    // Each cell box wraps exactly one AppTile and centers it with the alignment
                    // held in center.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    BoxLayoutPolicy cellPolicy = BoxLayoutFactory.c(center, false);
                    int cellHash = Long.hashCode(comp.T);
                    PersistentCompositionLocalMap cellLocalMap = comp.l();
                    rr2 cellMaterialized = LayoutCanvasUtils.K(comp, weight);
                    comp.a0();
                    if (comp.S) {
                        comp.k(nodeFactory);
                    } else {
                        comp.k0();
                    }
                    ComposeUpdater.L(comp, setMeasurePolicy, cellPolicy);
                    ComposeUpdater.L(comp, setLocalMap, cellLocalMap);
                    ze0.v(cellHash, comp, setHash, comp);
                    ComposeUpdater.L(comp, setModifier, cellMaterialized);
                    // changed 0 leaves AppTile's dirty bits entirely to comp.f(tile): dirty is 4
                    // or 2.
                    AppTile(tile, comp, 0);
                    comp.p(true);
                }
                comp.p(false);
                comp.p(true);
            }
            // Closes the appTiles group, then the grid column, then the outer column.
            comp.p(false);
            comp.p(true);
            comp.p(true);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            // ModifierRestartLambda(6) stores modifier, the only parameter besides the composer
            // and changed.
            ModifierRestartLambda restart = new ModifierRestartLambda(6);
            restart.modifier = modifier;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws a smaller copy of the ConnectionInfo window on the caller's modifier, with AppGrid in
     * the content area in place of a content lambda. Sizes are scaled down: title bar 13 instead
     * of 30, dots 3.5 instead of 7, sidebar 14 instead of 30. The body takes the remaining height
     * by weight instead of a fixed 150.
     */
    public static final void BrowserThumbnail(rr2 modifier, ComposerBase composer, int changed) {
        // Arrangement.d is used twice: for the address bar row and for the selected-button row.
        HorizontalOrVerticalArrangement barsArrangement = Arrangement.d;
        NodePropertySetter setModifier = ComposeUiNodeSetters.d0;
        NodePropertySetter setHash = ComposeUiNodeSetters.g0;
        NodePropertySetter setLocalMap = ComposeUiNodeSetters.e0;
        NodePropertySetter setMeasurePolicy = ComposeUiNodeSetters.f0;
        RectangleShapeType rectShape = PaddingHelpers.j;
        as center = AlignmentConstants.c0;
        AlignmentVertical top = AlignmentConstants.h0;
        AlignmentVertical centerVertically = AlignmentConstants.i0;
        kh1 comp = (kh1) composer;
        comp.Y(2094138823);
        if (comp.O(changed & 1, (changed & 3) != 2)) {
            ColorSchemeBase colors = (ColorSchemeBase) comp.j(LocalColorSchemeHolder.a);
            // Clip and border both use a corner of 5 and are applied directly to the caller's
            // modifier, so the caller sets the outer size.
            rr2 clipped = ClipModifier.l(modifier, RoundedCornerShapes.b(5.0F));
            long surface = colors.p;
            long tabSurface = colors.p;
            long outline = colors.B;
            long headerColor = colors.G;
            rr2 frame = BorderColorFactories.x(BackgroundModifiers.r(clipped, surface, rectShape), 0.8F, outline, RoundedCornerShapes.b(5.0F));
            ArrangementVertical arrangeTop = Arrangement.c;
            AlignmentHorizontal start = AlignmentConstants.k0;
            ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.a(arrangeTop, start, comp, 0);
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            rr2 materialized = LayoutCanvasUtils.K(comp, frame);
            comp.a0();
            boolean inserting = comp.S;
            UiNodeFactory nodeFactory = ComposeLayoutNode.N0;
            if (inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, columnPolicy);
            ComposeUpdater.L(comp, setLocalMap, localMap);
            ze0.v(hash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, materialized);
            ModifierCompanion base = ModifierCompanion.a;
            // Title bar: full width, 13 high, filled with headerColor and given 5 through
            // PaddingHelpers.U.
            rr2 titleBar = PaddingHelpers.U(BackgroundModifiers.r(LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 1.0F), 13.0F), headerColor, rectShape), 5.0F, 0.0F, 2);
            ArrangementHorizontal arrangeStart = Arrangement.a;
            RowLayoutMeasurePolicy titlePolicy = RowMeasurePolicyFactory.a(arrangeStart, centerVertically, comp, 48);
            int titleHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap titleLocalMap = comp.l();
            rr2 titleMaterialized = LayoutCanvasUtils.K(comp, titleBar);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, titlePolicy);
            ComposeUpdater.L(comp, setLocalMap, titleLocalMap);
            ze0.v(titleHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, titleMaterialized);
            // The three dots are spaced 2.5 apart in their own row.
            RowLayoutMeasurePolicy dotsPolicy = RowMeasurePolicyFactory.a(Arrangement.V(2.5F), top, comp, 6);
            int dotsHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap dotsLocalMap = comp.l();
            rr2 dotsMaterialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, dotsPolicy);
            ComposeUpdater.L(comp, setLocalMap, dotsLocalMap);
            ze0.v(dotsHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, dotsMaterialized);
            rr2 dotSize = LayoutSizeModifiers.f(base, 3.5F);
            CircleShape circle = RoundedCornerShapes.a;
            rr2 dotClip = ClipModifier.l(dotSize, circle);
            long red = CastScreensKt.videoColor;
            BoxLayoutFactory.a(BackgroundModifiers.r(dotClip, red, rectShape), comp, 0);
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 3.5F), circle), BorderColorFactories.e(4294292736L), rectShape), comp, 0);
            rr2 dotClip2 = ClipModifier.l(LayoutSizeModifiers.f(base, 3.5F), circle);
            long green = CastScreensKt.mapsColor;
            BoxLayoutFactory.a(BackgroundModifiers.r(dotClip2, green, rectShape), comp, 0);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.j(base, 5.0F));
            // The address bar takes weight 1 of the title row, is 9 high and outlined 0.8. Unlike
            // ConnectionInfo it gets no padding and arranges its children with Arrangement.d.
            rr2 addressBar = BorderColorFactories.x(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(RowColumnScopeWeight.a(1.0F), 9.0F), RoundedCornerShapes.a()), tabSurface, rectShape), 0.8F, outline,
                    RoundedCornerShapes.a());
            RowLayoutMeasurePolicy addressPolicy = RowMeasurePolicyFactory.a(barsArrangement, centerVertically, comp, 54);
            int addressHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap addressLocalMap = comp.l();
            rr2 addressMaterialized = LayoutCanvasUtils.K(comp, addressBar);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, addressPolicy);
            ComposeUpdater.L(comp, setLocalMap, addressLocalMap);
            ze0.v(addressHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, addressMaterialized);
            ResourcePainter lockPainter = PainterResources.C(R.drawable.lock, comp, 0);
            long textColor = colors.s;
            // Lock icon at size 5 in colors.s, a 2-wide gap, then the address text with font size
            // SpUnits.r(4.5) and line height SpUnits.s(5).
            MaterialIcon.b(lockPainter, null, LayoutSizeModifiers.f(base, 5.0F), textColor, comp, 440, 0);
            hf2.j(comp, LayoutSizeModifiers.j(base, 2.0F));
            long fontSize = SpUnits.r(4.5);
            long lineHeight = SpUnits.s(5);
            MaterialText.b("192.168.1.20", null, colors.s, null, fontSize, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null,
                    comp, 24582, 48, 260074);
            // Ends the address row and then the title-bar row.
            comp.p(true);
            comp.p(true);
            // The body takes the remaining height through LayoutWeightElement(1.0F, true) rather than a fixed
            // height, so it fits whatever size the caller's modifier gives.
            rr2 body = LayoutSizeModifiers.b(new LayoutWeightElement(1.0F, true), 1.0F);
            RowLayoutMeasurePolicy bodyPolicy = RowMeasurePolicyFactory.a(arrangeStart, top, comp, 0);
            int bodyHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap bodyLocalMap = comp.l();
            rr2 bodyMaterialized = LayoutCanvasUtils.K(comp, body);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, bodyPolicy);
            ComposeUpdater.L(comp, setLocalMap, bodyLocalMap);
            ze0.v(bodyHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, bodyMaterialized);
            // Sidebar: 14 wide, stretched by LayoutSizeModifiers.b, filled with headerColor and
            // given 4 through PaddingHelpers.W.
            rr2 sidebar = PaddingHelpers.W(BackgroundModifiers.r(LayoutSizeModifiers.j(base, 14.0F).d(LayoutSizeModifiers.b), headerColor, rectShape), 0.0F, 4.0F, 0.0F, 0.0F, 13);
            ColumnLayoutPolicy sidebarPolicy = ColumnPolicyFactory.a(arrangeTop, AlignmentConstants.l0, comp, 48);
            int sidebarHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap sidebarLocalMap = comp.l();
            rr2 sidebarMaterialized = LayoutCanvasUtils.K(comp, sidebar);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, sidebarPolicy);
            ComposeUpdater.L(comp, setLocalMap, sidebarLocalMap);
            ze0.v(sidebarHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, sidebarMaterialized);
            // App icon: a 10-size square with a corner of 3, filled with mailColor, holding the 2
            // by 2 grid.
            rr2 appIconClip = ClipModifier.l(LayoutSizeModifiers.f(base, 10.0F), RoundedCornerShapes.b(3.0F));
            long accent = CastScreensKt.mailColor;
            rr2 appIcon = BackgroundModifiers.r(appIconClip, accent, rectShape);
            BoxLayoutPolicy boxPolicy = BoxLayoutFactory.c(center, false);
            int appIconHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap appIconLocalMap = comp.l();
            rr2 appIconMaterialized = LayoutCanvasUtils.K(comp, appIcon);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, boxPolicy);
            ComposeUpdater.L(comp, setLocalMap, appIconLocalMap);
            ze0.v(appIconHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, appIconMaterialized);
            ColumnLayoutPolicy gridPolicy = ColumnPolicyFactory.a(Arrangement.V(1.0F), start, comp, 6);
            int gridHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap gridLocalMap = comp.l();
            rr2 gridMaterialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, gridPolicy);
            ComposeUpdater.L(comp, setLocalMap, gridLocalMap);
            ze0.v(gridHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, gridMaterialized);
            comp.X(-16439937);
            // Two rows of two squares of size 1.5 with a corner of 0.5, spaced 1 apart, each loop
            // inside its own comp.X group.
            for (int row = 0; row < 2; row++) {
                RowLayoutMeasurePolicy rowPolicy = RowMeasurePolicyFactory.a(Arrangement.V(1.0F), top, comp, 6);
                int rowHash = Long.hashCode(comp.T);
                PersistentCompositionLocalMap rowLocalMap = comp.l();
                rr2 rowMaterialized = LayoutCanvasUtils.K(comp, base);
                comp.a0();
                if (comp.S) {
                    comp.k(nodeFactory);
                } else {
                    comp.k0();
                }
                ComposeUpdater.L(comp, setMeasurePolicy, rowPolicy);
                ComposeUpdater.L(comp, setLocalMap, rowLocalMap);
                ze0.v(rowHash, comp, setHash, comp);
                ComposeUpdater.L(comp, setModifier, rowMaterialized);
                comp.X(1668056977);
                for (int column = 0; column < 2; column++) {
                    BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 1.5F), RoundedCornerShapes.b(0.5F)), ComposeColor.d, rectShape), comp, 0);
                }
                comp.p(false);
                comp.p(true);
            }
            comp.p(false);
            comp.p(true);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.c(base, 3.0F));
            // Here the tab button box only has size 10, with no background or border, unlike the
            // 20-size outlined button in ConnectionInfo.
            rr2 tabButton = LayoutSizeModifiers.f(base, 10.0F);
            BoxLayoutPolicy tabButtonPolicy = BoxLayoutFactory.c(center, false);
            int tabButtonHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap tabButtonLocalMap = comp.l();
            rr2 tabButtonMaterialized = LayoutCanvasUtils.K(comp, tabButton);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, tabButtonPolicy);
            ComposeUpdater.L(comp, setLocalMap, tabButtonLocalMap);
            ze0.v(tabButtonHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, tabButtonMaterialized);
            // The shape inside is 5 by 8 with a corner of 1.5, outlined 1.0 in colors.s.
            BoxLayoutFactory.a(BorderColorFactories.x(ClipModifier.l(LayoutSizeModifiers.g(base, 5.0F, 8.0F), RoundedCornerShapes.b(1.5F)), 1.0F, colors.s, RoundedCornerShapes.b(1.5F)), comp, 0);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.c(base, 3.0F));
            // A 9 by 1 separator in the outline color, with a gap of 3 on either side.
            BoxLayoutFactory.a(BackgroundModifiers.r(LayoutSizeModifiers.c(LayoutSizeModifiers.j(base, 9.0F), 1.0F), outline, rectShape), comp, 0);
            hf2.j(comp, LayoutSizeModifiers.c(base, 3.0F));
            // Selected button: an 11-size square with a corner of 3, filled with tabSurface and
            // outlined 1.0 in mailColor. Its two squares are 2.5 in videoColor and mapsColor.
            rr2 selectedButton = BorderColorFactories.x(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 11.0F), RoundedCornerShapes.b(3.0F)), tabSurface, rectShape), 1.0F, accent,
                    RoundedCornerShapes.b(3.0F));
            RowLayoutMeasurePolicy barsPolicy = RowMeasurePolicyFactory.a(barsArrangement, centerVertically, comp, 54);
            int barsHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap barsLocalMap = comp.l();
            rr2 barsMaterialized = LayoutCanvasUtils.K(comp, selectedButton);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, barsPolicy);
            ComposeUpdater.L(comp, setLocalMap, barsLocalMap);
            ze0.v(barsHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, barsMaterialized);
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 2.5F), RoundedCornerShapes.b(0.75F)), red, rectShape), comp, 0);
            hf2.j(comp, LayoutSizeModifiers.j(base, 1.0F));
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 2.5F), RoundedCornerShapes.b(0.75F)), green, rectShape), comp, 0);
            // Ends the selected-button row, then the sidebar column.
            comp.p(true);
            comp.p(true);
            // Content area: weight 1 of the body row, stretched by LayoutSizeModifiers.b and
            // filled with headerColor at 0.4 alpha.
            rr2 contentArea = BackgroundModifiers.r(RowColumnScopeWeight.a(1.0F).d(LayoutSizeModifiers.b), ComposeColor.c(0.4F, headerColor), rectShape);
            BoxLayoutPolicy contentPolicy = BoxLayoutFactory.c(AlignmentConstants.z, false);
            int contentHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap contentLocalMap = comp.l();
            rr2 contentMaterialized = LayoutCanvasUtils.K(comp, contentArea);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, contentPolicy);
            ComposeUpdater.L(comp, setLocalMap, contentLocalMap);
            ze0.v(contentHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, contentMaterialized);
            // AppGrid receives LayoutSizeModifiers.c as its modifier and changed 6, whose low bits
            // are binary 10, so AppGrid's second skip argument is false.
            AppGrid(LayoutSizeModifiers.c, comp, 6);
            // Three closes in turn: the content box, the body row, then the outer column.
            comp.p(true);
            comp.p(true);
            comp.p(true);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            // ModifierRestartLambda(2) stores modifier, the only parameter besides the composer
            // and changed.
            ModifierRestartLambda restart = new ModifierRestartLambda(2);
            restart.modifier = modifier;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws a map card on the caller's modifier: a background from an explicit color value, a
     * canvas drawn by CanvasDrawLambda(2) behind the children, a destination chip with a QR icon
     * and place name, and a route card with a duration and a distance.
     */
    public static final void MapCard(rr2 modifier, ComposerBase composer, int changed) {
        kh1 comp = (kh1) composer;
        comp.Y(140814243);
        if (comp.O(changed & 1, (changed & 3) != 2)) {
            long mapBackground = BorderColorFactories.e(4280296491L);
            RectangleShapeType rectShape = PaddingHelpers.j;
            rr2 background = BackgroundModifiers.r(modifier, mapBackground, rectShape);
            Object drawLambda = comp.L();
            // CanvasDrawLambda(2) captures nothing, so there is no key check. It is rebuilt only
            // when comp.L() returns ComposerEmpty.a.
            if (drawLambda == ComposerEmpty.a) {
                drawLambda = new CanvasDrawLambda(2);
                comp.h0(drawLambda);
            }
            // The draw lambda is added to the modifier that already carries the background, so the
            // box's modifier includes both.
            rr2 withDrawing = DrawBehindModifier.l(background, (SingleArgFunction) drawLambda);
            as topStart = AlignmentConstants.z;
            BoxLayoutPolicy boxPolicy = BoxLayoutFactory.c(topStart, false);
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            rr2 materialized = LayoutCanvasUtils.K(comp, withDrawing);
            comp.a0();
            boolean inserting = comp.S;
            UiNodeFactory nodeFactory = ComposeLayoutNode.N0;
            if (inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            NodePropertySetter setMeasurePolicy = ComposeUiNodeSetters.f0;
            ComposeUpdater.L(comp, setMeasurePolicy, boxPolicy);
            NodePropertySetter setLocalMap = ComposeUiNodeSetters.e0;
            ComposeUpdater.L(comp, setLocalMap, localMap);
            Integer hashValue = hash;
            NodePropertySetter setHash = ComposeUiNodeSetters.g0;
            ComposeUpdater.L(comp, setHash, hashValue);
            ComposeUpdater.I(comp);
            NodePropertySetter setModifier = ComposeUiNodeSetters.d0;
            ComposeUpdater.L(comp, setModifier, materialized);
            // boxScope.a gives each child its own alignment inside the card: topStart for the chip
            // and AlignmentConstants.e0 for the route card.
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            ModifierCompanion base = ModifierCompanion.a;
            // The destination chip is aligned by topStart within the card, inset 5 units, clipped
            // by RoundedCornerShapes.a(), and padded 6 by 3 units.
            rr2 destinationChip = PaddingHelpers.T(BackgroundModifiers.r(ClipModifier.l(PaddingHelpers.S(boxScope.a(base, topStart), 5.0F), RoundedCornerShapes.a()),
                    BorderColorFactories.e(4281218108L), rectShape), 6.0F, 3.0F);
            AlignmentVertical centerVertically = AlignmentConstants.i0;
            // Chip content is a row spaced 2 apart and centered vertically.
            RowLayoutMeasurePolicy chipPolicy = RowMeasurePolicyFactory.a(Arrangement.V(2.0F), centerVertically, comp, 54);
            int chipHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap chipLocalMap = comp.l();
            rr2 chipMaterialized = LayoutCanvasUtils.K(comp, destinationChip);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, chipPolicy);
            ComposeUpdater.L(comp, setLocalMap, chipLocalMap);
            ze0.v(chipHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, chipMaterialized);
            ResourcePainter qrPainter = PainterResources.C(R.drawable.qrcode, comp, 0);
            long chipTextColor = BorderColorFactories.e(4290363593L);
            // QR icon at size 7, tinted with the same explicit color value that the chip text
            // uses.
            MaterialIcon.b(qrPainter, null, LayoutSizeModifiers.f(base, 7.0F), chipTextColor, comp, 3512, 0);
            // The typography is read once per text, taking style o for the chip, n for the
            // duration and o for the distance.
            CompositionLocal typography = LocalTypographyHolder.a;
            TextStyle chipStyle = ((TypographyBase) comp.j(typography)).o;
            MaterialText.b("Harbor View", null, BorderColorFactories.e(4290363593L), null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    chipStyle, comp, 390, 0, 131066);
            comp.p(true);
            // Route card: aligned with AlignmentConstants.e0, inset 5, corner of 5, the same fill
            // as the chip, and padded 7 by 4. Its two text lines stack in a column.
            rr2 routeCard = PaddingHelpers.T(BackgroundModifiers.r(ClipModifier.l(PaddingHelpers.S(boxScope.a(base, AlignmentConstants.e0), 5.0F), RoundedCornerShapes.b(5.0F)), BorderColorFactories.e(4281218108L),
                    rectShape), 7.0F, 4.0F);
            ColumnLayoutPolicy routePolicy = ColumnPolicyFactory.a(Arrangement.c, AlignmentConstants.k0, comp, 0);
            int routeHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap routeLocalMap = comp.l();
            rr2 routeMaterialized = LayoutCanvasUtils.K(comp, routeCard);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, routePolicy);
            ComposeUpdater.L(comp, setLocalMap, routeLocalMap);
            ze0.v(routeHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, routeMaterialized);
            TextStyle durationStyle = ((TypographyBase) comp.j(typography)).n;
            FontWeightBase durationWeight = FontWeightBase.Z;
            MaterialText.b("12 min", null, ComposeColor.d, null, 0L, durationWeight, null, 0L, null, null, 0L, 0, false, 0, 0, durationStyle,
                    comp, 1573254, 0, 131002);
            TextStyle distanceStyle = ((TypographyBase) comp.j(typography)).o;
            MaterialText.b("4.8 km \u00b7 fastest", null, BorderColorFactories.e(4290363593L), null, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, distanceStyle, comp, 390, 0, 131066);
            // Ends the route column, then the card box.
            comp.p(true);
            comp.p(true);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            // ModifierRestartLambda(5) stores modifier, the only parameter besides the composer
            // and changed.
            ModifierRestartLambda restart = new ModifierRestartLambda(5);
            restart.modifier = modifier;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Preview that renders ConnectionInfo with BorderColorFactories.d as its content.
     */
    public static final void ConnectionInfoSample(ComposerBase composer, int changed) {
        kh1 comp = (kh1) composer;
        comp.Y(2007597061);
        if (comp.O(changed & 1, changed != 0)) {
            // Passes changed 6, whose low two bits are binary 10, so ConnectionInfo's second skip
            // argument is false.
            ConnectionInfo(BorderColorFactories.d, comp, 6);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            PreviewRestartLambda restart = new PreviewRestartLambda(23);
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws three circles of size 1.5 in colors.s, stacked in a column spaced 1 apart. AppWindow
     * places it at the end of its title row.
     */
    public static final void MenuDots(ComposerBase composer, int changed) {
        kh1 comp = (kh1) composer;
        comp.Y(-2061708835);
        if (comp.O(changed & 1, changed != 0)) {
            ColorSchemeBase colors = (ColorSchemeBase) comp.j(LocalColorSchemeHolder.a);
            ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.a(Arrangement.V(1.0F), AlignmentConstants.k0, comp, 6);
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            ModifierCompanion base = ModifierCompanion.a;
            rr2 materialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            if (comp.S) {
                comp.k(ComposeLayoutNode.N0);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, ComposeUiNodeSetters.f0, columnPolicy);
            ComposeUpdater.L(comp, ComposeUiNodeSetters.e0, localMap);
            Integer hashValue = hash;
            ComposeUpdater.L(comp, ComposeUiNodeSetters.g0, hashValue);
            ComposeUpdater.I(comp);
            ComposeUpdater.L(comp, ComposeUiNodeSetters.d0, materialized);
            comp.X(-440582237);
            // The three dots sit inside comp.X(-440582237) and comp.p(false); the comp.p(true)
            // after them closes the column.
            for (int dot = 0; dot < 3; dot++) {
                BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 1.5F), RoundedCornerShapes.a), colors.s, PaddingHelpers.j), comp, 0);
            }
            comp.p(false);
            comp.p(true);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            PreviewRestartLambda restart = new PreviewRestartLambda(25);
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Preview that renders ConnectionInfo with BorderColorFactories.g as its content.
     */
    public static final void ConnectionInfoAltSample(ComposerBase composer, int changed) {
        kh1 comp = (kh1) composer;
        comp.Y(1883456037);
        if (comp.O(changed & 1, changed != 0)) {
            // Differs from ConnectionInfoSample only in its key, in the content lambda
            // BorderColorFactories.g and in the number 22 given to its restart lambda.
            ConnectionInfo(BorderColorFactories.g, comp, 6);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            PreviewRestartLambda restart = new PreviewRestartLambda(22);
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws the phone screen of the illustration on the caller's modifier: a cast badge, the
     * Mirror title, a two-segment selector with the first segment filled, a start button and a
     * device list built from a two-element array. Colors come from the scheme: colors.a as
     * primary, colors.c for the badge, colors.s as the muted color and colors.p for the filled
     * segment.
     */
    public static final void MirrorPanel(rr2 modifier, ComposerBase composer, int changed) {
        ArrangementHorizontal arrangeStart = Arrangement.a;
        RectangleShapeType rectShape = PaddingHelpers.j;
        NodePropertySetter setModifier = ComposeUiNodeSetters.d0;
        NodePropertySetter setHash = ComposeUiNodeSetters.g0;
        NodePropertySetter setLocalMap = ComposeUiNodeSetters.e0;
        NodePropertySetter setMeasurePolicy = ComposeUiNodeSetters.f0;
        ArrangementVertical arrangeTop = Arrangement.c;
        AlignmentHorizontal start = AlignmentConstants.k0;
        kh1 comp = (kh1) composer;
        comp.Y(-176567775);
        if (comp.O(changed & 1, (changed & 3) != 2)) {
            ColorSchemeBase colors = (ColorSchemeBase) comp.j(LocalColorSchemeHolder.a);
            ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.a(arrangeTop, AlignmentConstants.l0, comp, 48);
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            rr2 materialized = LayoutCanvasUtils.K(comp, modifier);
            comp.a0();
            boolean inserting = comp.S;
            UiNodeFactory nodeFactory = ComposeLayoutNode.N0;
            if (inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, columnPolicy);
            ComposeUpdater.L(comp, setLocalMap, localMap);
            ze0.v(hash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, materialized);
            ModifierCompanion base = ModifierCompanion.a;
            // Badge: a 26-size square with a corner of 8 in colors.c, holding the cast icon at
            // size 15 tinted colors.a.
            rr2 badgeClip = ClipModifier.l(LayoutSizeModifiers.f(base, 26.0F), RoundedCornerShapes.b(8.0F));
            long badgeColor = colors.c;
            long mutedColor = colors.s;
            long primary = colors.a;
            rr2 badge = BackgroundModifiers.r(badgeClip, badgeColor, rectShape);
            as center = AlignmentConstants.c0;
            BoxLayoutPolicy badgePolicy = BoxLayoutFactory.c(center, false);
            int badgeHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap badgeLocalMap = comp.l();
            rr2 badgeMaterialized = LayoutCanvasUtils.K(comp, badge);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, badgePolicy);
            ComposeUpdater.L(comp, setLocalMap, badgeLocalMap);
            ze0.v(badgeHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, badgeMaterialized);
            ResourcePainter castPainter = PainterResources.C(R.drawable.cast, comp, 0);
            long castTint = colors.a;
            MaterialIcon.b(castPainter, null, LayoutSizeModifiers.f(base, 15.0F), castTint, comp, 440, 0);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.c(base, 6.0F));
            TextStyle titleStyle = ((TypographyBase) comp.j(LocalTypographyHolder.a)).n;
            FontWeightBase titleWeight = FontWeightBase.Z;
            // Title text in style n with weight FontWeightBase.Z, colored colors.q.
            MaterialText.b("Mirror", null, colors.q, null, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, comp,
                    1572870, 0, 131002);
            hf2.j(comp, LayoutSizeModifiers.c(base, 6.0F));
            // Selector: full width, clipped by RoundedCornerShapes.a(), filled with primary at
            // 0.12 alpha and padded 2.
            rr2 segmented = PaddingHelpers.S(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.b(base, 1.0F), RoundedCornerShapes.a()), ComposeColor.c(0.12F, primary), rectShape), 2.0F);
            RowLayoutMeasurePolicy segmentPolicy = RowMeasurePolicyFactory.a(arrangeStart, AlignmentConstants.h0, comp, 0);
            int segmentHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap segmentLocalMap = comp.l();
            rr2 segmentMaterialized = LayoutCanvasUtils.K(comp, segmented);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, segmentPolicy);
            ComposeUpdater.L(comp, setLocalMap, segmentLocalMap);
            ze0.v(segmentHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, segmentMaterialized);
            // Filled segment: weight 1 of the selector row, clipped, filled with colors.p and
            // given 3 through PaddingHelpers.U. It holds a 0.5-fraction bar, 3 high, in primary.
            rr2 selectedSegment = PaddingHelpers.U(BackgroundModifiers.r(ClipModifier.l(RowColumnScopeWeight.a(1.0F), RoundedCornerShapes.a()), colors.p, rectShape), 0.0F, 3.0F, 1);
            BoxLayoutPolicy selectedPolicy = BoxLayoutFactory.c(center, false);
            int selectedHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap selectedLocalMap = comp.l();
            rr2 selectedMaterialized = LayoutCanvasUtils.K(comp, selectedSegment);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, selectedPolicy);
            ComposeUpdater.L(comp, setLocalMap, selectedLocalMap);
            ze0.v(selectedHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, selectedMaterialized);
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 0.5F), 3.0F), RoundedCornerShapes.b(2.0F)), primary, rectShape), comp, 0);
            comp.p(true);
            // The other segment also has weight 1 but no fill. Its bar is a 0.6 fraction in the
            // muted color at 0.4 alpha.
            rr2 otherSegment = PaddingHelpers.U(RowColumnScopeWeight.a(1.0F), 0.0F, 3.0F, 1);
            BoxLayoutPolicy otherPolicy = BoxLayoutFactory.c(center, false);
            int otherHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap otherLocalMap = comp.l();
            rr2 otherMaterialized = LayoutCanvasUtils.K(comp, otherSegment);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, otherPolicy);
            ComposeUpdater.L(comp, setLocalMap, otherLocalMap);
            ze0.v(otherHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, otherMaterialized);
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 0.6F), 3.0F), RoundedCornerShapes.b(2.0F)), ComposeColor.c(0.4F, mutedColor), rectShape), comp, 0);
            comp.p(true);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.c(base, 7.0F));
            // Start button: full width, 13 high, clipped, filled with primary, holding a
            // 0.45-fraction bar in colors.b.
            rr2 startButton = BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 1.0F), 13.0F), RoundedCornerShapes.a()), primary, rectShape);
            BoxLayoutPolicy buttonPolicy = BoxLayoutFactory.c(center, false);
            int buttonHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap buttonLocalMap = comp.l();
            rr2 buttonMaterialized = LayoutCanvasUtils.K(comp, startButton);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, buttonPolicy);
            ComposeUpdater.L(comp, setLocalMap, buttonLocalMap);
            ze0.v(buttonHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, buttonMaterialized);
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 0.45F), 3.0F), RoundedCornerShapes.b(2.0F)), colors.b, rectShape), comp, 0);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.c(base, 7.0F));
            // Device list: full width with a corner of 6, filled with
            // SurfaceElevationColor.c(colors, comp), padded 5, its rows spaced 5 apart.
            rr2 deviceList = PaddingHelpers.S(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.b(base, 1.0F), RoundedCornerShapes.b(6.0F)), SurfaceElevationColor.c(colors, comp), rectShape), 5.0F);
            ColumnLayoutPolicy listPolicy = ColumnPolicyFactory.a(Arrangement.V(5.0F), start, comp, 6);
            int listHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap listLocalMap = comp.l();
            rr2 listMaterialized = LayoutCanvasUtils.K(comp, deviceList);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, listPolicy);
            ComposeUpdater.L(comp, setLocalMap, listLocalMap);
            ze0.v(listHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, listMaterialized);
            comp.X(235617842);
            // The list is built from two ComposeColor values, both primary. Each element yields
            // one row, and the whole loop is wrapped in comp.X(235617842) and the comp.p(false)
            // after it.
            Iterator deviceIterator = iv1.C(new ComposeColor[]{ComposeColor.a(primary), ComposeColor.a(primary)}).iterator();
            int index = 0;
            while (deviceIterator.hasNext()) {
                Object device = deviceIterator.next();
                int nextIndex = index + 1;
                // index only counts up from 0, so this branch is taken only if the count wraps
                // past Integer.MAX_VALUE. It calls iv1.Q() and then throws.
                if (index < 0) {
                    iv1.Q();
                    throw null;
                }
                long deviceColor = ((ComposeColor) device).a;
                // Each row: an 8-size square in primary at 0.15 alpha, a 4-wide gap, then a column
                // of two lines separated by 2. The lines are a 0.5 fraction by 2.5 in colors.q at
                // 0.55 alpha and a 0.75 fraction by 2 in the muted color at 0.35 alpha.
                RowLayoutMeasurePolicy itemPolicy = RowMeasurePolicyFactory.a(arrangeStart, AlignmentConstants.i0, comp, 48);
                int itemHash = Long.hashCode(comp.T);
                PersistentCompositionLocalMap itemLocalMap = comp.l();
                rr2 itemMaterialized = LayoutCanvasUtils.K(comp, base);
                comp.a0();
                if (comp.S) {
                    comp.k(nodeFactory);
                } else {
                    comp.k0();
                }
                ComposeUpdater.L(comp, setMeasurePolicy, itemPolicy);
                ComposeUpdater.L(comp, setLocalMap, itemLocalMap);
                ze0.v(itemHash, comp, setHash, comp);
                ComposeUpdater.L(comp, setModifier, itemMaterialized);
                BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 8.0F), RoundedCornerShapes.b(2.0F)), ComposeColor.c(0.15F, primary), rectShape), comp, 0);
                hf2.j(comp, LayoutSizeModifiers.j(base, 4.0F));
                ColumnLayoutPolicy linesPolicy = ColumnPolicyFactory.a(arrangeTop, start, comp, 0);
                int linesHash = Long.hashCode(comp.T);
                PersistentCompositionLocalMap linesLocalMap = comp.l();
                rr2 linesMaterialized = LayoutCanvasUtils.K(comp, base);
                comp.a0();
                if (comp.S) {
                    comp.k(nodeFactory);
                } else {
                    comp.k0();
                }
                ComposeUpdater.L(comp, setMeasurePolicy, linesPolicy);
                ComposeUpdater.L(comp, setLocalMap, linesLocalMap);
                ze0.v(linesHash, comp, setHash, comp);
                ComposeUpdater.L(comp, setModifier, linesMaterialized);
                BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 0.5F), 2.5F), RoundedCornerShapes.b(1.0F)), ComposeColor.c(0.55F, colors.q), rectShape), comp, 0);
                hf2.j(comp, LayoutSizeModifiers.c(base, 2.0F));
                BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 0.75F), 2.0F), RoundedCornerShapes.b(1.0F)), ComposeColor.c(0.35F, mutedColor), rectShape), comp,
                        0);
                // Ends the lines column and then the row. index advances only after both, ready
                // for the next element.
                comp.p(true);
                comp.p(true);
                index = nextIndex;
            }
            // Closes the device group, then the list column, then the outer column.
            comp.p(false);
            comp.p(true);
            comp.p(true);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            ModifierRestartLambda restart = new ModifierRestartLambda(3);
            restart.modifier = modifier;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws a 5-by-6 canvas with a cached CanvasDrawLambda(0). That lambda captures nothing, so it
     * is built only when comp.L() returns ComposerEmpty.a.
     */
    public static final void ControlIcon(ComposerBase composer, int changed) {
        kh1 comp = (kh1) composer;
        comp.Y(747457888);
        if (comp.O(changed & 1, changed != 0)) {
            rr2 size = LayoutSizeModifiers.g(ModifierCompanion.a, 5.0F, 6.0F);
            Object drawLambda = comp.L();
            if (drawLambda == ComposerEmpty.a) {
                drawLambda = new CanvasDrawLambda(0);
                comp.h0(drawLambda);
            }
            LayoutCanvasUtils.b(size, (SingleArgFunction) drawLambda, comp, 54);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            // PreviewRestartLambda(20) gets no fields, as this method has no parameters besides
            // the composer and changed.
            PreviewRestartLambda restart = new PreviewRestartLambda(20);
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws a player frame on the caller's modifier. CanvasDrawLambda(1) draws behind the box, and
     * a controls bar aligned with AlignmentConstants.e0 holds a two-bar pause glyph, a track with
     * a progress bar and knob, and ControlIcon.
     */
    public static final void PlayerOverlay(rr2 modifier, ComposerBase composer, int changed) {
        RectangleShapeType rectShape = PaddingHelpers.j;
        ArrangementHorizontal arrangeStart = Arrangement.a;
        NodePropertySetter setModifier = ComposeUiNodeSetters.d0;
        NodePropertySetter setHash = ComposeUiNodeSetters.g0;
        NodePropertySetter setLocalMap = ComposeUiNodeSetters.e0;
        NodePropertySetter setMeasurePolicy = ComposeUiNodeSetters.f0;
        AlignmentVertical top = AlignmentConstants.h0;
        as topStart = AlignmentConstants.z;
        kh1 comp = (kh1) composer;
        comp.Y(80408834);
        if (comp.O(changed & 1, (changed & 3) != 2)) {
            // CanvasDrawLambda(1) captures nothing, so it is created only when comp.L() returns
            // ComposerEmpty.a and is reused after that.
            Object drawLambda = comp.L();
            if (drawLambda == ComposerEmpty.a) {
                drawLambda = new CanvasDrawLambda(1);
                comp.h0(drawLambda);
            }
            rr2 withDrawing = DrawBehindModifier.l(modifier, (SingleArgFunction) drawLambda);
            BoxLayoutPolicy boxPolicy = BoxLayoutFactory.c(topStart, false);
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            rr2 materialized = LayoutCanvasUtils.K(comp, withDrawing);
            comp.a0();
            boolean inserting = comp.S;
            UiNodeFactory nodeFactory = ComposeLayoutNode.N0;
            if (inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, boxPolicy);
            ComposeUpdater.L(comp, setLocalMap, localMap);
            ze0.v(hash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, materialized);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            as bottomAlign = AlignmentConstants.e0;
            ModifierCompanion base = ModifierCompanion.a;
            // Controls bar: aligned in the box, full width and padded 6 by 5. Its row centers
            // children vertically.
            rr2 controlsBar = PaddingHelpers.T(LayoutSizeModifiers.b(boxScope.a(base, bottomAlign), 1.0F), 6.0F, 5.0F);
            RowLayoutMeasurePolicy barPolicy = RowMeasurePolicyFactory.a(arrangeStart, AlignmentConstants.i0, comp, 48);
            int barHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap barLocalMap = comp.l();
            rr2 barMaterialized = LayoutCanvasUtils.K(comp, controlsBar);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, barPolicy);
            ComposeUpdater.L(comp, setLocalMap, barLocalMap);
            ze0.v(barHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, barMaterialized);
            RowLayoutMeasurePolicy pausePolicy = RowMeasurePolicyFactory.a(Arrangement.V(1.5F), top, comp, 6);
            int pauseHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap pauseLocalMap = comp.l();
            rr2 pauseMaterialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, pausePolicy);
            ComposeUpdater.L(comp, setLocalMap, pauseLocalMap);
            ze0.v(pauseHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, pauseMaterialized);
            comp.X(580103854);
            // Two bars of 2 by 6 with a corner of 1 in ComposeColor.d, spaced 1.5 apart inside
            // their own group.
            for (int bar = 0; bar < 2; bar++) {
                BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.g(base, 2.0F, 6.0F), RoundedCornerShapes.b(1.0F)), ComposeColor.d, rectShape), comp, 0);
            }
            comp.p(false);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.j(base, 4.0F));
            // The track takes the remaining bar width through LayoutWeightElement(1.0F, true) and is filled with
            // ComposeColor.d at 0.35 alpha.
            rr2 track = BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(new LayoutWeightElement(1.0F, true), 2.0F), RoundedCornerShapes.b(1.0F)), ComposeColor.c(0.35F, ComposeColor.d), rectShape);
            BoxLayoutPolicy trackPolicy = BoxLayoutFactory.c(topStart, false);
            int trackHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap trackLocalMap = comp.l();
            rr2 trackMaterialized = LayoutCanvasUtils.K(comp, track);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, trackPolicy);
            ComposeUpdater.L(comp, setLocalMap, trackLocalMap);
            ze0.v(trackHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, trackMaterialized);
            // The progress row inside the track lays the bar and the knob side by side.
            RowLayoutMeasurePolicy progressPolicy = RowMeasurePolicyFactory.a(arrangeStart, top, comp, 0);
            int progressHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap progressLocalMap = comp.l();
            rr2 progressMaterialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, progressPolicy);
            ComposeUpdater.L(comp, setLocalMap, progressLocalMap);
            ze0.v(progressHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, progressMaterialized);
            // The bar is a 0.55 fraction of the width and 2 high, in videoColor. Unlike the other
            // boxes here it is passed 6 as changed.
            rr2 progressBar = LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 0.55F), 2.0F);
            long progressColor = CastScreensKt.videoColor;
            BoxLayoutFactory.a(BackgroundModifiers.r(progressBar, progressColor, rectShape), comp, 6);
            // The knob is a 5-size circle in videoColor. p70.F receives -2.5 and 0 before the size
            // is applied; -2.5 is half the knob size.
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(p70.F(base, -2.5F, 0.0F), 5.0F), RoundedCornerShapes.a), progressColor, rectShape), comp, 0);
            // Ends the progress row, then the track box.
            comp.p(true);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.j(base, 4.0F));
            // ControlIcon sits at the far end of the controls bar after a 4-wide gap.
            ControlIcon(comp, 0);
            // Ends the controls bar, then the outer box.
            comp.p(true);
            comp.p(true);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            ModifierRestartLambda restart = new ModifierRestartLambda(4);
            restart.modifier = modifier;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    // Fills the area below the scaled polyline down to the bottom edge
    public static final void drawFilledPath(ComposeDrawScope scope, float width, float height, List points, long color) {
        // Point values are fractions scaled by the area: a point (0.5, 0.25) in a 200 by 100 area
        // becomes (100, 25). The first coordinate comes from yb0.n0(points), and the loop then
        // passes every point of the list in order.
        ComposePath path = nc.a();
        path.f(((Number) ((PointPair) yb0.n0(points)).e).floatValue() * width,
                ((Number) ((PointPair) yb0.n0(points)).f).floatValue() * height);
        for (PointPair point : (List<PointPair>) points) {
            path.e(((Number) point.e).floatValue() * width, ((Number) point.f).floatValue() * height);
        }
        // After the list come the corner (width, height) and then (0, height), followed by
        // path.c(), so the shape's lower boundary is the bottom edge.
        path.e(width, height);
        path.e(0.0F, height);
        path.c();
        // The finished path and color go to ComposeDrawScope.U, with null and 60 as the remaining
        // arguments.
        ComposeDrawScope.U(scope, path, color, null, 60);
    }

    /**
     * Lays out the whole illustration in one row: a phone frame holding MirrorPanel, a middle
     * column with a Wi-Fi pill above a connector line, and a laptop made of a screen holding
     * BrowserThumbnail plus a base strip. frameColor (colors.q) outlines both the phone and the
     * screen and fills the base strip.
     */
    public static final void CastIllustration(ComposerBase composer, int changed) {
        kh1 comp = (kh1) composer;
        comp.Y(-1690371770);
        if (comp.O(changed & 1, changed != 0)) {
            CompositionLocal colorScheme = LocalColorSchemeHolder.a;
            long frameColor = ((ColorSchemeBase) comp.j(colorScheme)).q;
            AlignmentVertical centerVertically = AlignmentConstants.i0;
            ArrangementHorizontal arrangeStart = Arrangement.a;
            RowLayoutMeasurePolicy rowPolicy = RowMeasurePolicyFactory.a(arrangeStart, centerVertically, comp, 48);
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            ModifierCompanion base = ModifierCompanion.a;
            rr2 materialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            boolean inserting = comp.S;
            UiNodeFactory nodeFactory = ComposeLayoutNode.N0;
            if (inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            NodePropertySetter setMeasurePolicy = ComposeUiNodeSetters.f0;
            ComposeUpdater.L(comp, setMeasurePolicy, rowPolicy);
            NodePropertySetter setLocalMap = ComposeUiNodeSetters.e0;
            ComposeUpdater.L(comp, setLocalMap, localMap);
            Integer hashValue = hash;
            NodePropertySetter setHash = ComposeUiNodeSetters.g0;
            ComposeUpdater.L(comp, setHash, hashValue);
            ComposeUpdater.I(comp);
            NodePropertySetter setModifier = ComposeUiNodeSetters.d0;
            ComposeUpdater.L(comp, setModifier, materialized);
            // Phone: 72 wide and 140 high with a corner of 14, outlined 2.5 in frameColor and
            // padded 7 by 9.
            rr2 phone = PaddingHelpers.T(BorderColorFactories.x(ClipModifier.l(LayoutSizeModifiers.c(LayoutSizeModifiers.j(base, 72.0F), 140.0F), RoundedCornerShapes.b(14.0F)), 2.5F, frameColor,
                    RoundedCornerShapes.b(14.0F)), 7.0F, 9.0F);
            ArrangementVertical arrangeTop = Arrangement.c;
            ColumnLayoutPolicy phonePolicy = ColumnPolicyFactory.a(arrangeTop, AlignmentConstants.k0, comp, 0);
            int phoneHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap phoneLocalMap = comp.l();
            rr2 phoneMaterialized = LayoutCanvasUtils.K(comp, phone);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, phonePolicy);
            ComposeUpdater.L(comp, setLocalMap, phoneLocalMap);
            ze0.v(phoneHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, phoneMaterialized);
            // MirrorPanel gets a full-width modifier and changed 6, whose low bits are binary 10.
            MirrorPanel(LayoutSizeModifiers.b(base, 1.0F), comp, 6);
            comp.p(true);
            AlignmentHorizontal centerHorizontally = AlignmentConstants.l0;
            // Middle column: given 7 through PaddingHelpers.U and centered horizontally.
            rr2 linkPadding = PaddingHelpers.U(base, 7.0F, 0.0F, 2);
            ColumnLayoutPolicy linkPolicy = ColumnPolicyFactory.a(arrangeTop, centerHorizontally, comp, 48);
            int linkHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap linkLocalMap = comp.l();
            rr2 linkMaterialized = LayoutCanvasUtils.K(comp, linkPadding);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, linkPolicy);
            ComposeUpdater.L(comp, setLocalMap, linkLocalMap);
            ze0.v(linkHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, linkMaterialized);
            rr2 pillClip = ClipModifier.l(base, RoundedCornerShapes.a());
            long pillColor = ((ColorSchemeBase) comp.j(colorScheme)).c;
            RectangleShapeType rectShape = PaddingHelpers.j;
            // Pill: clipped by RoundedCornerShapes.a(), filled with colors.c and padded 8 by 4.
            // Its row, spaced 3 and centered vertically, holds the Wi-Fi icon at size 11 and the
            // Wi-Fi text, both in colors.d.
            rr2 pill = PaddingHelpers.T(BackgroundModifiers.r(pillClip, pillColor, rectShape), 8.0F, 4.0F);
            RowLayoutMeasurePolicy pillPolicy = RowMeasurePolicyFactory.a(Arrangement.V(3.0F), centerVertically, comp, 54);
            int pillHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap pillLocalMap = comp.l();
            rr2 pillMaterialized = LayoutCanvasUtils.K(comp, pill);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, pillPolicy);
            ComposeUpdater.L(comp, setLocalMap, pillLocalMap);
            ze0.v(pillHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, pillMaterialized);
            ResourcePainter wifiPainter = PainterResources.C(R.drawable.wifi, comp, 0);
            long pillContentColor = ((ColorSchemeBase) comp.j(colorScheme)).d;
            MaterialIcon.b(wifiPainter, null, LayoutSizeModifiers.f(base, 11.0F), pillContentColor, comp, 440, 0);
            TextStyle pillStyle = ((TypographyBase) comp.j(LocalTypographyHolder.a)).o;
            FontWeightBase pillWeight = FontWeightBase.Y;
            MaterialText.b("Wi-Fi", null, ((ColorSchemeBase) comp.j(colorScheme)).d, null, 0L, pillWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, pillStyle, comp, 1572870, 0, 131002);
            comp.p(true);
            hf2.j(comp, LayoutSizeModifiers.c(base, 6.0F));
            long primary = ((ColorSchemeBase) comp.j(colorScheme)).a;
            // Connector: a 44-wide row with a 4-size circle in primary at each end and a weighted
            // 2-high line between them.
            rr2 connectorWidth = LayoutSizeModifiers.j(base, 44.0F);
            RowLayoutMeasurePolicy connectorPolicy = RowMeasurePolicyFactory.a(arrangeStart, centerVertically, comp, 48);
            int connectorHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap connectorLocalMap = comp.l();
            rr2 connectorMaterialized = LayoutCanvasUtils.K(comp, connectorWidth);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, connectorPolicy);
            ComposeUpdater.L(comp, setLocalMap, connectorLocalMap);
            ze0.v(connectorHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, connectorMaterialized);
            rr2 endpoint = LayoutSizeModifiers.f(base, 4.0F);
            CircleShape circle = RoundedCornerShapes.a;
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(endpoint, circle), primary, rectShape), comp, 0);
            rr2 line = LayoutSizeModifiers.c(new LayoutWeightElement(1.0F, true), 2.0F);
            // A new ColorDrawLambda(5) is built when comp.e(primary) returns true or the slot from
            // comp.L() is empty. The lambda copies primary into its color field, so a stored
            // lambda keeps the color it was built with until it is replaced here.
            boolean colorChanged = comp.e(primary);
            Object drawLambda = comp.L();
            if (colorChanged || drawLambda == ComposerEmpty.a) {
                ColorDrawLambda lambda = new ColorDrawLambda(5);
                drawLambda = lambda;
                lambda.color = primary;
                VarHandle.storeStoreFence();
                comp.h0(drawLambda);
            }
            // The line box has no background; everything it shows comes from the lambda drawn
            // behind it.
            BoxLayoutFactory.a(DrawBehindModifier.l(line, (SingleArgFunction) drawLambda), comp, 0);
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 4.0F), circle), primary, rectShape), comp, 0);
            comp.p(true);
            comp.p(true);
            ColumnLayoutPolicy laptopPolicy = ColumnPolicyFactory.a(arrangeTop, centerHorizontally, comp, 48);
            int laptopHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap laptopLocalMap = comp.l();
            rr2 laptopMaterialized = LayoutCanvasUtils.K(comp, base);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, laptopPolicy);
            ComposeUpdater.L(comp, setLocalMap, laptopLocalMap);
            ze0.v(laptopHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, laptopMaterialized);
            // Screen: 168 wide and 122 high with a corner of 8, outlined 2 in frameColor and
            // padded 3.
            rr2 screen = PaddingHelpers.S(BorderColorFactories.x(ClipModifier.l(LayoutSizeModifiers.c(LayoutSizeModifiers.j(base, 168.0F), 122.0F), RoundedCornerShapes.b(8.0F)), 2.0F, frameColor,
                    RoundedCornerShapes.b(8.0F)), 3.0F);
            BoxLayoutPolicy screenPolicy = BoxLayoutFactory.c(AlignmentConstants.z, false);
            int screenHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap screenLocalMap = comp.l();
            rr2 screenMaterialized = LayoutCanvasUtils.K(comp, screen);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, screenPolicy);
            ComposeUpdater.L(comp, setLocalMap, screenLocalMap);
            ze0.v(screenHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, screenMaterialized);
            // BrowserThumbnail gets LayoutSizeModifiers.c and changed 6, whose low bits are binary
            // 10, so its second skip argument is false.
            BrowserThumbnail(LayoutSizeModifiers.c, comp, 6);
            comp.p(true);
            // Base strip: 180 wide and 8 high in frameColor, shaped by RoundedCornerShapes.d(6, 6,
            // 3); it is 12 wider than the 168 screen.
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.c(LayoutSizeModifiers.j(base, 180.0F), 8.0F), RoundedCornerShapes.d(6.0F, 6.0F, 3)), frameColor, rectShape), comp, 0);
            // Ends the laptop column, then the outer row.
            comp.p(true);
            comp.p(true);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            PreviewRestartLambda restart = new PreviewRestartLambda(24);
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws one title-bar control. When highlighted, it is a 10-size square tinted with mailColor
     * at 0.15 alpha holding a 6 by 4 box outlined in mailColor. Otherwise it is a 6-wide box
     * outlined in colors.s, 6 high when tall and 4 when not. Bit 2 of defaults marks tall as not
     * given, and then tall is treated as false.
     */
    public static final void WindowControl(boolean highlighted, boolean tall, ComposerBase composer, int changed, int defaults) {
        kh1 comp = (kh1) composer;
        comp.Y(2027434798);
        int dirty;
        // Bits 2 and 4 of dirty belong to highlighted. If changed has neither, comp.g(highlighted)
        // picks 4 or 2; otherwise changed supplies them as given.
        if ((changed & 6) == 0) {
            dirty = (comp.g(highlighted) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With defaults bit 2 set, dirty gets 0x30 for tall without calling comp.g. Otherwise, if
        // changed has neither 16 nor 32, comp.g(tall) picks 32 or 16.
        int tallDefault = defaults & 2;
        if (tallDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= comp.g(tall) ? 32 : 16;
        }
        // 0x13 masks bits 1, 2 and 16, and only the result 18 (bits 2 and 16 set, bit 1 clear)
        // makes the second argument false. AppWindow's first call passes changed 6 and defaults 2,
        // so dirty is 6 | 0x30 = 54 and 54 & 0x13 = 18. Its second call passes 54 and 0, giving 18
        // again.
        if (comp.O(dirty & 1, (dirty & 0x13) != 18)) {
            // tall is replaced with false only when the body runs; the restart lambda below then
            // receives false together with the original defaults.
            if (tallDefault != 0) {
                tall = false;
            }
            ColorSchemeBase colors = (ColorSchemeBase) comp.j(LocalColorSchemeHolder.a);
            ModifierCompanion base = ModifierCompanion.a;
            // The two branches open groups with different keys, -814880090 and -814452755, and
            // each closes its group with comp.p(false).
            if (highlighted) {
                comp.X(-814880090);
                rr2 clipped = ClipModifier.l(LayoutSizeModifiers.f(base, 10.0F), RoundedCornerShapes.b(2.0F));
                long accent = CastScreensKt.mailColor;
                rr2 tinted = BackgroundModifiers.r(clipped, ComposeColor.c(0.15F, accent), PaddingHelpers.j);
                BoxLayoutPolicy boxPolicy = BoxLayoutFactory.c(AlignmentConstants.c0, false);
                int hash = Long.hashCode(comp.T);
                PersistentCompositionLocalMap localMap = comp.l();
                rr2 materialized = LayoutCanvasUtils.K(comp, tinted);
                comp.a0();
                if (comp.S) {
                    comp.k(ComposeLayoutNode.N0);
                } else {
                    comp.k0();
                }
                ComposeUpdater.L(comp, ComposeUiNodeSetters.f0, boxPolicy);
                ComposeUpdater.L(comp, ComposeUiNodeSetters.e0, localMap);
                Integer hashValue = hash;
                ComposeUpdater.L(comp, ComposeUiNodeSetters.g0, hashValue);
                ComposeUpdater.I(comp);
                ComposeUpdater.L(comp, ComposeUiNodeSetters.d0, materialized);
                BoxLayoutFactory.a(BorderColorFactories.x(LayoutSizeModifiers.g(base, 6.0F, 4.0F), 1.0F, accent, RoundedCornerShapes.b(1.0F)), comp, 0);
                comp.p(true);
                comp.p(false);
            } else {
                comp.X(-814452755);
                // tall only changes the outlined box's height: 6 instead of 4.
                BoxLayoutFactory.a(BorderColorFactories.x(LayoutSizeModifiers.g(base, 6.0F, tall ? 6.0F : 4.0F), 1.0F, colors.s, RoundedCornerShapes.b(1.0F)), comp, 0);
                comp.p(false);
            }
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            // The restart stores both flags and the raw changed and defaults values, not dirty.
            WindowControlRestartLambda restart = new WindowControlRestartLambda();
            restart.highlighted = highlighted;
            restart.tall = tall;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws a window frame: a 16-high title row with an accent square in accentColor, the title
     * text, three WindowControl calls and MenuDots, then a content box taking the remaining height
     * in which content is invoked. focused raises the border from 1.0 to 1.5, switches its color
     * from colors.B to mailColor, and is passed as highlighted to the first control.
     */
    public static final void AppWindow(String title, long accentColor, boolean focused, rr2 modifier, ComposableLambdaType content,
            ComposerBase composer, int changed) {
        kh1 comp = (kh1) composer;
        comp.Y(-1206428314);
        int dirty;
        // Only modifier is checked through comp.f, and only when changed has neither 1024 nor
        // 2048. title, accentColor, focused and content get their bits from changed alone.
        if ((changed & 0xc00) == 0) {
            dirty = (comp.f(modifier) ? 2048 : 1024) | changed;
        } else {
            dirty = changed;
        }
        // 0x2493 masks bits 1, 2, 16, 128, 1024 and 8192. The result 9362 has all of them except
        // bit 1, and only that result makes the second argument false. ConnectionInfoPreview's
        // 28086 has 1024 and 2048, so dirty stays 28086, and 28086 & 0x2493 = 9362.
        if (comp.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            ColorSchemeBase colors = (ColorSchemeBase) comp.j(LocalColorSchemeHolder.a);
            rr2 clipped = ClipModifier.l(modifier, RoundedCornerShapes.b(7.0F));
            long surface = colors.p;
            RectangleShapeType rectShape = PaddingHelpers.j;
            rr2 frame = BorderColorFactories.x(BackgroundModifiers.r(clipped, surface, rectShape), focused ? 1.5F : 1.0F,
                    focused ? CastScreensKt.mailColor : colors.B, RoundedCornerShapes.b(7.0F));
            ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.a(Arrangement.c, AlignmentConstants.k0, comp, 0);
            int hash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap localMap = comp.l();
            rr2 materialized = LayoutCanvasUtils.K(comp, frame);
            comp.a0();
            boolean inserting = comp.S;
            UiNodeFactory nodeFactory = ComposeLayoutNode.N0;
            if (inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            NodePropertySetter setMeasurePolicy = ComposeUiNodeSetters.f0;
            ComposeUpdater.L(comp, setMeasurePolicy, columnPolicy);
            NodePropertySetter setLocalMap = ComposeUiNodeSetters.e0;
            ComposeUpdater.L(comp, setLocalMap, localMap);
            Integer hashValue = hash;
            NodePropertySetter setHash = ComposeUiNodeSetters.g0;
            ComposeUpdater.L(comp, setHash, hashValue);
            ComposeUpdater.I(comp);
            NodePropertySetter setModifier = ComposeUiNodeSetters.d0;
            ComposeUpdater.L(comp, setModifier, materialized);
            ModifierCompanion base = ModifierCompanion.a;
            // Title row: full width, 16 high, given 4 through PaddingHelpers.U, with children
            // centered vertically.
            rr2 titleBar = PaddingHelpers.U(LayoutSizeModifiers.c(LayoutSizeModifiers.b(base, 1.0F), 16.0F), 4.0F, 0.0F, 2);
            AlignmentVertical centerVertically = AlignmentConstants.i0;
            RowLayoutMeasurePolicy titlePolicy = RowMeasurePolicyFactory.a(Arrangement.a, centerVertically, comp, 48);
            int titleHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap titleLocalMap = comp.l();
            rr2 titleMaterialized = LayoutCanvasUtils.K(comp, titleBar);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, titlePolicy);
            ComposeUpdater.L(comp, setLocalMap, titleLocalMap);
            ze0.v(titleHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, titleMaterialized);
            // Accent square of size 8 with a corner of 2 in accentColor, then a 3-wide gap.
            BoxLayoutFactory.a(BackgroundModifiers.r(ClipModifier.l(LayoutSizeModifiers.f(base, 8.0F), RoundedCornerShapes.b(2.0F)), accentColor, rectShape), comp, 0);
            hf2.j(comp, LayoutSizeModifiers.j(base, 3.0F));
            TextStyle titleStyle = ((TypographyBase) comp.j(LocalTypographyHolder.a)).o;
            FontWeightBase titleWeight = FontWeightBase.Y;
            long titleColor = colors.q;
            // The title text carries LayoutWeightElement(1.0F, true) as its modifier, the only
            // weighted child of the title row. It uses style o, weight FontWeightBase.Y and
            // colors.q.
            MaterialText.b(title, new LayoutWeightElement(1.0F, true), titleColor, null, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 1, 0,
                    titleStyle, comp, 1572870, 24576, 114616);
            // The first control is highlighted when focused and uses defaults 2, so tall is false.
            // The second passes tall true with changed 54 and defaults 0. The third is neither
            // highlighted nor tall.
            WindowControl(focused, false, comp, 6, 2);
            hf2.j(comp, LayoutSizeModifiers.j(base, 3.0F));
            WindowControl(false, true, comp, 54, 0);
            hf2.j(comp, LayoutSizeModifiers.j(base, 3.0F));
            WindowControl(false, false, comp, 6, 2);
            hf2.j(comp, LayoutSizeModifiers.j(base, 3.0F));
            MenuDots(comp, 0);
            comp.p(true);
            // The content box is full width and carries a weight, so it takes the column height
            // left under the title row.
            rr2 contentArea = LayoutSizeModifiers.b(base, 1.0F).d(new LayoutWeightElement(1.0F, true));
            BoxLayoutPolicy contentPolicy = BoxLayoutFactory.c(AlignmentConstants.z, false);
            int contentHash = Long.hashCode(comp.T);
            PersistentCompositionLocalMap contentLocalMap = comp.l();
            rr2 contentMaterialized = LayoutCanvasUtils.K(comp, contentArea);
            comp.a0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            ComposeUpdater.L(comp, setMeasurePolicy, contentPolicy);
            ComposeUpdater.L(comp, setLocalMap, contentLocalMap);
            ze0.v(contentHash, comp, setHash, comp);
            ComposeUpdater.L(comp, setModifier, contentMaterialized);
            // content runs inside the content box with 6 as its changed argument.
            content.invoke(comp, Integer.valueOf(6));
            comp.p(true);
            comp.p(true);
        } else {
            comp.R();
        }
        RecomposeScopeBase scope = comp.s();
        if (scope != null) {
            // The restart stores every parameter and the raw changed value, not dirty.
            AppWindowRestartLambda restart = new AppWindowRestartLambda();
            restart.title = title;
            restart.accentColor = accentColor;
            restart.focused = focused;
            restart.modifier = modifier;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    static {
        // The array is created first. The three shared colors are assigned before entries 0 to 2
        // read them, as the compiler requires for these blank finals.
        AppEntry[] appEntryArr = new AppEntry[12];
        mailColor = BorderColorFactories.e(4282087655L);
        videoColor = BorderColorFactories.e(4293216333L);
        mapsColor = BorderColorFactories.e(4281245275L);
        // Each entry pairs a label, a color and an AppIcon constant. The first three reuse the
        // shared colors; the rest use explicit color values.
        appEntryArr[0] = new AppEntry("Video", videoColor, AppIcon.Video);
        appEntryArr[1] = new AppEntry("Mail", mailColor, AppIcon.Mail);
        appEntryArr[2] = new AppEntry("Maps", mapsColor, AppIcon.Maps);
        appEntryArr[3] = new AppEntry("Chat", BorderColorFactories.e(4289222135L), AppIcon.Chat);
        appEntryArr[4] = new AppEntry("Music", BorderColorFactories.e(4293675161L), AppIcon.Music);
        appEntryArr[5] = new AppEntry("Camera", BorderColorFactories.e(4282337107L), AppIcon.Camera);
        appEntryArr[6] = new AppEntry("Calendar", BorderColorFactories.e(4282090230L), AppIcon.Calendar);
        appEntryArr[7] = new AppEntry("Clock", BorderColorFactories.e(4283127139L), AppIcon.Clock);
        appEntryArr[8] = new AppEntry("Browser", BorderColorFactories.e(4279548070L), AppIcon.Browser);
        appEntryArr[9] = new AppEntry("Photos", BorderColorFactories.e(4294286859L), AppIcon.Photos);
        appEntryArr[10] = new AppEntry("Files", BorderColorFactories.e(4284704497L), AppIcon.Files);
        appEntryArr[11] = new AppEntry("Store", BorderColorFactories.e(4280468830L), AppIcon.Store);
        // iv1.C builds appTiles from the array. Whether the result is RandomAccess decides which
        // splitting branch AppGrid takes.
        appTiles = iv1.C(appEntryArr);
    }
}
