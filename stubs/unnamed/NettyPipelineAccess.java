// Stand-in for the access that Ktor's Netty engine has to its internal NettyHttpResponsePipeline
// (internal in Kotlin, so only Java reaches it): the scheduled flush.
package unnamed;

import io.ktor.server.netty.cio.NettyHttpResponsePipeline;

public final class NettyPipelineAccess {
    private NettyPipelineAccess() {
    }

    /** Flushes what the pipeline has written and not yet flushed. */
    public static void flush(Object pipeline) {
        ((NettyHttpResponsePipeline) pipeline).flushIfNeeded$ktor_server_netty();
    }
}
