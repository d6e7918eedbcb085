/*
 * Bundles many unrelated one-argument callbacks in one class, and the action number fixed at
 * construction picks the body. Branches 0 to 2 draw shapes, a gradient, grid lines and paths into
 * a ComposeDrawScope. Branch 3 fills a NavOptionsBuilder, and branch 5 builds a FontLocalsSnapshot
 * from composition locals. Branches 6 to 12 and the default branch act on a node or view only when
 * a guard passes. Branches 14 and 26 build content transforms, and 16 to 19 open system settings
 * screens. Branches 22 to 25 scale an integer by an eighth, and branch 26 creates instances of
 * this class with those actions as its offset functions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.CornerPathEffect;

import com.fentedor.plain.ui.nav.Routing;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class MultiActionFunction implements SingleArgFunction {
    /**
     * Selects the switch branch in invoke. Any value outside 0 to 28 falls to the default branch,
     * which expects an InvalidatableView.
     */
    public final int action;

    public MultiActionFunction(int action) {
        this.action = action;
    }

    /**
     * The type the argument must have depends on action, and a value of another type throws
     * ClassCastException at the cast. Branches 5, 13, 14 and 22 to 27 return a computed value, and
     * every other branch returns UnitHolder.a.
     */
    @Override
    public final Object invoke(Object value) {
        int action = this.action;
        Object obj = value;
        final Object v = UnitHolder.a;
        switch (action) {
            case 0: {
                ComposeDrawScope p = (ComposeDrawScope) obj;
                // getClass here and in later branches serves as a null check: a null argument
                // throws NullPointerException before any drawing starts.
                p.getClass();
                ComposePath path = nc.a();
                path.f(0.0f, 0.0f);
                // e() packs the size as two float bit patterns, width in the high 32 bits and
                // height in the low 32. The closed triangle runs from the top-left corner to the
                // middle of the right edge and then to the bottom-left corner. For a 100 by 40
                // size its corners are (0, 0), (100, 20) and (0, 40).
                path.e(Float.intBitsToFloat((int) (p.e() >> 32)), Float.intBitsToFloat((int) (p.e() & 0xFFFFFFFFL)) / 2.0f);
                path.e(0.0f, Float.intBitsToFloat((int) (p.e() & 0xFFFFFFFFL)));
                path.c();
                ComposeDrawScope.U(p, path, ComposeColor.d, null, 60);
                return v;
            }
            case 1: {
                ComposeDrawScope drawScope = (ComposeDrawScope) obj;
                drawScope.getClass();
                float width = Float.intBitsToFloat((int) (drawScope.e() >> 32));
                float height = Float.intBitsToFloat((int) (drawScope.e() & 0xFFFFFFFFL));
                List colors = iv1.C(new ComposeColor[]{
                    ComposeColor.a(BorderColorFactories.e(4284103278L)),
                    ComposeColor.a(BorderColorFactories.e(4289746554L)),
                    ComposeColor.a(BorderColorFactories.e(4293432683L))
                });
                // The first and last point lists are filled through these arrays, while the middle
                // list passed to m is built inline.
                PointPair[] lastPoints = new PointPair[4];
                PointPair[] firstPoints = new PointPair[3];
                Float zero = Float.valueOf(0.0f);
                LinearGradientBrush gradient = new LinearGradientBrush();
                gradient.c = colors;
                // d and e are the gradient's endpoints, packed the same way as e(). They run from
                // (0, 0) down to (0, 0.75 * height), so for a height of 200 the colors span y from
                // 0 to 150.
                gradient.d = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                gradient.e = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(height * 0.75f) & 4294967295L);
                // The fence orders the gradient's field writes before the gradient is handed to
                // E0.
                VarHandle.storeStoreFence();
                ComposeDrawScope.E0(drawScope, gradient, 0L, 0L, 0.0f, null, 126);
                // j0 gets a size of 0.14 * height and a point packed with x = 0.68 * width in the
                // high half and y = 0.52 * height in the low half. For a 200 by 100 area that is a
                // size of 14 at (136, 52).
                ComposeDrawScope.j0(drawScope, BorderColorFactories.e(4294104736L), height * 0.14f, (Float.floatToRawIntBits(0.52f * height) & 4294967295L) | ((long) Float.floatToRawIntBits(0.68f * width) << 32), null, 120);
                firstPoints[0] = new PointPair(zero, Float.valueOf(0.62f));
                firstPoints[1] = new PointPair(Float.valueOf(0.22f), Float.valueOf(0.4f));
                firstPoints[2] = new PointPair(Float.valueOf(0.45f), Float.valueOf(0.66f));
                // Every PointPair value passed to m lies between 0 and 1 and goes in with width,
                // height and a color for that list. The three m calls run in the order written.
                CastScreensIllustrations.m(drawScope, width, height, iv1.C(firstPoints), BorderColorFactories.e(4283052377L));
                CastScreensIllustrations.m(drawScope, width, height, iv1.C(new PointPair[]{new PointPair(Float.valueOf(0.35f), Float.valueOf(0.7f)), new PointPair(Float.valueOf(0.62f), Float.valueOf(0.44f)), new PointPair(Float.valueOf(0.85f), Float.valueOf(0.72f)), new PointPair(Float.valueOf(1.0f), Float.valueOf(0.6f))}), BorderColorFactories.e(4282001991L));
                lastPoints[0] = new PointPair(zero, Float.valueOf(0.85f));
                lastPoints[1] = new PointPair(Float.valueOf(0.3f), Float.valueOf(0.68f));
                lastPoints[2] = new PointPair(Float.valueOf(0.7f), Float.valueOf(0.88f));
                lastPoints[3] = new PointPair(Float.valueOf(1.0f), Float.valueOf(0.74f));
                CastScreensIllustrations.m(drawScope, width, height, iv1.C(lastPoints), BorderColorFactories.e(4281016376L));
                long lineColor = BorderColorFactories.e(4280556336L);
                // lineStart packs (0, 0.86 * height) and the second packed value passed to f0 is
                // (width, 0.14 * height). For a 200 by 100 area these are (0, 86) and (200, 14).
                long lineStart = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.86f * height) & 4294967295L);
                drawScope.e();
                ComposeDrawScope.f0(drawScope, lineColor, lineStart, ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height * 0.14f) & 4294967295L), 0.0f, 120);
                return v;
            }
            case 2: {
                ComposeDrawScope drawScope2 = (ComposeDrawScope) obj;
                drawScope2.getClass();
                float width = Float.intBitsToFloat((int) (drawScope2.e() >> 32));
                float height = Float.intBitsToFloat((int) (drawScope2.e() & 0xFFFFFFFFL));
                // gridStroke comes from e0(0.8f) once and is reused for all five grid lines.
                float gridStroke = drawScope2.e0(0.8f);
                // horizontal grid lines
                for (int i = 1; i < 4; i++) {
                    long gridColor = BorderColorFactories.e(4282007880L);
                    // i runs from 1 to 3, which gives lines at a quarter, a half and three
                    // quarters of the height. The top and bottom edges get no line, so a height of
                    // 80 gives y = 20, 40 and 60.
                    float y = (i * height) / 4.0f;
                    long start = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
                    long end = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
                    ComposeDrawScope.q0(drawScope2, gridColor, start, end, gridStroke, null, 496);
                }
                // vertical grid lines
                for (int i2 = 1; i2 < 3; i2++) {
                    long gridColor = BorderColorFactories.e(4282007880L);
                    // i2 runs from 1 to 2, which gives lines at one third and two thirds of the
                    // width. A width of 300 puts them at x = 100 and x = 200.
                    float x = (i2 * width) / 3.0f;
                    long top = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                    long bottom = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
                    ComposeDrawScope.q0(drawScope2, gridColor, top, bottom, gridStroke, null, 496);
                }
                ComposePath path2 = nc.a();
                // The path climbs in steps. It starts near the bottom at (0.15w, 0.92h), rises to
                // 0.6h, moves right to 0.55w, rises to 0.3h, and ends at (0.88w, 0.3h).
                path2.f(width * 0.15f, 0.92f * height);
                path2.e(0.15f * width, 0.6f * height);
                path2.e(0.55f * width, 0.6f * height);
                path2.e(0.55f * width, 0.3f * height);
                path2.e(width * 0.88f, 0.3f * height);
                // The path is stroked with a width of e0(2.5f) and a CornerPathEffect with radius
                // e0(3.0f), which rounds the corners where the steps meet.
                ComposeDrawScope.U(drawScope2, path2, CastScreensIllustrations.a, new DrawStroke(drawScope2.e0(2.5f), 0.0f, 0, 0, new lc(new CornerPathEffect(drawScope2.e0(3.0f))), 14), 52);
                // The point given to j0 packs (0.88 * width, 0.3 * height), the same point where
                // the path ends.
                ComposeDrawScope.j0(drawScope2, CastScreensIllustrations.b, drawScope2.e0(3.0f), (Float.floatToRawIntBits(0.3f * height) & 4294967295L) | ((long) Float.floatToRawIntBits(0.88f * width) << 32), null, 120);
                return v;
            }
            case 3: {
                NavOptionsBuilder Object = (NavOptionsBuilder) obj;
                Routing.Onboarding destination = Routing.Onboarding.INSTANCE;
                Object.getClass();
                destination.getClass();
                // Sets the fields on the passed NavOptionsBuilder in place and returns v.
                Object.g = destination;
                Object.d = -1;
                Object.e = true;
                Object.f = false;
                return v;
            }
            case 4: {
                z64 sink = (z64) obj;
                return v;
            }
            case 5: {
                PersistentCompositionLocalMap textStyleValue = (PersistentCompositionLocalMap) obj;
                int stateId = bc.a;
                CompositionLocal currentValueOf = AndroidCompositionLocals.b;
                textStyleValue.getClass();
                // Reads three composition locals from the map. Each result of K is cast, so a
                // local holding another type throws ClassCastException here.
                Context context = (Context) gl.K(textStyleValue, currentValueOf);
                FontFamilyResolver fontManager = (FontFamilyResolver) gl.K(textStyleValue, FontFamilyResolverLocals.h);
                FontRequestData requestData = (FontRequestData) gl.K(textStyleValue, FontRequestLocal.a);
                FontLocalsSnapshot snapshot = null;
                // Returns null when no FontRequestData is found. Otherwise a new FontLocalsSnapshot holds the context, the
                // font manager, and requestData's a and b.
                if (requestData != null) {
                    long cachedStateReadObserverOwnerId = requestData.a;
                    FontResourceLoader resourceLoader = requestData.b;
                    FontLocalsSnapshot created = new FontLocalsSnapshot();
                    created.a = context;
                    created.b = fontManager;
                    created.c = cachedStateReadObserverOwnerId;
                    created.d = resourceLoader;
                    // The fence keeps the four field writes ordered before created is stored as
                    // the result.
                    VarHandle.storeStoreFence();
                    snapshot = created;
                }
                return snapshot;
            }
            case 6: {
                ComposeLayoutNode intrusiveEntry = (ComposeLayoutNode) obj;
                // Branches 6 to 12 act on the node only when I() is true and otherwise return v
                // with no change. Branches 6 and 7 pass false and 7 to the static U and W.
                if (intrusiveEntry.I()) {
                    ComposeLayoutNode.U(intrusiveEntry, false, 7);
                }
                return v;
            }
            case 7: {
                ComposeLayoutNode commonStat = (ComposeLayoutNode) obj;
                if (commonStat.I()) {
                    ComposeLayoutNode.W(commonStat, false, 7);
                }
                return v;
            }
            case 8: {
                ComposeLayoutNode resource = (ComposeLayoutNode) obj;
                if (resource.I()) {
                    // Branches 8 to 12 call G, V(false) or T(false) on the node itself, under the
                    // same I() guard.
                    resource.G();
                }
                return v;
            }
            case 9: {
                ComposeLayoutNode resource2 = (ComposeLayoutNode) obj;
                if (resource2.I()) {
                    resource2.V(false);
                }
                return v;
            }
            case 10: {
                ComposeLayoutNode resource3 = (ComposeLayoutNode) obj;
                if (resource3.I()) {
                    resource3.V(false);
                }
                return v;
            }
            case 11: {
                ComposeLayoutNode resource4 = (ComposeLayoutNode) obj;
                if (resource4.I()) {
                    resource4.T(false);
                }
                return v;
            }
            case 12: {
                ComposeLayoutNode resource5 = (ComposeLayoutNode) obj;
                if (resource5.I()) {
                    resource5.T(false);
                }
                return v;
            }
            case 13: {
                NodeAnimation animation = (NodeAnimation) obj;
                // The negated result of r() is autoboxed to a Boolean.
                return !animation.r();
            }
            case 14: {
                ((AnimatedContentTransitionScopeImpl) obj).getClass();
                // P combines an enter part built with J(200, 6, null) and an exit part built with
                // J(150, 6, null).
                return ContentTransformFactory.P(EnterExitTransitions.c(AnimationSpecFactory.J(200, 6, null), 2), EnterExitTransitions.d(AnimationSpecFactory.J(150, 6, null), 2));
            }
            case 15: {
                LayoutPlacementScope scope = (LayoutPlacementScope) obj;
                return v;
            }
            case 16: {
                Context ctx = (Context) obj;
                ctx.getClass();
                try {
                    // Opens this app's notification settings, passing the app's own package name
                    // as the extra. Any Throwable from startActivity, such as when no activity
                    // handles the action, goes to yh2.u instead of propagating.
                    ctx.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName()).addFlags(268435456));
                } catch (Throwable error) {
                    yh2.u(error);
                }
                return v;
            }
            case 17: {
                Context ctx2 = (Context) obj;
                ctx2.getClass();
                Intent panel = new Intent("android.settings.panel.action.WIFI");
                // resolveActivity returns null when no activity handles the panel action, and in
                // that case the code falls back to the full Wi-Fi settings screen.
                if (panel.resolveActivity(ctx2.getPackageManager()) == null) {
                    panel = new Intent("android.settings.WIFI_SETTINGS");
                }
                try {
                    // Whichever intent was chosen gets the same flag, and a failure to start it
                    // still goes to yh2.u.
                    ctx2.startActivity(panel.addFlags(268435456));
                } catch (Throwable error) {
                    yh2.u(error);
                }
                return v;
            }
            case 18: {
                Context ctx3 = (Context) obj;
                ctx3.getClass();
                try {
                    // Same pattern as branch 16, with no package extra.
                    ctx3.startActivity(new Intent("android.settings.VPN_SETTINGS").addFlags(268435456));
                } catch (Throwable error) {
                    yh2.u(error);
                }
                return v;
            }
            case 19: {
                Context ctx4 = (Context) obj;
                ctx4.getClass();
                try {
                    ctx4.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS").addFlags(268435456));
                } catch (Throwable error) {
                    yh2.u(error);
                }
                return v;
            }
            case 20: {
                ((z64) obj).getClass();
                return v;
            }
            case 21: {
                ((z64) obj).getClass();
                return v;
            }
            case 22: {
                // Branches 22 to 25 scale an integer by an eighth using Java division, which
                // truncates toward zero. An input of 20 gives 2 here and -2 in branch 23.
                return Integer.valueOf(((Integer) obj).intValue() / 8);
            }
            case 23: {
                // The minus is applied before the division. For Integer.MIN_VALUE the negation
                // overflows back to MIN_VALUE, so the result is -268435456.
                return Integer.valueOf(-((Integer) obj).intValue() / 8);
            }
            case 24: {
                // Same arithmetic as branch 23. Branch 26 pairs this branch with branch 25.
                return Integer.valueOf(-((Integer) obj).intValue() / 8);
            }
            case 25: {
                return Integer.valueOf(((Integer) obj).intValue() / 8);
            }
            case 26: {
                AnimatedContentTransitionScope fns = (AnimatedContentTransitionScopeImpl) obj;
                // a() and c() must be Numbers. If a() is 2 and c() is 3, both parts use J(250, 6,
                // null). Otherwise, when c() is greater than a(), g gets branch 22 and h gets
                // branch 23. In any other case, including equal values, g gets branch 24 and h
                // gets branch 25. For example, a() = 1 and c() = 2 takes the middle path, where an
                // input of 800 maps to 100 for g and -100 for h.
                return (((Number) fns.a()).intValue() == 2 && ((Number) fns.c()).intValue() == 3) ? ContentTransformFactory.P(EnterExitTransitions.c(AnimationSpecFactory.J(250, 6, null), 2), EnterExitTransitions.d(AnimationSpecFactory.J(250, 6, null), 2)) : ((Number) fns.c()).intValue() > ((Number) fns.a()).intValue() ? ContentTransformFactory.P(EnterExitTransitions.g(new MultiActionFunction(22)).a(EnterExitTransitions.c(null, 3)), EnterExitTransitions.h(new MultiActionFunction(23)).a(EnterExitTransitions.d(null, 3))) : ContentTransformFactory.P(EnterExitTransitions.g(new MultiActionFunction(24)).a(EnterExitTransitions.c(null, 3)), EnterExitTransitions.h(new MultiActionFunction(25)).a(EnterExitTransitions.d(null, 3)));
            }
            case 27: {
                byte[] data = (byte[]) obj;
                // Returns the very same array after the null check.
                data.getClass();
                return data;
            }
            case 28: {
                nx3 receiver = (nx3) obj;
                return v;
            }
            default: {
                // Reached by any action not listed above, including negative values. r() runs only
                // while the view is attached to a window.
                InvalidatableView fieldValue = (InvalidatableView) obj;
                if (fieldValue.isAttachedToWindow()) {
                    fieldValue.r();
                }
                return v;
            }
        }
    }
}
