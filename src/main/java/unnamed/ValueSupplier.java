package unnamed;

import com.fentedor.plain.data.DScreenMirrorQuality;

import io.ktor.http.CookieDateParser;
import io.ktor.http.FileContentTypeKt;
import io.ktor.http.HttpHeaderValueParserKt;
import io.ktor.server.application.CreatePluginUtilsKt;
import io.ktor.server.engine.EmbeddedServer;
import io.ktor.server.http.content.ETagProvider;
import io.ktor.util.date.GMTDate;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class ValueSupplier implements cf1 {
    public final int type;

    public ValueSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        try {
            kotlin.Unit unit = UnitHolder.a;
            switch (this.type) {
                case 0:
                    return KtorLambdaBodies.call(CookieDateParser.class, "parse$lambda$4");
                case 1:
                    return KtorLambdaBodies.call(CookieDateParser.class, "parse$lambda$8");
                case 2:
                    return KtorLambdaBodies.call(CookieDateParser.class, "parse$lambda$5");
                case 3: {
                    Object method;
                    try {
                        method = Class.forName("android.hardware.display.DisplayManagerGlobal").getMethod("requestDisplayPower", Integer.TYPE, Boolean.TYPE);
                    } catch (Throwable throwable) {
                        method = Failures.wrap(throwable);
                    }
                    if (method instanceof FailureValue) {
                        method = null;
                    }
                    return (Method) method;
                }
                case 4: {
                    Object displayManager;
                    try {
                        displayManager = Class.forName("android.hardware.display.DisplayManagerGlobal").getMethod("getInstance").invoke(null);
                    } catch (Throwable throwable) {
                        displayManager = Failures.wrap(throwable);
                    }
                    return displayManager instanceof FailureValue ? null : displayManager;
                }
                case 5:
                    return KtorLambdaBodies.call(CreatePluginUtilsKt.class, "createApplicationPlugin$lambda$1");
                case 6:
                    return KtorLambdaBodies.call(CreatePluginUtilsKt.class, "createRouteScopedPlugin$lambda$1");
                case 7:
                    return DScreenMirrorQuality.a();
                case 8:
                    return 1.0f;
                case 9:
                case 10:
                    return unit;
                case 11:
                    return Boolean.TRUE;
                case 12:
                    return KtorLambdaBodies.call(ETagProvider.Companion.class, "etagCache_delegate$lambda$0");
                case 13:
                    return KtorLambdaBodies.call(EmbeddedServer.class, "moduleInjector_delegate$lambda$0");
                case 14:
                    return KtorLambdaBodies.call(EmbeddedServer.class, "watcher_delegate$lambda$0");
                case 15:
                    return SnapshotStateKt.A(Boolean.FALSE);
                case 16:
                    return KtorLambdaBodies.call(FileContentTypeKt.class, "contentTypesByExtensions_delegate$lambda$0");
                case 17:
                    return KtorLambdaBodies.call(FileContentTypeKt.class, "extensionsByContentType_delegate$lambda$0");
                case 18:
                    return Boolean.FALSE;
                case 19:
                    return KtorLambdaBodies.call(GMTDate.class, "_childSerializers$_anonymous_");
                case 20:
                    return KtorLambdaBodies.call(GMTDate.class, "_childSerializers$_anonymous_$0");
                case 21: {
                    LazyInitValue lazy = StreamCombinations.a;
                    ArrayList combinations = new ArrayList<>();
                    SurfaceCombination combination1080p = new SurfaceCombination();
                    SurfaceConfigType priv = SurfaceConfigType.PRIV;
                    ConfigSize size1080p = ConfigSize.S1080P_16_9;
                    StreamUseCase streamUseCase = StreamUseCaseDefaults.e;
                    combination1080p.a(SurfaceConfigFactory.g(priv, size1080p, streamUseCase));
                    combinations.add(combination1080p);
                    SurfaceCombination combination720p = new SurfaceCombination();
                    ConfigSize size720p = ConfigSize.S720P_16_9;
                    combination720p.a(SurfaceConfigFactory.g(priv, size720p, streamUseCase));
                    combinations.add(combination720p);
                    combinations.addAll(StreamCombinations.a(size1080p, ConfigSize.MAXIMUM_16_9));
                    combinations.addAll(StreamCombinations.a(size1080p, ConfigSize.UHD));
                    combinations.addAll(StreamCombinations.a(size1080p, ConfigSize.S1440P_16_9));
                    combinations.addAll(StreamCombinations.a(size1080p, size1080p));
                    combinations.addAll(StreamCombinations.a(size720p, ConfigSize.MAXIMUM_16_9));
                    combinations.addAll(StreamCombinations.a(size720p, ConfigSize.UHD));
                    combinations.addAll(StreamCombinations.a(size720p, size1080p));
                    combinations.addAll(StreamCombinations.a(ConfigSize.X_VGA, ConfigSize.MAXIMUM_4_3));
                    combinations.addAll(StreamCombinations.a(ConfigSize.S1080P_4_3, ConfigSize.MAXIMUM_4_3));
                    return combinations;
                }
                case 22: {
                    ArrayList combinations = new ArrayList<>();
                    SurfaceCombination firstCombination = new SurfaceCombination();
                    SurfaceConfigType priv = SurfaceConfigType.PRIV;
                    ConfigSize size1080p = ConfigSize.S1080P_16_9;
                    StreamUseCase streamUseCase = StreamUseCaseDefaults.e;
                    ze0.x(firstCombination, SurfaceConfigFactory.g(priv, size1080p, streamUseCase), priv, size1080p, streamUseCase);
                    SurfaceCombination secondCombination = ze0.h(combinations, firstCombination);
                    secondCombination.a(SurfaceConfigFactory.g(priv, size1080p, streamUseCase));
                    secondCombination.a(SurfaceConfigFactory.g(priv, ConfigSize.S1440P_16_9, streamUseCase));
                    combinations.add(secondCombination);
                    SurfaceCombination thirdCombination = new SurfaceCombination();
                    thirdCombination.a(SurfaceConfigFactory.g(priv, size1080p, streamUseCase));
                    thirdCombination.a(SurfaceConfigFactory.g(priv, ConfigSize.UHD, streamUseCase));
                    combinations.add(thirdCombination);
                    SurfaceCombination fourthCombination = new SurfaceCombination();
                    fourthCombination.a(SurfaceConfigFactory.g(priv, size1080p, streamUseCase));
                    ze0.x(fourthCombination, SurfaceConfigFactory.g(SurfaceConfigType.YUV, size1080p, streamUseCase), priv, size1080p, streamUseCase);
                    combinations.add(fourthCombination);
                    return combinations;
                }
                case 23:
                    throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
                case 24:
                    return KtorLambdaBodies.call(HttpHeaderValueParserKt.class, "parseHeaderValue$lambda$0");
                case 25:
                    return KtorLambdaBodies.call(HttpHeaderValueParserKt.class, "parseHeaderValueItem$lambda$0");
                case 26: {
                    TrustManager[] trustManagers = {new TrustAllTrustManager()};
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, trustManagers, new SecureRandom());
                    return sslContext.getSocketFactory();
                }
                case 27: {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    return kotlinx.coroutines.Dispatchers.getIO();
                }
                case 28:
                    return null;
                default: {
                    return new ArrayListSerializer(IntSerializer.INSTANCE);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
