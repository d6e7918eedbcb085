/*
 * Actions and factories tied to a Context, picked by variant. They build a service registry,
 * derive a value through RegexUtils, open the system settings or this app's notification settings,
 * or launch one of two ContextJob variants on the IO launcher. A failure to start an activity is
 * caught and passed to AppUiHelpers.wrapFailure. Every branch except the first two returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import kotlin.Unit;

public final class SettingsLauncher implements NoArgProducer {
    public Context context;
    public final int variant;

    public SettingsLauncher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (variant) {
            case 0:
                {
                    ServiceRegistry registry = new ServiceRegistry();
                    registry.lock = new Object();
                    registry.entries = new LinkedHashMap<>();
                    // lastId starts at -1, and the helper is given the registry itself; all fields
                    // are set before the fence publishes it.
                    registry.lastId = -1;
                    registry.helper = new RegistryHelper(context, registry);
                    VarHandle.storeStoreFence();
                    return registry;
                }
            case 1:
                return RegexUtils.fromContext(context);
            case 2:
                // startActivity can throw, for example when no activity handles the action; the
                // throwable is handed off and Unit is still returned.
                try {
                    // 268435456 = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(new Intent("android.settings.SETTINGS").addFlags(268435456));
                } catch (Throwable th) {
                    AppUiHelpers.wrapFailure(th);
                }
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 4 differ only in the variant number given to ContextJob.
                IoLauncher.launchIo(new ContextJob(context, null, 1));
                return Unit.INSTANCE;
            case 4:
                IoLauncher.launchIo(new ContextJob(context, null, 2));
                return Unit.INSTANCE;
            default:
                try {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    // The extra names this app's package, so the notification settings screen is
                    // opened for this app.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    context.startActivity(intent.addFlags(268435456));
                } catch (Throwable th2) {
                    AppUiHelpers.wrapFailure(th2);
                }
                return Unit.INSTANCE;
        }
    }
}
