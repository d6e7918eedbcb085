package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

/**
 * Every operation except configure and close returns a Deferred.
 */
public interface CameraSession {
    Deferred createCaptureSession(f00 target, Map streams);
    Object configure(dn4 action);
    Deferred getSessionById(int sessionId);
    Deferred submitRequests(List requests);
    Deferred setRepeating(LinkedHashSet presets, boolean startImmediately);
    Deferred reconfigure(Map map, n25 reconfigureReason, xg0 configuration);
    Deferred start();
    /**
     * Forwards configMap to sendSessionConfig with m25.b as the configuration.
     */
    static Deferred applyDefaultConfig(CameraSession session, Map configMap) {
        n25 reason = n25.SESSION_CONFIG;
        return session.sendSessionConfig(configMap, m25.b);
    }
    Deferred sendSessionConfig(Map map, xg0 configuration);
    Deferred stopSession();
    void close();
}
