/*
 * Wraps a camera session in a reference counter that is shared with the handles it gives out.
 * acquire raises the count under the counter's lock and returns a handle that points at the same
 * counter. replaceJob swaps in a new capture stream and starts it collecting the session's state
 * flow. release closes the counter and then the session, so acquire returns null afterward.
 * refState, session and currentJob must be set before these calls.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

public class CameraSessionController {
    public var session: AndroidCameraState? = null
    public var cameraIds: Set<*>? = null
    public var refState: RefCountState? = null
    public var currentJob: CaptureStream? = null

    public fun acquire(): CountedResource? {
        val counter = refState!!
        // The count changes only under counter.lock. Once the counter is closed, acquire returns
        // null and the count stays the same.
        synchronized(counter.lock) {
            if (counter.closed) return null
            counter.count++
            if (counter.count == 1) {
                counter.idleJob?.cancel()
                counter.idleJob = null
            }
        }

        return CountedResource().apply {
            this.state = counter
            this.gate = Atomics.booleanOf(false)
        }
    }

    public suspend fun awaitReady() {
        session!!.state.first(ReadyPredicate(2, null, 1))
    }

    public fun release() {
        refState!!.close()
        session!!.close()
    }


    public fun replaceJob(stream: CaptureStream, resource: CountedResource): Unit {
        val previous = currentJob.also { currentJob = stream }
        // The old stream is stopped only after currentJob already points to the new one.
        previous?.stop(null)
        val stateFlow = session!!.state
        synchronized(stream.lock) {
            // If the new stream closed first, the handle is released at once instead of being
            // stored, so it is never left held.
            if (stream.closed) {
                resource.release()
            } else {
                stream.job = stream.scope.launch(block = StreamCollector(stateFlow, stream, null, 0))
                stream.resource = resource
            }
        }
        return UnitValue.INSTANCE
    }



    override fun toString(): String {
        val id = CameraIdFormat.format(session!!.cameraId).toString()
        return "ActiveCamera(cameraId=" + id + ")@" + hashCode().toString(16)
    }
}
