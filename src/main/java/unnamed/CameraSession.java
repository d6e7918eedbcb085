/*
 * Contract for a camera capture session. Creating sessions, submitting requests, setting repeating
 * requests, reconfiguring, starting and stopping all return Deferred results. configure returns a
 * plain Object, and close returns nothing.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

public interface CameraSession {
    Deferred createCaptureSession(CaptureSessionTarget target, Map streams);
    Object configure(dn4 action);
    Deferred getSessionById(int sessionId);
    Deferred submitRequests(List requests);
    Deferred setRepeating(LinkedHashSet presets, boolean startImmediately);
    Deferred reconfigure(Map map, ReconfigureReason reconfigureReason, ReconfigureSessionConfig configuration);
    Deferred start();
    /**
     * Forwards configMap to sendSessionConfig with DefaultSessionConfig.b as the configuration.
     */
    static Deferred applyDefaultConfig(CameraSession session, Map configMap) {
        ReconfigureReason reason = ReconfigureReason.SESSION_CONFIG;
        return session.sendSessionConfig(configMap, DefaultSessionConfig.b);
    }
    /**
     * applyDefaultConfig only delegates here, so each implementation of this method decides what
     * that helper does.
     */
    Deferred sendSessionConfig(Map map, ReconfigureSessionConfig configuration);
    Deferred stopSession();
    void close();
}
