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
        // Variant 0 runs the handler-finished trace body and every other variant the handler-started
        // one. Both receive the same name, key and trace.
        switch (variant) {
            case 0:
                return KtorLambdaBodies.call(UtilsKt.class, "ijDebugReportHandlerFinished$lambda$0", this.pluginName, this.traceKey, (PluginsTrace) obj);
            default:
                return KtorLambdaBodies.call(UtilsKt.class, "ijDebugReportHandlerStarted$lambda$0", this.pluginName, this.traceKey, (PluginsTrace) obj);
        }
    }
}
