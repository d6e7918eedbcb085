/*
 * Wraps many unrelated background jobs in one Runnable: mode, fixed at construction, picks the
 * job, and target, set before run, supplies the object the job works on. Each branch casts target
 * to the type it needs, so a mismatch fails with ClassCastException when run. Several branches
 * share locks with other code, such as the loader lock for font callbacks and the keeper monitor
 * for active display ids. The mode 28 shutdown clears the keeper's active ids, which is the stop
 * condition of the mode 14 polling loop.
 */
package unnamed

import android.content.ServiceConnection
import android.graphics.Typeface
import android.hardware.display.VirtualDisplay
import android.os.Trace
import android.util.Log

import com.fentedor.plaincast.R


import java.lang.reflect.Method
import java.nio.MappedByteBuffer

import kotlin.system.exitProcess

import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

class TaskRunnable(@JvmField val mode: Int) : Runnable {

    /**
     * The object the selected job acts on; it must hold the type that mode expects before run is
     * called, and run never clears it.
     */
    @JvmField
    var target: Any? = null

    private fun noop() {}

    /**
     * Loads the emoji font for the loader and reports the outcome through its callback, then calls
     * cleanUp on both success and failure.
     */
    private fun loadFont() {
        val loader = target as EmojiFontLoader
        // A null callback means nobody is waiting for the result, so nothing is fetched.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val font = loader.fetchFont()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any non-zero result code, 2 included, throws here and reaches the catch below, which
            // reports it through onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface: Typeface? = TypefaceFactory.create(loader.context, arrayOf(font), 0)
                val buffer: MappedByteBuffer? = FontFiles.map(loader.context, font.uri)
                // Both the typeface and the mapped file are needed to build the metadata, so a
                // missing one fails the load.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadata(typeface, MetadataParser.parse(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read and invoked under the same loader lock checked at the start, so
            // a callback cleared elsewhere under that lock is not called.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadata)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            // Throwable is caught, so any failure from fetching through parsing reaches onFailed,
            // followed by the same cleanUp.
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    override fun run() {
        when (mode) {
            0 -> (target as FontLoader).refresh()
            1 -> (target as Invokable).invoke()
            2 -> {
                val delegate = target as SemanticsChangeDelegate
                // Layout runs first so the semantics check sees the measured tree; each step has
                // its own trace section, closed even if the step throws.
                Trace.beginSection("Compose:semantics:measureAndLayout")
                try {
                    delegate.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges")
                try {
                    delegate.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is reset only after both steps return, so a new check can be scheduled
                // afterwards.
                delegate.checkingForSemanticsChanges = false
            }
            3 -> {
                val helper = target as ContentCaptureHelper
                val enabled = helper.isEnabled()
                val view = helper.view
                // When capture is disabled nothing runs, and checkingForChanges is left as it was.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.measureAndLayout(true)
                        val previous = helper.previousIds
                        val elements = previous.elements
                        val metadata = previous.metadata
                        // lastIndex is the last metadata word to scan; with fewer than two words
                        // nothing is scanned.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // walks the occupied slots of the id set, eight per metadata word
                            while (true) {
                                var slot = metadata[i]
                                // A word that fails this mask test is skipped without reading its
                                // bytes.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every word before the last and 7 for the
                                    // last: at i = lastIndex, (0).inv() is -1, and shifting it
                                    // right by 31 gives 1.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // Only bytes below 128 mark an id, and the element sits at
                                        // index i*8+j; for example, byte 2 of word 3 reads
                                        // elements[26].
                                        if ((slot and 0xffL) < 128L) {
                                            val id = elements[(i shl 3) + j]
                                            // An id seen before but absent from the current nodes
                                            // gets a disappear event, and trySend signals the
                                            // update channel without suspending.
                                            if (!helper.currentSemanticsNodes().contains(id)) {
                                                helper.pendingEvents.add(
                                                    CaptureEvent(id, helper.currentTimestamp, CaptureEventType.VIEW_DISAPPEAR, null)
                                                )
                                                helper.updateChannel.trySend(Unit)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        // Appear events are sent after the disappear events, comparing the current
                        // tree with the previous snapshot; then the buffer is refreshed and the
                        // events are flushed before the flag is reset.
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            helper.sendAppearEvents(view.semanticsOwner.rootNode(), helper.previousSnapshot)
                        } finally {
                            Trace.endSection()
                        }
                        helper.updateBufferedNodes(helper.currentSemanticsNodes())
                        helper.flushEvents()
                        helper.checkingForChanges = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            4 -> (target as ToolbarHost).actionMode?.finish()
            5 -> (target as InvokableAction).invoke()
            6 -> (target as ScopeHolder).scope.cancel()
            7 -> (target as ScopeHolder2).scope.cancel()
            8 -> {
                val host = target as SessionHost
                // Blocks this thread until the HostJob coroutine for the host finishes.
                runBlocking(block = HostJob(host, null, 4))
            }
            9 -> {
                val task = target as Runnable
                // Sets this thread's priority before the task runs, and the priority is not
                // restored afterwards.
                android.os.Process.setThreadPriority(-3)
                task.run()
            }
            10 -> {}
            11 -> (target as ChannelScope).cancel()
            12 -> {
                val holder = target as TaskHolder
                val task = holder.pendingTask
                if (task != null) {
                    // The task runs before the field is cleared, so if it throws, pendingTask
                    // stays set.
                    task.run()
                    holder.pendingTask = null
                }
            }
            13 -> DeferredTask.start(target as DeferredTask)
            14 -> {
                val keeper = target as DisplayKeeper
                // re-applies the reflected call to every active id every two seconds until none is left
                while (true) {
                    // Each active id is passed, with true, to the reflected method on the service;
                    // a null method or a failing call is swallowed, so the other ids are still
                    // processed.
                    for (id in keeper.activeIds) {
                        runCatching {
                            val method: Method? = keeper.method.value
                            if (method != null) {
                                method.invoke(keeper.service.value, id, true)
                            }
                        }
                    }
                    try {
                        Thread.sleep(2000L)
                    } catch (e: InterruptedException) {
                        // An interrupt ends the loop at once and leaves keeper.worker as it was.
                        return
                    }
                    // The empty check and the clearing of worker happen under the keeper monitor,
                    // the same one mode 28 holds while clearing the ids.
                    val idle = synchronized(keeper) {
                        if (keeper.activeIds.isEmpty()) {
                            keeper.worker = null
                            true
                        } else {
                            false
                        }
                    }
                    if (idle) {
                        return
                    }
                }
            }
            15 -> {
                val loop = target as EventLoop
                // Blocks until the event loop coroutine finishes.
                runBlocking(block = EventLoopJob(loop, null, 16))
            }
            16 -> (target as ClosableResource).close()
            // stopped is set before update, so update sees the stopped state.
            17 -> (target as SurfaceHolder).let { it.stopped = true; it.update() }
            18 -> (target as SurfaceManager).let { it.stopped = true; it.update() }
            19 -> {
                val map = (target as ChannelHolder2).registry as HandleMap?
                if (map != null) {
                    for (handle in map.values) {
                        (handle as Disposable).dispose()
                    }
                }
            }
            20 -> loadFont()
            21 -> (target as WindowHolder).let { h ->
                synchronized(h.lock) {
                    // The scheduled marker is cleared, and the pending frame is taken and nulled
                    // under the lock before processing, so each frame is handled once.
                    h.scheduledTask = null
                    val frame = h.pendingFrame
                    if (frame != null) {
                        h.pendingFrame = null
                        h.process(frame)
                    }
                }
            }
            22 -> {
                val provider = target as CameraProvider
                // Does nothing when no host is attached.
                if (provider.host != null) {
                    Tracing.beginSection("CX:unbindAll")
                    try {
                        Threads.checkMainThread()
                        provider.setOperatingMode(0)
                        val repository = provider.repository
                        // Removes only the keys this provider owns, after the operating mode has
                        // been switched to 0.
                        repository.removeAll(provider.ownedKeys)
                    } finally {
                        Trace.endSection()
                    }
                    val repository = provider.repository
                    val keys = provider.ownedKeys
                    synchronized(repository.lock) {
                        // With ownedKeys null, every registered camera is unregistered; otherwise
                        // only owned keys still present in the map are unregistered.
                        for (key in keys ?: repository.cameras.keys) {
                            if (repository.cameras.containsKey(key)) {
                                repository.unregister(repository.cameras[key] as BoundCamera)
                            }
                        }
                    }
                }
            }
            23 -> NettyPipelineAccess.flush(target)
            24 -> (target as WorkQueue).drain()
            25 -> {
                val owner = target as AppLifecycleOwner
                val registry = owner.registry
                // Pause is sent only once no component is resumed, and stop only once none is
                // started and pause has already been sent, which keeps pause before stop.
                if (owner.resumedCount == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (owner.startedCount == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
                    owner.stopSent = true
                }
            }
            26 -> (target as Exception).let { ex ->
                VpnState.errorMessage.value = AppContext.context.getString(R.string.vpn_start_failed, ex.message ?: "")
                AppHelpers.stopScreenMirror()
                VpnState.isRunning.value = false
            }
            27 -> PendingUpdate.execute(target as PendingUpdate)
            28 -> {
                val service = target as CoreServiceStub
                try {
                    // Waits 300 ms before shutting down; an interrupt only cuts the wait short.
                    Thread.sleep(300L)
                } catch (e: InterruptedException) {
                    // an interrupted delay just shortens the wait
                }
                val loop = service.displayHub
                // The hub channel is closed first, then its thread, if any, is joined, so the
                // thread has ended before the field is cleared.
                loop.channel.close()
                val thread = loop.thread
                if (thread != null) {
                    thread.join()
                }
                loop.thread = null
                val keeper = service.keeper
                synchronized(keeper) {
                    // Emptying the active ids makes the mode 14 loop stop at its next check.
                    keeper.activeIds.clear()
                }
                CoreState.current.reset()
                val displays = service.keeper.displays
                // Keys and values are copied to lists before iterating, and every display id is
                // released before any VirtualDisplay itself; a failed release is logged and the
                // rest continue.
                for (id in displays.keys.toList()) {
                    TaskStackLauncher.releaseDisplay(id)
                }
                for (display: VirtualDisplay in displays.values.toList()) {
                    val error = runCatching { display.release() }.exceptionOrNull()
                    if (error != null) {
                        CoreShell.logError("release failed", error)
                    }
                }
                displays.clear()
                val handle = service.handle
                // The handle's instance is closed through a reflected close method; any failure,
                // including a missing method, is swallowed, and the instance is cleared
                // regardless.
                runCatching {
                    val instance = handle.instance
                    if (instance != null) {
                        val close: Method? = instance.javaClass.getMethod("close")
                        if (close != null) {
                            close.invoke(handle.instance)
                        }
                    }
                }
                handle.instance = null
                // Each package in a snapshot of started packages is killed with a shell command;
                // failures are ignored, and the logged count is the size of the snapshot.
                val packages = TaskStackLauncher.startedPackages.toSet()
                for (pkg in packages) {
                    runCatching { CoreShell.run("am kill $pkg", 15L) }
                }
                Log.i("PlainCore", "core shut down (launched apps reaped: ${packages.size})")
                println("E/PlainCore: core shut down (launched apps reaped: ${packages.size})")
                // Ends the whole process with status 0 after logging.
                exitProcess(0)
            }
            else -> (target as ServiceConnectionHolder).let { sc ->
                val connections = sc.connections
                // Each connection is told it is disconnected from componentName; then the list is
                // emptied and the holder is released.
                for (connection: ServiceConnection in connections) {
                    connection.onServiceDisconnected(sc.componentName)
                }
                connections.clear()
                ServiceBinder.release(sc)
            }
        }
    }
}
