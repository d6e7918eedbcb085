/*
 * Checks local ports and identifies what serves them. isPortInUse tries to bind a port.
 * probeLocalServer calls the /health endpoint on the loopback address and compares the reply body
 * with the app's package name, classifying the server as this app's own, another server, or no
 * usable response. The remaining two methods hand off to coroutine helpers, one stopping the
 * server and one running a check through IoLauncher.runOnIo.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public abstract class ServerHealthProbe {
    /**
     * Its value is fetched only for HTTPS probes and cast to SSLSocketFactory.
     */
    public static final SynchronizedLazy sslSocketFactoryLazy;

    static {
        ValueSupplier valueSupplier = new ValueSupplier(26);
        sslSocketFactoryLazy = new SynchronizedLazy(valueSupplier);
    }

    // true when the port cannot be bound
    public static final boolean isPortInUse(int i) {
        // Binding and then closing a socket is the test: a BindException means something already
        // holds the port. Any other failure is logged and also reported as in use, so only a
        // successful bind returns false.
        try {
            new ServerSocket(i).close();
            return false;
        } catch (BindException unused) {
            return true;
        } catch (Exception e) {
            ErrorLogger.log("Port check for " + i + " failed with " + e.getClass().getSimpleName() + ": " + e.getMessage());
            return true;
        }
    }

    public static final ServerOwnership probeLocalServer(int i, boolean z) {
        HttpURLConnection connection = null;
        String ownPackageName = "";
        String str = z ? "s" : "";
        try {
            URLConnection uRLConnection = new URL("http" + str + "://127.0.0.1:" + i + "/health").openConnection();
            uRLConnection.getClass();
            connection = (HttpURLConnection) uRLConnection;
            // Two-second connect and read timeouts bound how long a silent port can block the
            // caller. Redirects are not followed, so only the server on this port answers.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setInstanceFollowRedirects(false);
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) connection;
                Object value = sslSocketFactoryLazy.getValue();
                value.getClass();
                httpsURLConnection.setSSLSocketFactory((SSLSocketFactory) value);
                ((HttpsURLConnection) connection).setHostnameVerifier(new TrustAllHostnameVerifier());
            }
            int responseCode = connection.getResponseCode();
            boolean z2 = 200 <= responseCode && responseCode < 300;
            String str2 = "";
            // Only a 2xx reply's body is read, as UTF-8 text. The reader is closed on both the
            // normal and the failing path.
            if (z2) {
                InputStream inputStream = connection.getInputStream();
                inputStream.getClass();
                Charset charset = Charsets.UTF_8;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                try {
                    str2 = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th;
                }
                bufferedReader.close();
            }
            ServerOwnership serverOwnership;
            if (z2) {
                Context context = AppContext.app;
                if (context != null) {
                    String packageName = context.getPackageName();
                    if (packageName != null) {
                        ownPackageName = packageName;
                    }
                }
            }
            // Example: a 200 reply whose body equals the package name gives OWN, and a 200 with
            // any other non-empty body gives FOREIGN. A 404 gives NO_RESPONSE, and so does any
            // exception, including a timeout.
            if (z2 && str2.equals(ownPackageName)) {
                serverOwnership = ServerOwnership.OWN;
            } else if (z2 && str2.length() > 0) {
                serverOwnership = ServerOwnership.FOREIGN;
            } else {
                serverOwnership = ServerOwnership.NO_RESPONSE;
            }
            return serverOwnership;
        } catch (Exception e) {
            return ServerOwnership.NO_RESPONSE;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Stops the running web server, if any (see stopServer). */
    public static final Object stop(Continuation<? super kotlin.Unit> continuation) {
        return ServerStopKt.stopServer(continuation);
    }

    /**
     * Returns the suspension marker when the task suspends and UnitResult otherwise, so callers
     * see a Unit-returning suspend function.
     */
    public static final Object awaitCheck(Continuation<? super kotlin.Unit> continuation) {
        Object runOnIo = IoLauncher.runOnIo(new CastSetupTask(2, null, 2), continuation);
        return runOnIo == CoroutineSingletons.COROUTINE_SUSPENDED ? runOnIo : UnitResult.INSTANCE;
    }
}
