// Stand-in for the Compose runtime's updateChangedFlags under the name SpecialBoxingInlineUtilities.changedFlags: hands on to the runtime.
package unnamed;

public final class SpecialBoxingInlineUtilities {
    private SpecialBoxingInlineUtilities() {
    }

    public static int changedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
