package unnamed;

import io.ktor.server.application.debug.UtilsKt;
import io.ktor.util.debug.plugins.PluginsTrace;

public final class PluginTraceFunction implements UnaryFunction {
    public String pluginName;
    public String traceKey;
    public final int variant;

    public PluginTraceFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 delegates to UtilsKt.b and every other variant to UtilsKt.a. Both receive the
        // same name, key and trace.
        switch (variant) {
            case 0:
                return UtilsKt.b(this.pluginName, this.traceKey, (PluginsTrace) obj);
            default:
                return UtilsKt.a(this.pluginName, this.traceKey, (PluginsTrace) obj);
        }
    }
}
