/*
 * Packs many unrelated suspend tasks into one function object. invoke switches on the
 * constructor-fixed taskIndex, casts payload to the type its branch expects and runs that branch;
 * a payload of any other type fails at the cast with ClassCastException. label is read by only two
 * branches: branch 14 uses it as a target list index, and the fallback branch uses it as a version
 * number that decides whether a binder shutdown transaction is sent. Most branches return Unit,
 * while branches 1, 2, 6 and 21 return the value they compute. Because payload and label are vars,
 * they must be set before invoke runs.
 */
package unnamed

import android.os.IBinder
import android.os.Parcel
import android.util.Log
import android.widget.Magnifier
import com.fentedor.plain.data.DScreenMirrorQuality
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plain.enums.MirrorMode
import com.fentedor.plain.enums.ScreenMirrorMode
import com.fentedor.plain.mirror.ScreenMirrorService
import com.fentedor.plain.ui.nav.Routing.Main
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.supervisorScope

/**
 * Runs one of several coroutine tasks, chosen by [taskIndex].
 * [payload] is the value the task works on and [label] an extra int it captures.
 */
class TaskContinuation(
    private val taskIndex: Int,
    var payload: Any? = null,
    var label: Int = 0,
) : suspend (Any?) -> Any? {

    /**
     * Any taskIndex outside 0 to 28 reaches the else branch, which treats payload as an IBinder.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (taskIndex) {
            0 -> {
                val h = payload as CameraOpener
                // Suspends until the camera state flow emits a value the predicate accepts, so
                // onOpened runs at most once and only after that match.
                h.camera.state.first(StatePredicate(2, null, 0))
                h.onOpened.run()
                return Unit
            }
            1 -> {
                val ch = payload as ChannelReader
                // Suspends until an element arrives; a closed channel makes receive throw instead
                // of returning.
                return ch.channel.receive()
            }
            2 -> {
                val p = payload as BasePreference
                // The block runs on the background dispatcher; a null result falls back to
                // defaultValue, so a non-null value is returned only if the block or the default
                // provides one.
                return runOn(backgroundDispatcher(), p.readBlock()) ?: p.defaultValue()
            }
            3 -> {
                val oz = payload as EventSource
                val events = oz.events
                val collector = EventCollector(1)
                collector.target = oz
                // collect suspends for as long as the flow keeps running, so this branch returns
                // only when the flow completes.
                events.collect(collector)
                return Unit
            }
            4 -> {
                val l = payload as CameraBackends
                Log.d("CXCP", "CameraBackends#shutdown")
                // Sized to the backend count because exactly one shutdown job is added per
                // backend.
                val list = ArrayList<Job>(l.backends.size)
                for ((_, c) in l.backends) {
                    c as Camera2Backend
                    Log.d("CXCP", "Camera2Backend#shutdownAsync")
                    // The session scope is cancelled before the async shutdown job starts on the
                    // thread scope, so session work is already cancelling when shutdown begins.
                    c.session.scope.cancel()
                    list.add(c.threads.scope.async(block = MultiCallbackHandler(c, null, 9)))
                }
                // Waits for every backend's shutdown job before returning.
                list.joinAll()
                return Unit
            }
            5 -> {
                val h = payload as PendingWork
                h.ready.await()
                // The fixed 2000 ms pause starts only after ready completes.
                delay(2000L)
                return Unit
            }
            6 -> {
                val i = payload as CameraHandle
                when (val h = i.state.first(StatePredicate(2, null, 2))) {
                    is CameraStateReady -> {
                        return CameraStateResult(i, null, 2)
                    }
                    is CameraStateMissing -> {
                        // Missing and closed states close the handle before returning a result
                        // that carries the state's error and no handle.
                        i.close()
                        return CameraStateResult(null, h.error, 1)
                    }
                    is CameraStateClosed -> {
                        i.close()
                        return CameraStateResult(null, h.error, 1)
                    }
                    is CameraStateOpen -> {
                        // The handle is closed before the unexpected open state is reported.
                        i.close()
                        failUnexpected(h, "Unexpected CameraState: ")
                        return null
                    }
                    else -> failUnexpected(h, "Unexpected CameraState: ")
                }
            }
            7 -> {
                try {
                    // Suspends until the coroutine is cancelled; the exception is caught here, so
                    // the branch returns normally instead of rethrowing.
                    awaitCancellation()
                } catch (e: CancellationException) {
                    // Only a cancellation whose message contains "Surface replaced" releases the
                    // surface and completes the signal; any other cancellation does neither.
                    if (e.message?.contains("Surface replaced") == true) {
                        val i = payload as PreviewSurface
                        i.release()
                        i.surfaceSignal.complete(null)
                    }
                }
                return Unit
            }
            8 -> {
                val n = payload
                // The payload is emitted unchanged, including null.
                AppEvents.flow.emit(n)
                return Unit
            }
            9 -> {
                // Three separate refs give the collector mutable slots that persist across
                // emissions of the states flow.
                val cs = ValueRef()
                val cs1 = ValueRef()
                val cs2 = ValueRef()
                val i = payload as CaptureProjection
                val states = i.projection.states
                val collector = StateCollector(1)
                collector.activeRef = cs
                collector.firstHandleRef = cs1
                collector.secondHandleRef = cs2
                collector.host = i
                states.collect(collector)
                return Unit
            }
            10 -> {
                (payload as CenteringTarget).center(null)
                return Unit
            }
            11 -> {
                val i = payload as ScrollPair
                i.horizontal?.stop()
                i.vertical?.stop()
                return Unit
            }
            12 -> {
                val mode = payload as MirrorMode
                // The mode name is persisted before the in-memory state changes, so observers of
                // MirrorStates.mode see a value already written.
                BasePreference.write(MirrorModeSetting, mode.name)
                MirrorStates.mode.value = mode
                return Unit
            }
            13 -> {
                val b = (payload as SwipeItem).offset
                // Springs the offset back to 0 with stiffness 400 and stops once within 0.5 of the
                // target; branch 20 does the same reset with the default spec.
                b.animateTo(0f, springSpec(stiffness = 400f, visibilityThreshold = 0.5f), null)
                return Unit
            }
            14 -> {
                val i = payload as ListScrollState
                val index = label
                val position = i.position
                // Prefetch is cancelled only when the list is not already at (label, 0). For
                // example, with label 5, a position of index 5 and offset 0 keeps it, while index
                // 5 and offset 10 cancels it.
                if ((position.index as IntHolder).intValue() != index || (position.offset as IntHolder).intValue() != 0) {
                    val prefetch = i.prefetch
                    prefetch.cancel()
                    prefetch.current = null
                }
                // The position is set to offset 0 even when nothing changed, and lastKey is
                // cleared so the new index is used as given.
                position.update(index, 0)
                position.lastKey = null
                // Remeasure is forced only when a remeasurement handle is attached.
                i.remeasurement?.forceRemeasure()
                return Unit
            }
            15 -> {
                val i = payload as MagnifierNode
                // Loops until the coroutine is cancelled, doing one magnifier update per received
                // request.
                while (true) {
                    i.updateRequests?.receive()
                    if (i.magnifierHolder != null) {
                        val action = FrameLambda(15)
                        val clock = frameClockOf(coroutineContext)
                        val frameTask = FrameTask(2)
                        frameTask.action = action
                        // Suspends until the next frame, so the update reflects that frame's
                        // layout.
                        clock.withFrame(frameTask)
                        // The holder is read again after the frame, so a holder cleared during the
                        // wait is skipped.
                        i.magnifierHolder?.let { m ->
                            (m.magnifier as Magnifier).update()
                        }
                    }
                }
            }
            16 -> {
                val i = payload as SuspenderHandler
                val collector = EventCollector(3)
                collector.target = i
                AppEvents.flow.collect(collector)
            }
            17 -> {
                MirrorStates.setting.value = MirrorSettingPreference.read()
                return Unit
            }
            18 -> {
                val j = payload as MirrorFeature
                BasePreference.write(MirrorFeatureSetting, j.name)
                return Unit
            }
            19 -> {
                val i = payload as AudioMirrorStarter
                val b = i.permission
                // Mic permission is needed only when audio capture is enabled and RECORD_AUDIO is
                // not granted; in every other case mirroring starts at once.
                val needsMicPermission = AudioCapturePreference.read() as Boolean && !b.isGranted()
                if (!needsMicPermission) {
                    i.start()
                    return Unit
                }
                (b.launcher as PermissionLauncher).launch("android.permission.RECORD_AUDIO", null)
                return Unit
            }
            20 -> {
                (payload as SwipeItem).offset.animateTo(0f)
                return Unit
            }
            21 -> {
                // coroutineScope returns the block's result only after all children it launched
                // have finished.
                return coroutineScope(ChannelConsumer((payload as ChannelWorker).channel, null))
            }
            22 -> {
                val i = payload as ScreenPager
                // Scrolls one page past the current page.
                i.scrollToPage(i.currentPage() + 1)
                return Unit
            }
            23 -> {
                // The onboarded flag is written before navigating to Main.
                BasePreference.write(OnboardedSetting, true)
                val cx = payload as NavigationHost
                cx.controller.navigate(Main, navOptionsOf(MultiActionFunction(3)))
                return Unit
            }
            24 -> {
                for (command in CommandProcessor.queue) {
                    CommandProcessor.process(command)
                }
                return Unit
            }
            25 -> {
                (payload as LoopingService).runForever()
                return Unit
            }
            26 -> {
                val i = payload as TaskGroup
                // Failures of children inside supervisorScope do not cancel their siblings, and
                // the call returns after all of them complete.
                supervisorScope(MultiCallbackHandler(i, null, 25))
                return Unit
            }
            27 -> {
                (payload as StartupTask).execute()
                return Unit
            }
            28 -> {
                val mode = payload as ScreenMirrorMode
                // The new mode is persisted even when no mirror service is running; the service is
                // updated only if an instance exists.
                BasePreference.write(ScreenMirrorModeSetting, mode.name)
                val quality = DScreenMirrorQuality(mode)
                val svc = ScreenMirrorService.instance
                if (svc == null) return Unit
                svc.quality = quality
                val p = svc.pipeline
                // A running pipeline takes the quality directly and gets a "quality=<mode>"
                // message; the command channel is used only when there is no pipeline.
                if (p != null) {
                    p.quality = quality
                    val m = quality.mode
                    p.sendMessage("quality=$m")
                    return Unit
                }
                if (MirrorFlags.enabled) {
                    val ch = MirrorCommands.channel
                    if (ch != null) {
                        val message = QualityChangeMessage()
                        message.mode = mode
                        // trySend does not suspend, and its result is ignored, so a message that
                        // cannot be queued is dropped.
                        ch.trySend(message)
                    }
                }
                return Unit
            }
            else -> {
                val ip = payload as IBinder
                val maxVersion = label
                // Versions below 8 skip the transaction entirely. For example, label 7 only logs
                // the error, while label 8 sends the request.
                val state = if (maxVersion >= 8) ShutdownResult.REQUESTED else ShutdownResult.UNSUPPORTED
                if (state != ShutdownResult.REQUESTED) {
                    val msg =
                        "ShellCoreBridge: stale core v$maxVersion predates TX_SHUTDOWN, cannot be reaped gracefully"
                    Log.e("PlainCast", msg)
                    recordLog(msg)
                } else {
                    val data: Parcel = Parcel.obtain()
                    val reply: Parcel = Parcel.obtain()
                    // Transaction 17 asks the stale core to shut down; null means the binder is gone
                    val accepted: Boolean? = try {
                        // The interface token must be written before transact so the receiving
                        // binder can check which interface the parcel is for.
                        data.writeInterfaceToken("com.fentedor.plain.shell.ICoreService")
                        // Flags 0 make a synchronous call that blocks until the reply arrives, and
                        // its Boolean result becomes the outcome.
                        ip.transact(17, data, reply, 0)
                    } catch (e: Exception) {
                        val msg = "ShellCoreBridge: stale core v$maxVersion already gone: ${e.message}"
                        Log.d("PlainCast", msg)
                        recordLog(msg)
                        null
                    } finally {
                        // Both parcels are recycled in finally, whether transact returns or
                        // throws.
                        reply.recycle()
                        data.recycle()
                    }
                    val result = when (accepted) {
                        true -> ShutdownResult.REQUESTED
                        false -> ShutdownResult.UNSUPPORTED
                        // A thrown exception yields null and ALREADY_DEAD, which logs nothing more
                        // because the catch already logged it.
                        null -> ShutdownResult.ALREADY_DEAD
                    }
                    when (result) {
                        ShutdownResult.REQUESTED -> {
                            val msg = "ShellCoreBridge: stale core v$maxVersion asked to exit"
                            Log.d("PlainCast", msg)
                            recordLog(msg)
                        }
                        ShutdownResult.UNSUPPORTED -> {
                            val msg =
                                "ShellCoreBridge: stale core v$maxVersion rejected TX_SHUTDOWN, still resident until reboot"
                            Log.e("PlainCast", msg)
                            recordLog(msg)
                        }
                        ShutdownResult.ALREADY_DEAD -> {}
                    }
                }
                return Unit
            }
        }
    }
}
