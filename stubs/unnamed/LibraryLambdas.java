// Stand-in for the private lambda bodies of Ktor and kotlinx.coroutines that the original build merged into
// MultiLambda (there under R8's names EngineMain.a, ExceptionsConstructorKt.d, FutureKt.a, MimesKt.a,
// MultipartPart.a, NettyApplicationCall.a, NettyByteBufWriterKt.a), and kotlinx.coroutines.future's asDeferred handler
// (completeDeferred, reached from DispatchingLambda 13); each does what the library's lambda does.
package unnamed;

import io.ktor.http.ContentType;
import io.ktor.http.cio.HttpHeadersMap;
import io.ktor.http.cio.MultipartEvent;
import io.ktor.server.engine.ApplicationEngine;
import io.ktor.server.engine.CommandLineConfig;
import io.ktor.server.netty.EngineMain;
import io.ktor.server.netty.NettyApplicationCall;
import io.ktor.server.netty.NettyApplicationEngine;
import io.ktor.util.TextKt;
import io.netty.buffer.ByteBuf;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import kotlin.Pair;
import kotlin.Unit;

public final class LibraryLambdas {
    private LibraryLambdas() {
    }

    /** EngineMain.createServer's configure block: the command line's engine settings, then the config file's. */
    public static Unit engineConfig(CommandLineConfig config, NettyApplicationEngine.Configuration engine) {
        engine.takeFrom((ApplicationEngine.Configuration) config.getEngineConfig());
        EngineMain.INSTANCE.loadConfiguration$ktor_server_netty(engine, config.getRootConfig().getEnvironment().getConfig());
        return Unit.INSTANCE;
    }

    /** tryCopyException through the exception's own copy method: the copy, or null when it fails. */
    public static Throwable copyException(Method copy, Throwable exception) {
        try {
            return (Throwable) copy.invoke(exception);
        } catch (Throwable failure) {
            return null;
        }
    }

    /** Job.asCompletableFuture: the job's end completes the future, normally or with its cause. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Unit completeFuture(CompletableFuture future, Throwable cause) {
        if (cause == null) {
            future.complete(Unit.INSTANCE);
        } else {
            future.completeExceptionally(cause);
        }
        return Unit.INSTANCE;
    }

    /** The mime table's entry for an extension: the extension in lower case to its content type. */
    public static Pair<String, ContentType> mimeEntry(ContentType type, String extension) {
        return new Pair<>(TextKt.toLowerCasePreservingASCIIRules(extension), type);
    }

    /** MultipartPart.release: once the body is read through, the headers are released. */
    public static Unit releasePart(MultipartEvent.MultipartPart part, Throwable cause) {
        if (cause == null) {
            ((HttpHeadersMap) part.getHeaders().getCompleted()).release();
        }
        return Unit.INSTANCE;
    }

    /** The response write job's end: the call finishes its response. */
    public static Unit responseWritten(NettyApplicationCall call, Throwable cause) {
        try {
            Method completed = NettyApplicationCall.class.getDeclaredMethod("onResponseWriteCompleted");
            completed.setAccessible(true);
            completed.invoke(call);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }

    /** transferByteBuf's write block: as much of the buffer as the channel's buffer takes. */
    public static Unit transferInto(ByteBuf buf, ByteBuffer target) {
        int readable = buf.readableBytes();
        if (target.remaining() > readable) {
            int limit = target.limit();
            target.limit(target.position() + readable);
            buf.readBytes(target);
            target.limit(limit);
        } else {
            buf.readBytes(target);
        }
        return Unit.INSTANCE;
    }

    /** CompletionStage.asDeferred's handler: completes the deferred with the value, or with the failure's cause. */
    public static Unit completeDeferred(kotlinx.coroutines.CompletableDeferred<Object> deferred, Object value, Throwable exception) {
        if (exception == null) {
            deferred.complete(value);
        } else {
            Throwable cause = exception instanceof java.util.concurrent.CompletionException && exception.getCause() != null
                ? exception.getCause() : exception;
            deferred.completeExceptionally(cause);
        }
        return Unit.INSTANCE;
    }
}
