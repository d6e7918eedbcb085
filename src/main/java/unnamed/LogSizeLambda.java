/*
 * Implements a composable lambda with two branches chosen by caseIndex. Case 0 renders a logs
 * screen scaffold titled from R.string.logs, and any other value renders a clickable logs row that
 * shows a readable size. Both branches read the composer and the flags passed to invoke, let O
 * decide whether to emit, call R() otherwise, and return UnitHolder.a. owner, state and scope must
 * be assigned before invoke runs.
 */
package unnamed;

import com.fentedor.plaincast.R;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class LogSizeLambda implements JvmFunction2 {
  public NavControllerContract owner;
  public MutableStateHolder state;
  public CoroutineScope scope;
  public final int caseIndex;

  public LogSizeLambda(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Object unit;
    switch (caseIndex) {
      case 0:
        NavControllerContract owner = this.owner;
        CoroutineScope scope = this.scope;
        MutableStateHolder state = this.state;
        ComposerBase composer = (ComposerBase) composerObj;
        int flags = ((Integer) flagsObj).intValue();
        // shouldRender is false when the low two bits of flags equal 2. O combines it with bit 0
        // to decide whether content is emitted.
        boolean shouldRender = (flags & 3) != 2;
        int bit = flags & 1;

        kh1 impl = (kh1) composer;
        if (impl.O(bit, shouldRender)) {
          String title = StringResources.J(impl, R.string.logs);
          LogsScreenContent builder = new LogsScreenContent(3);
          builder.f = scope;
          builder.i = state;
          // The fence orders the builder's field writes before the builder is handed to the
          // composition.
          VarHandle.storeStoreFence();

          SetOpsKt.a(owner, null, null, title, null,
              ComposeRuntime.L(-2130609345, builder, impl),
              null, impl, 805306368, 1526);
        } else {
          impl.R();
        }
        unit = UnitHolder.a;
        return unit;
      default:
        owner = this.owner;
        // In this branch the state holder supplies the numeric size shown in the row.
        BooleanStateHolder isFullFlag = this.state;
        scope = this.scope;
        composer = (ComposerBase) composerObj;
        flags = ((Integer) flagsObj).intValue();
        shouldRender = (flags & 3) != 2;
        bit = flags & 1;

        impl = (kh1) composer;
        if (impl.O(bit, shouldRender)) {
          Modifier2 pill = LayoutSizeModifiers.b(SpacingConstants.a, 1.0F);

          boolean launchChanged = impl.h(owner);
          Object launchAction = impl.L();
          // The cached click action is reused unless owner changed or the slot is empty. A new
          // action is stored back through h0.
          if (launchChanged || launchAction == EmptyComposable.a) {
            launchAction = new LogsRowClick(20);
            ((LogsRowClick) launchAction).f = owner;
            VarHandle.storeStoreFence();
            impl.h0(launchAction);
          }
          Modifier2 modifier = ModifierFactories.clickable(pill, false, null, null,
              (NoArgProducer) launchAction, 15);

          String title = StringResources.J(impl, R.string.logs);

          long logSize = ((Number) isFullFlag.getValue()).longValue();
          String formatted;
          {
            List<String> units = LogSizeUnits.names;
            // Sizes below 1000 are shown as the plain integer. Larger sizes pick a unit index of
            // floor(log10(size) / 3), clamped between 0 and ApplicationModule.w(units).
            if (logSize < 1000L) {
              formatted = logSize + "";
            } else {
              double size = logSize;
              int index = (int) Math.floor(Math.log10(size) / 3);
              units = LogSizeUnits.names;
              index = RangeUtils.q(index, 0, ApplicationModule.w(units));
              double pow = Math.pow(1000.0, index);
              // This truncates to one decimal rather than rounding. For 1,234,567: index 2, then
              // 1.234567 × 10 = 12.34567, truncated to 12, gives 1.2. Likewise 1,999 gives 1.9.
              double value = (long) (size / pow * 10.0) / 10.0;
              formatted = value + " " + units.get(index);
            }
          }

          ScopeHandle handle = new ScopeHandle(8);
          handle.f = scope;
          VarHandle.storeStoreFence();

          int arg14 = 805306368;
          int arg15 = 48;
          int arg16 = 1522;
          AppHelpers.a(modifier, false, title, formatted, null, null,
              null, null, true, false,
              ComposeRuntime.L(2132152621, handle, impl),
              impl, arg14, arg15, arg16);
        } else {
          impl.R();
        }
        unit = UnitHolder.a;
        return unit;
    }
  }
}
