/*
 * Composable content for a filled button. It renders a SelectableButton whose checked state is the
 * enabled flag, with a test tag built from the button type and a remembered inner lambda that
 * draws the label with the given size and modifier. The composer can skip the whole call when its
 * flags show nothing changed.
 */
package unnamed;

import com.fentedor.plain.enums.ButtonSize;
import com.fentedor.plain.enums.ButtonType;

import java.lang.invoke.VarHandle;
import java.util.Locale;
import kotlin.Unit;

public final class FilledButtonContent implements ComposeFunction3 {
    public String label;
    public boolean enabled;
    public ButtonType type;
    public ButtonSize size;
    public long modifier;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z = this.enabled;
        ButtonType buttonType = this.type;
        ButtonSize buttonSize = this.size;
        long j = this.modifier;
        String str = this.label;
        int intValue = (Integer) obj3;
        UiComposerImpl composer = (UiComposerImpl) obj2;
        // obj3 holds the change flags. When bits 0 and 4 together give 16, as for flags 16, the
        // second argument is false, while 17 gives true.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            Boolean checked = z;
            Object remembered = composer.rememberedValue();
            // The change handler IndexedLambda(14) is built on the first composition only and read
            // back from the composer afterwards.
            if (remembered == EmptyComposable.EMPTY) {
                remembered = new IndexedLambda(14);
                composer.updateRememberedValue(remembered);
            }
            UnaryFunction onChange = (UnaryFunction) remembered;
            // Locale.ROOT keeps the lower-casing independent of the device locale, so a constant
            // named AB_C yields the tag filled_btn_ab_c.
            String typeName = buttonType.name().toLowerCase(Locale.ROOT);
            String testTag = "filled_btn_".concat(typeName);
            ButtonLabelContent labelContent = new ButtonLabelContent();
            labelContent.size = buttonSize;
            labelContent.modifier = j;
            labelContent.label = str;
            VarHandle.storeStoreFence();
            SelectableButton.render(checked, null, onChange, null, testTag, null, ComposeRuntime.rememberLambda(1037425991, labelContent, composer), composer, 1573248, 42);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
