/*
 * Runs one of several small background jobs, chosen by taskId, as a coroutine body that can be
 * called like a two-argument function. create copies the payload and taskId into a fresh instance,
 * and invoke creates one and runs it to the end with a single invokeSuspend(Unit) call. Task 0
 * writes a combined log export file and task 4 shows the audio permission dialog. Task 6 opens a
 * text classification session and task 10 starts a camera graph and sets up its surfaces. The
 * other tasks each make one call on, or one change to, their payload.
 */
package unnamed

import android.os.Trace
import android.util.Log
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import com.fentedor.plaincast.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections
import kotlin.coroutines.Continuation

/**
 * As a Function2, invoke(p1, p2) takes p2 as the completion continuation; p1 is never read.
 */
class BackgroundTaskCoroutine : dn4, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; any value outside 0 to 10 runs the
     * last branch.
     */
    val taskId: Int
    val payload: Any?

    constructor(payload: Any?, completion: Continuation<Any?>?, taskId: Int) : super(2, completion) {
        this.taskId = taskId
        this.payload = payload
    }

    /**
     * Same fields as the other constructor with the arguments in a different order; create uses
     * this one only for tasks 3 and 10.
     */
    constructor(completion: Continuation<Any?>?, payload: Any?, taskId: Int) : super(2, completion) {
        this.taskId = taskId
        this.payload = payload
    }

    /**
     * The cast in each branch checks the payload type when the copy is made, so a payload of the
     * wrong type throws ClassCastException here. The final branch always stores taskId 11,
     * whatever value it was given.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (taskId) {
            0 -> BackgroundTaskCoroutine(payload as File?, continuation, 0)
            1 -> BackgroundTaskCoroutine(payload as bv4?, continuation, 1)
            2 -> BackgroundTaskCoroutine(payload as j70?, continuation, 2)
            3 -> BackgroundTaskCoroutine(continuation, payload as lr0?, 3)
            4 -> BackgroundTaskCoroutine(payload as AudioPermissionRequest?, continuation, 4)
            5 -> BackgroundTaskCoroutine(payload as dn2?, continuation, 5)
            6 -> BackgroundTaskCoroutine(payload as wg3?, continuation, 6)
            7 -> BackgroundTaskCoroutine(payload as es3?, continuation, 7)
            8 -> BackgroundTaskCoroutine(payload as d84?, continuation, 8)
            9 -> BackgroundTaskCoroutine(payload as cf1?, continuation, 9)
            10 -> BackgroundTaskCoroutine(continuation, payload as l25?, 10)
            else -> BackgroundTaskCoroutine(payload as l85?, continuation, 11)
        } as Continuation<Unit>
    }

    /**
     * Nothing in invokeSuspend suspends, so the whole task finishes inside this call; for task 10
     * a null from the early return is also replaced by Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = (create(p1, p2 as Continuation<*>) as BackgroundTaskCoroutine).invokeSuspend(Unit)
        // Only the log export and the text classifier tasks hand their result back.
        return when (taskId) {
            0, 6 -> outcome
            else -> Unit
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // Rethrows if the resumed value carries a failure; the Unit passed by invoke never does.
        Results.throwOnFailure(result)
        return when (taskId) {
            0 -> {
                // Collects the mirror log and the core log into one export file.
                val exportFile = File(AppContext.context.filesDir, "mirror-export.log")
                // A missing mirror log gives an empty section rather than an error.
                val mirrorLog = payload as File
                val mirrorText = if (mirrorLog.exists()) mirrorLog.readText() else ""
                // runCatching turns any read failure into null. A blank file counts as missing, so
                // the order is: shell log, then the saved copy in filesDir, then NoCoreLog.
                val shellText = runCatching { File("/data/local/tmp/plain_core.log").readText() }.getOrNull()
                val coreLog = if (shellText != null && !shellText.isBlank()) {
                    ShellCoreLog(shellText)
                } else {
                    val savedText = runCatching { File(AppContext.context.filesDir, "plain_core.log").readText() }.getOrNull()
                    if (savedText != null && !savedText.isBlank()) {
                        SavedCoreLog(savedText)
                    } else {
                        NoCoreLog
                    }
                }
                // Section order is header, mirror log, core log; each part is trimmed, and the
                // saved copy and the unavailable case get a bracketed note.
                val report = StringBuilder()
                report.append(AppUtils.reportHeader().trim())
                report.append("\n\n--- mirror.log ---\n")
                report.append(mirrorText.trim())
                report.append("\n\n--- /data/local/tmp/plain_core.log ---\n")
                when (coreLog) {
                    is ShellCoreLog -> {
                        report.append(coreLog.text.trim())
                        report.append('\n')
                    }
                    is SavedCoreLog -> {
                        report.append("[saved copy from an earlier activation failure]\n")
                        report.append(coreLog.text.trim())
                        report.append('\n')
                    }
                    NoCoreLog -> report.append("[unavailable: the app could not read the shell log]\n")
                }
                // Overwrites any earlier export; the returned File is what invoke hands back for
                // task 0.
                exportFile.writeText(report.toString())
                exportFile
            }
            // Task 1 calls a() on a payload cast to cv4, while create casts it to bv4.
            1 -> {
                (payload as cv4).a()
                Unit
            }
            2 -> {
                (payload as j70).f(true)
                Unit
            }
            // Task 3 closes the payload's c only if it is non-null.
            3 -> {
                (payload as lr0).c?.close()
                Unit
            }
            4 -> {
                // Each string is resolved from the app context before the dialog is built.
                val title = ze0.l(AppContext.context, R.string.permission_required)
                val message = ze0.l(AppContext.context, R.string.audio_permission_settings_message)
                val settingsText = ze0.l(AppContext.context, R.string.view_in_settings)
                val request = payload as AudioPermissionRequest
                // Both buttons share the same request, and the first argument of
                // PermissionDialogAction tells the two actions apart.
                val settingsButton = DialogButton(settingsText, PermissionDialogAction(0, request))
                val cancelText = ze0.l(AppContext.context, R.string.cancel)
                val cancelButton = DialogButton(cancelText, PermissionDialogAction(1, request))
                AppUtils.showDialog(DialogInfo(title, message, settingsButton, cancelButton))
                Unit
            }
            // Task 5 runs the payload's q only if it is set.
            5 -> {
                (payload as dn2).q?.invoke()
                Unit
            }
            6 -> {
                payload as wg3
                val b = payload.b
                val c = payload.c
                val f = b.getSystemService(TextClassificationManager::class.java)!!
                // Ordinal 0 gives "edittext", 1 gives "textview"; any other ordinal throws
                // NoWhenBranchMatchedException.
                val s = when (c.ordinal) {
                    0 -> "edittext"
                    1 -> "textview"
                    else -> throw NoWhenBranchMatchedException()
                }
                val classifier: TextClassifier =
                    f.createTextClassificationSession(TextClassificationContext.Builder(b.packageName, s).build())
                // The session is stored on the payload and also returned as the task result.
                payload.f = classifier
                classifier
            }
            // Task 7 only clears the payload's e.
            7 -> {
                (payload as es3).e = null
                Unit
            }
            8 -> {
                // Skipped if either the payload or its f is null; otherwise f receives the config
                // itself.
                val config = payload as d84?
                config?.f?.a(config)
                Unit
            }
            9 -> {
                (payload as cf1).invoke()
                Unit
            }
            10 -> {
                // If camera.h.b() is true, the branch only logs and sets up nothing.
                val camera = payload as l25
                if (camera.h.b()) {
                    if (si2.H(3, "CXCP")) {
                        Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.")
                    }
                } else {
                    val graph = camera.a.a()
                    val graphHolder = camera.a
                    // Inside the tracker's lock, a state other than CLOSED first goes through
                    // CLOSING and then CLOSED. The tracker then records the new graph with state
                    // CLOSED.
                    graphHolder.c.b = graphHolder.a()
                    val stateTracker = graphHolder.b
                    val newGraph = graphHolder.a()
                    synchronized(stateTracker.a) {
                        if (si2.H(3, "CXCP")) {
                            Log.d("CXCP", "Camera graph updated from " + stateTracker.d + " to " + newGraph)
                        }
                        val state = stateTracker.e
                        val closed = w20.CLOSED
                        if (state != closed) {
                            stateTracker.c(w20.CLOSING, null)
                            stateTracker.c(closed, null)
                        }
                        stateTracker.d = newGraph
                        stateTracker.e = closed
                    }
                    // A graph that was already closed is not started; n84.i is called and the task
                    // returns null.
                    if (graph.j0.b()) {
                        n84.i("Cannot start ", graph, " after calling close()")
                        return null
                    }
                    // The trace section spans the state change to wj1.b, the listener calls with
                    // wj1.b and gz1.e(), which runs under gz1.o's lock.
                    Trace.beginSection("$graph#start")
                    Log.i("CXCP", "Starting $graph")
                    val f = graph.f
                    Log.d("CXCP", "$f onGraphStarting")
                    f.d.value = wj1.b
                    for (listener in f.c as List<bk1>) {
                        listener.a.b(listener.a(), wj1.b)
                    }
                    val gz1 = graph.X as gz
                    synchronized(gz1.o) {
                        gz1.e()
                    }
                    Trace.endSection()

                    // Captured here and passed to the async surface setup below.
                    val value = camera.a.f.value as Map<*, *>
                    val sessionState = camera.j.value as f84
                    // A session config is used only while the session state's c() is true.
                    val sessionConfig: d84? = if ((sessionState.e.value as c84).c()) {
                        sessionState.f.value as d84?
                    } else {
                        null
                    }
                    if (sessionConfig != null) {
                        // Looks for the first surface of the config that is not in g.a, and if one
                        // exists passes it to camera.a.b.
                        val list = Collections.unmodifiableList(sessionConfig.g.a)
                        // First surface of the config that is not already in use.
                        val surface = sessionConfig.b().firstOrNull { !list.contains(it as hr0) } as hr0?
                        if (surface != null) {
                            yb0.o0(camera.a.b(iv1.B(surface))) as lj4
                        }
                    }
                    if (si2.H(3, "CXCP")) {
                        Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager")
                    }
                    // Surfaces are set up only while the session state's c() holds; otherwise an
                    // error is logged.
                    if (((camera.j.value as f84).e.value as c84).c()) {
                        val value3 = camera.i.value as m35
                        val value4 = camera.j.value as f84
                        // Under value3.e's lock, setup may run only once, not after a stop (i
                        // set), and only while h is null; each violation throws.
                        val deferred: Deferred<*> = synchronized(value3.e) {
                            if (value3.f != null) {
                                throw IllegalStateException("Surfaces should only be set up once!")
                            }
                            if (value3.i != null) {
                                throw IllegalStateException("Surfaces being setup after stopped!")
                            }
                            check(value3.h == null)
                            val list2 = value4.g.value as List<*>
                            try {
                                // If p60.v throws gr0, a coroutine is launched with the session
                                // state and the error, and a deferred already completed with false
                                // is returned. f stays unset in that case.
                                p60.v(list2)
                            } catch (closedError: gr0) {
                                if (si2.H(5, "CXCP")) {
                                    Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed")
                                }
                                value3.a.a.launch(
                                    block = y3(value4, closedError, null, 17) as suspend CoroutineScope.() -> Unit
                                )
                                return@synchronized CompletableDeferred(false)
                            }
                            // Setup runs asynchronously in value3.a.a. The ni4 handler with the
                            // same list runs when it ends, and storing it in f makes a second call
                            // fail the first check.
                            val setup = value3.a.a.async(
                                block = gf(value4, value3, list2, value, graph, null) as suspend CoroutineScope.() -> Any?
                            )
                            setup.invokeOnCompletion(ni4(1, list2))
                            value3.f = setup
                            setup
                        }
                        // wy4.z is attached whichever deferred came back, including the
                        // already-completed false one.
                        deferred.invokeOnCompletion(wy4.z)
                    } else if (si2.H(6, "CXCP")) {
                        Log.e("CXCP", "Unable to create capture session due to conflicting configurations")
                    }
                }

                Unit
            }
            else -> {
                (payload as l85).b.invoke()
                Unit
            }
        }
    }
}
