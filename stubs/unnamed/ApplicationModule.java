// Stand-in for kotlin-metadata's JvmMemberSignature (a member's name and descriptor, printed as its key) and
// kotlin's listOfNotNull and lastIndex, under the name ApplicationModule.
package unnamed;

import java.util.List;

public abstract class ApplicationModule {
    public final int kind;

    public ApplicationModule(int kind) {
        this.kind = kind;
    }

    /** The member's name followed by its JVM descriptor. */
    public abstract String key();

    @Override
    public String toString() {
        return key();
    }

    /** A list of the one element, or an empty list when it is null. */
    /** kotlin's List.lastIndex (CollectionsKt.getLastIndex). */
    public static int w(List list) {
        return list.size() - 1;
    }

    public static List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOfNotNull(element);
    }

    /** Compose's BlendMode.toString: the mode's name. */
    public static String blendModeName(int mode) {
        String[] names = {"Clear", "Src", "Dst", "SrcOver", "DstOver", "SrcIn", "DstIn", "SrcOut", "DstOut", "SrcAtop",
                "DstAtop", "Xor", "Plus", "Modulate", "Screen", "Overlay", "Darken", "Lighten", "ColorDodge", "ColorBurn",
                "HardLight", "Softlight", "Difference", "Exclusion", "Multiply", "Hue", "Saturation", "Color", "Luminosity"};
        return mode >= 0 && mode < names.length ? names[mode] : "Unknown";
    }

    /** Parts put together in order (FlowSupplier). */
    public static FlowPair combine(FlowPair[] parts) {
        return new CombinedFlowPair(java.util.Arrays.asList(parts));
    }

    /** One part as a whole of its own. */
    public static FlowPair wrap(FlowPair part) {
        return new CombinedFlowPair(java.util.Collections.singletonList(part));
    }

    /** Compose's awaitEachGesture (CoroutineHandler): see PointerLoops. */
    public static Object awaitPointerLoop(androidx.compose.ui.input.pointer.PointerInputScope scope, Object block, kotlin.coroutines.Continuation continuation) {
        return PointerLoops.awaitEachGesture(scope, block, continuation);
    }

    /** invalidateDraw of a modifier node: nothing is drawn here. */
    public static void invalidateDraw(Object node) {
    }
}
