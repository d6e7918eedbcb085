package unnamed;

import android.os.Trace;

import java.lang.invoke.VarHandle;

public abstract class CameraGraphs {

    public static final pl graphIds = jm2.k(0);

    public static final m30 createCameraGraph(h30 config) {
        in0 graph;
        try {
            // endSection runs in finally, so the trace section stays balanced even when building
            // throws.
            Trace.beginSection("CameraPipe");
            es1 builder = new es1(9);
            l30 graphConfig = new l30(0);
            graphConfig.f = config;
            VarHandle.storeStoreFence();
            builder.f = graphConfig;
            j30 cameraConfig = config.b;
            ot4 buildgraphBindings = new ot4(0);
            buildgraphBindings.f = cameraConfig;
            // At least 4. Eight processors give 6, and four processors still give 4.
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
        m30 activeSession = new m30();
        activeSession.a = graph;
        // Each created graph takes the next value from a shared atomic counter, so ids are never
        // reused.
        activeSession.b = pl.b.incrementAndGet(graphIds);
        Object token = new Object();
        activeSession.c = token;
        VarHandle.storeStoreFence();
        return activeSession;
    }
}
