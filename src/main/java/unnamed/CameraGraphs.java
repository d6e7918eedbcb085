/*
 * Builds a camera graph from a CameraPipeGraphConfig and wraps it with a numeric id and a new
 * token object. The build runs inside a "CameraPipe" trace section, and the finally block closes
 * that section even if N0 throws. The id and token are assigned only after the build returns.
 */
package unnamed;

import android.os.Trace;

import java.lang.invoke.VarHandle;

public abstract class CameraGraphs {

    public static final pl graphIds = AtomicIntFactory.k(0);

    public static final CreatedCameraGraph createCameraGraph(CameraPipeGraphConfig config) {
        CameraGraphComponent graph;
        try {
            Trace.beginSection("CameraPipe");
            CameraGraphComponentBuilder builder = new CameraGraphComponentBuilder(9);
            GraphConfigModule graphConfig = new GraphConfigModule(0);
            graphConfig.f = config;
            // Each fence keeps the field writes before it ordered ahead of the store that hands
            // the module to the builder.
            VarHandle.storeStoreFence();
            builder.f = graphConfig;
            CameraPipeConfig cameraConfig = config.b;
            GraphThreadModule buildgraphBindings = new GraphThreadModule(0);
            buildgraphBindings.f = cameraConfig;
            // b is never below 4: with 8 processors it is max(4, 6) = 6, and with 4 processors it
            // is max(4, 2) = 4.
            buildgraphBindings.b = Math.max(4, Runtime.getRuntime().availableProcessors() - 2);
            buildgraphBindings.c = 4;
            buildgraphBindings.d = -3;
            buildgraphBindings.e = -1;
            VarHandle.storeStoreFence();
            builder.i = buildgraphBindings;
            graph = builder.N0();
        } finally {
            Trace.endSection();
        }
        CreatedCameraGraph activeSession = new CreatedCameraGraph();
        activeSession.a = graph;
        activeSession.b = pl.b.incrementAndGet(graphIds);
        // Each graph gets its own token, so no two graphs share the same token identity.
        Object token = new Object();
        activeSession.c = token;
        VarHandle.storeStoreFence();
        return activeSession;
    }
}
