/*
 * Launches an app's launcher activity on a chosen display through shell `am` commands, and tracks
 * which packages were sent to which display. launchPackage records the request and resolves the
 * component through LauncherApps. It then removes the package's tasks left on other displays, so
 * the start is cold, and starts the activity. parseTaskList turns `am stack list` output into
 * TaskEntry records for both launchPackage and releaseDisplay. The static maps are shared
 * process-wide, and displayTasks is changed only while displayLock is held.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public abstract class TaskStackLauncher {

    /**
     * Matches a root task header line and captures its displayId; the task lines that follow are
     * attributed to that display.
     */
    public static final TextPattern ROOT_TASK_PATTERN =
            new TextPattern("RootTask id=\\d+.*displayId=(\\d+)");
    /**
     * Captures a task id and the package text before the slash, e.g. "taskId=42:
     * com.example.app/.Main" yields 42 and com.example.app.
     */
    public static final TextPattern TASK_ID_PATTERN =
            new TextPattern("\\btaskId=(\\d+): ([\\w.]+)/");

    /**
     * Filled only after `am start` output shows no error, so a package that fails to launch is
     * never added.
     */
    public static final ConcurrentHashMap.KeySetView<String, Boolean> startedPackages =
            ConcurrentHashMap.newKeySet();

    /**
     * Display id to the packages requested on it; written in launchPackage before resolution, so
     * failed launches are recorded too, and cleared per display by releaseDisplay.
     */
    public static final ConcurrentHashMap<Integer, Set<String>> displayTasks =
            new ConcurrentHashMap<>();
    public static final Object displayLock = new Object();
    public static final ConcurrentHashMap.KeySetView<String, Boolean> launchingPackages =
            ConcurrentHashMap.newKeySet();

    /**
     * Returns -1 for a blank package, an unresolvable launcher activity, or `am start` output
     * mentioning Error or Exception, and 0 otherwise.
     */
    public static int launchPackage(int displayId, String pkg) {
        if (StringUtils.isBlank(pkg)) return -1;

        long pkgT0 = SystemClock.elapsedRealtime();
        synchronized (displayLock) {
            displayTasks.compute(displayId, (k, v) -> {
                Set<String> s = v != null ? v : Collections.synchronizedSet(new HashSet<>());
                s.add(pkg);
                return s;
            });
        }
        String component = null;
        LauncherApps laObj = LauncherAppsProvider.getLauncherApps();
        if (laObj != null) {
            Object resolved;
            try {
                resolved = laObj.getActivityList(pkg, android.os.Process.myUserHandle());
            } catch (Throwable t) {
                resolved = Failures.wrap(t);
            }
            // A failed lookup is logged but not thrown; the wrapped failure is turned into null
            // below, so it ends in the no-launcher return.
            Throwable failure = ErrorRethrower.exceptionOrNull(resolved);
            if (failure != null) {
                AppLog.log("resolve launcher: getActivityList failed for " + pkg, failure);
            }
            List<?> lApps = (List<?>) (resolved instanceof FailureValue ? null : resolved);
            if (lApps != null) {
                // Only the first launcher activity is used, flattened to the short package/class
                // form that `am start -n` accepts.
                LauncherActivityInfo first = (LauncherActivityInfo) CollectionUtils.firstOrNull(lApps);
                if (first != null) {
                    ComponentName componentName = first.getComponentName();
                    component = componentName != null ? componentName.flattenToShortString() : null;
                }
            }
        }
        if (component == null) {
            AppLog.log("launch: no launcher activity for " + pkg, null);
            return -1;
        }
        long pkgT1 = SystemClock.elapsedRealtime();

        List<TaskEntry> activeTasks = parseTaskList(AppLog.runShell("am stack list 2>/dev/null", 15L));
        // Keeps this package's tasks on other displays; entries seen before any RootTask header
        // carry display -1 and are excluded.
        List<TaskEntry> secondaryEntries = activeTasks.stream()
                .filter(e -> e.packageName.equals(pkg) && e.displayId != displayId && e.displayId >= 0)
                .collect(Collectors.toList());
        // A task that is visible on display 0 is kept, so only tasks on other displays or hidden
        // ones on display 0 are removed.
        List<TaskEntry> realTasks = secondaryEntries.stream()
                .filter(e -> !(e.displayId == 0 && e.visible))
                .collect(Collectors.toList());
        List<Integer> stale = realTasks.stream().map(e -> e.taskId).collect(Collectors.toList());
        for (int t : stale) {
            AppLog.log("stale task " + t + " (" + pkg + ") removed for cold start", null);
            AppLog.runShell("am stack remove " + t, 15L);
        }
        long pkgT2 = SystemClock.elapsedRealtime();

        AppLog.log("launch " + pkg + " -> " + component + " on display " + displayId, null);
        // 0x10010000 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_NO_ANIMATION
        String out = StringUtils.trim(AppLog.runShell("am start --user 0 --display " + displayId + " -f 0x10010000 -n " + component + " 2>&1", 15L)).toString();
        long pkgT3 = SystemClock.elapsedRealtime();
        AppLog.log("launch timing " + pkg +
                " resolve=" + (pkgT1 - pkgT0) + "ms" +
                " staleTasks=" + (pkgT2 - pkgT1) + "ms" +
                " amStart=" + (pkgT3 - pkgT2) + "ms" +
                " total=" + (pkgT3 - pkgT0) + "ms", null);
        // The package stays in displayTasks even when this check fails.
        if (StringUtils.contains(out, "Error", false) || StringUtils.contains(out, "Exception", false)) return -1;

        startedPackages.add(pkg);

        return 0;
    }

    /**
     * Reads the output line by line, keeping the display and stack id of the most recent RootTask
     * header and stamping them on each task line after it.
     */
    public static ArrayList<TaskEntry> parseTaskList(String output) {
        ArrayList<TaskEntry> result = new ArrayList<>();
        int currentDisplay = -1;
        int currentStackId = -1;

        Iterator<String> lines = StringUtils.lines(output).iterator();
        while (lines.hasNext()) {
            String line = lines.next();
            PatternMatch rtM = TextPattern.find(ROOT_TASK_PATTERN, line);
            if (rtM != null) {
                Integer display = NumberParser.parseIntOrNull((String) ((MatchGroups) rtM.groupValues()).get(1));
                currentDisplay = display != null ? display : -1;
                Matcher idMatcher = Pattern.compile("RootTask id=(\\d+)").matcher(line);
                PatternMatch idM = MatcherUtils.findNext(idMatcher, 0, line);
                // Reset before parsing so a header without a readable id does not inherit the
                // previous stack id.
                currentStackId = -1;
                if (idM != null) {
                    String stackText = (String) ((MatchGroups) idM.groupValues()).get(1);
                    if (stackText != null) {
                        Integer stackId = NumberParser.parseIntOrNull(stackText);
                        if (stackId != null) {
                            currentStackId = stackId;
                        }
                    }
                }
                // A header line is never also parsed as a task line.
                continue;
            }
            PatternMatch taskM = TextPattern.find(TASK_ID_PATTERN, line);
            if (taskM != null) {
                Integer taskId = NumberParser.parseIntOrNull((String) ((MatchGroups) taskM.groupValues()).get(1));
                if (taskId != null) {
                    String pkg = (String) ((MatchGroups) taskM.groupValues()).get(2);
                    // Visibility is a plain substring check on the task line.
                    boolean visible = StringUtils.contains(line, "visible=true", false);
                    result.add(new TaskEntry(taskId, pkg, currentDisplay, visible,
                            currentStackId));
                }
            }
        }
        return result;
    }

    /**
     * Takes the task snapshot before clearing bookkeeping, and runs the shell removals outside
     * displayLock so launchPackage is not held up while they run.
     */
    public static void releaseDisplay(int displayId) {
        List<TaskEntry> activeTasks = parseTaskList(AppLog.runShell("am stack list 2>/dev/null", 15L));
        List<Integer> stale = activeTasks.stream()
                .filter(e -> e.displayId == displayId)
                .map(e -> e.taskId)
                .collect(Collectors.toList());
        synchronized (displayLock) {
            displayTasks.remove(displayId);
        }
        for (int t : stale) {
            AppLog.log("release: remove task " + t + " on display " + displayId, null);
            AppLog.runShell("am stack remove " + t, 15L);
        }
    }
}
