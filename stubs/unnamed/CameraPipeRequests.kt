// Stand-in for CameraX camera-pipe's request pieces (not served) under invented and R8 names: Metadata.Key and
// its registry (Key, Keys; the tag keys' class references through kotlin's Reflection: ClassRefs,
// ClassRefFactory), the request listener and what it is told (CaptureRequestListener, FrameMetadata, FrameInfo,
// RequestFailure), the use case camera state's pending captures (CaptureSession2, CaptureQueue, PendingCapture,
// RequestCounter; MetadataKeys.captureTag is TagKeys.CAMERA_STATE_TAG), the capture session's parts
// (Unwrappable, CaptureConfiguration) and the camera session's arguments (CaptureSessionTarget, ReconfigureReason, ReconfigureSessionConfig, DefaultSessionConfig).
package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred

/** A metadata key: the type of its value and its name. */
class Key(@JvmField val type: KClass<*>, @JvmField val name: String) {
    override fun toString(): String = name

    companion object {
        /** The keys made so far, by name. */
        @JvmField
        val registry = HashMap<String, Key>()
    }
}

object Keys {
    /** Makes the key [name] for values of [type]; a name is registered once. */
    @JvmStatic
    fun create(type: KClass<*>, name: String): Key =
        synchronized(Key.registry) {
            check(name !in Key.registry) { "$name is already registered" }
            Key(type, name).also { Key.registry[name] = it }
        }
}

/** Makes the KClass of a Java class. */
class ClassRefFactory {
    fun classOf(type: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(type)

    /** ReflectionFactory.getOrCreateKotlinClass, as the stand-in Reflection.FACTORY is called. */
    fun kotlinClass(type: Class<*>): KClass<*> = classOf(type)
}

object ClassRefs {
    @JvmField
    val factory = ClassRefFactory()
}

object MetadataKeys {
    @JvmField
    val captureTag: Key = TagKeys.CAMERA_STATE_TAG
}

/** A request's metadata: values by key. */
interface FrameMetadata {
    operator fun get(key: Key): Any?
}

/** What a completed frame reports. */
interface FrameInfo

/** Why a request failed. */
interface RequestFailure {
    fun reason(): String
}

/** Told when a request's frame completes or fails. */
interface CaptureRequestListener {
    fun onComplete(frameMetadata: FrameMetadata, timestamp: Long, frameInfo: FrameInfo)

    fun onFailed(frameMetadata: FrameMetadata, timestamp: Long, failure: RequestFailure)
}

/** A capture waiting for the frame numbered [frameNumber]; [deferred] completes with it. */
class PendingCapture(@JvmField val frameNumber: Int) {
    @JvmField
    val deferred = CompletableDeferred<Any?>()
}

/** The pending captures in frame order. */
class CaptureQueue : MutableList<Any?> by ArrayList() {
    fun first(): Any? = get(0)
}

/** A count of requests in flight. */
class RequestCounter {
    @Volatile
    @JvmField
    var count = 0

    fun decrement() {
        synchronized(this) { count-- }
    }
}

/** A use case camera's state: its pending captures. */
class CaptureSession2 {
    @JvmField
    val lock = Any()

    @JvmField
    val pendingCaptures = CaptureQueue()

    @JvmField
    val pendingRequests = RequestCounter()
}

/** Unwraps to a camera2 object. */
interface Unwrappable

/** A capture session's configuration. */
interface CaptureConfiguration

/** A capture session's target. */
interface CaptureSessionTarget

/** Why a camera session reconfigures. */
enum class ReconfigureReason : RequestScope { SESSION_CONFIG }

/** A camera session's configuration. */
open class ReconfigureSessionConfig

/** The default configuration ([b]). */
class DefaultSessionConfig : ReconfigureSessionConfig() {
    companion object {
        @JvmField
        val b = DefaultSessionConfig()
    }
}
