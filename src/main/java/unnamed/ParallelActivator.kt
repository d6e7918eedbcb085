package unnamed

import com.fentedor.plain.httpserver.models.ParallelAppExited
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activates the parallel screen and runs its app streams: each app opened from the browser gets its
 * own virtual display of the shell core and is started there; when its task ends, the browsers get ParallelAppExited.
 */
object ParallelActivator {
    val commands = Channel<Any>(Channel.UNLIMITED)

    val keeper = DisplayKeeper()

    private val nextStreamId = AtomicInteger(1)

    private val watcher = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Open streams: stream id to the app's package and display. */
    val streams = ConcurrentHashMap<Int, Pair<String, Int>>()

    /** Opens [pkg] on a new display of the browser's size (CSS pixels times [dpr]); the stream id, or -1 when it did not start. */
    fun openApp(pkg: String, width: Int, height: Int, dpr: Float, landscape: Boolean): Int {
        val (w, h) = size(width, height, dpr, landscape)
        val displayId = keeper.create("plain-$pkg", w, h, (160 * dpr).toInt())
        if (TaskStackLauncher.launchPackage(displayId, pkg) != 0) {
            keeper.release(displayId)
            return -1
        }
        val streamId = nextStreamId.getAndIncrement()
        streams[streamId] = pkg to displayId
        watch(streamId, pkg, displayId)
        return streamId
    }

    /** Checks every two seconds that the stream's app still has its task on the display; once gone, the stream ends and the browsers are told. */
    private fun watch(streamId: Int, pkg: String, displayId: Int) = watcher.launch {
        while (streams[streamId] != null) {
            delay(2000)
            val tasks = TaskStackLauncher.parseTaskList(AppLog.runShell("am stack list 2>/dev/null", 15L))
            if (streams[streamId] != null && tasks.none { it.displayId == displayId && it.packageName == pkg }) {
                closeApp(streamId, false)
                appExited(pkg)
            }
        }
    }

    /** Tells the browsers that [pkg]'s parallel app exited. */
    fun appExited(pkg: String) {
        sendEvent(MirrorEvent(MessageType.PARALLEL_APP_EXITED, JsonHolder.json.encodeToString(ParallelAppExited.serializer(), ParallelAppExited(pkg))))
    }

    /** Ends the stream: its tasks are removed, and its display released unless [keepDisplay]. */
    fun closeApp(streamId: Int, keepDisplay: Boolean) {
        val (_, displayId) = streams.remove(streamId) ?: return
        TaskStackLauncher.releaseDisplay(displayId)
        if (!keepDisplay) keeper.release(displayId)
    }

    fun resizeApp(streamId: Int, width: Int, height: Int, dpr: Float, landscape: Boolean) {
        val (_, displayId) = streams[streamId] ?: return
        val (w, h) = size(width, height, dpr, landscape)
        keeper.displays[displayId]?.resize(w, h, (160 * dpr).toInt())
    }

    /** Closes every stream (the browsers told that their apps exited) and leaves the parallel screen idle. */
    suspend fun stopSession(): Any? {
        for ((streamId, stream) in streams.entries.toList()) {
            closeApp(streamId, false)
            appExited(stream.first)
        }
        ParallelSession.state.value = ParallelState.IDLE
        return Unit
    }

    private fun size(width: Int, height: Int, dpr: Float, landscape: Boolean): Pair<Int, Int> {
        val w = (width * dpr).toInt()
        val h = (height * dpr).toInt()
        return if (landscape == (w >= h)) w to h else h to w
    }
}
