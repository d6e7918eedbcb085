package com.fentedor.plain.shizuku;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Shizuku user service (tag and process "plain_spawn"): runs each command with the shell of
 * the process it lives in and reports the end through the callback, null on exit 0, otherwise the
 * exit code and output.
 */
public final class SpawnService extends ISpawnService.Stub {
    private final Set<Process> running = ConcurrentHashMap.newKeySet();

    @Override // com.fentedor.plain.shizuku.ISpawnService
    public void spawnCommand(String command, ISpawnCallback callback) {
        // Runs on its own thread: the proxy call is one-way and must return at once.
        Thread thread = new Thread(() -> {
            String error;
            try {
                Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
                running.add(process);
                try {
                    String output = readAll(process.getInputStream()).trim();
                    int exitCode = process.waitFor();
                    error = exitCode == 0 ? null : "exit " + exitCode + (output.isEmpty() ? "" : ": " + output);
                } finally {
                    running.remove(process);
                }
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            try {
                callback.onFinished(error);
            } catch (Exception ignored) {
                // The caller has gone; nobody waits for this result.
            }
        }, "plain-spawn");
        thread.setDaemon(true);
        thread.start();
    }

    @Override // com.fentedor.plain.shizuku.ISpawnService
    public void stop(ISpawnCallback callback) {
        destroy();
        try {
            callback.onFinished(null);
        } catch (Exception ignored) {
        }
    }

    /** Ends every command still running. */
    @Override // com.fentedor.plain.shizuku.ISpawnService
    public void destroy() {
        for (Process process : running) {
            process.destroyForcibly();
        }
        running.clear();
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
