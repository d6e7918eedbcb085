// Stand-in for CameraX's core and camera2 integration pieces (not served) under invented and R8 names: TagBundle,
// Quirk (Item), DeferrableSurface with CallbackToFutureAdapter's Resolver and Completer (Listener,
// CompleterHandle), StreamSpec and its parts (to, f11 = DynamicRange, OptionsConfig = Config), the use case camera's request
// control and its configs (CameraRequestControl, RequestConfigType, RequestConfig, OptionsBuilder, CameraOptions,
// RequestOptions, RequestParams, RequestFactory), Log.isLoggable under LogGate, the camera pipe's Dagger providers (DaggerProvider, DaggerLazy,
// CameraDeviceManager, CameraThreadHolder, CameraPipeBackends, CameraPipeOpener) and a stream's parts (StreamDecoder, StreamSource, StreamSink).
package unnamed

import android.util.Log
import android.util.Range
import android.util.Size
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** Tags carried with a capture. */
open class TagBundle

/** A device or camera quirk. */
interface Item

/** A surface that may be made later: its lock and the completers of its termination and close. */
class DeferrableSurface {
    @JvmField
    val lock = Any()

    @JvmField
    var terminationCompleter: CompleterHandle? = null

    @JvmField
    var closeCompleter: CompleterHandle? = null
}

/** Completes a future. */
interface CompleterHandle

/** Given the completer of a new future; returns a description of it. */
interface Listener {
    fun attachCompleter(completer: CompleterHandle): Any?
}

/** A dynamic range. */
class f11

/** A config of options. */
interface OptionsConfig

/** A stream spec: resolution, original resolution, dynamic range, session type, frame rate range, options, ZSL off. */
class to {
    @JvmField
    var a: Size? = null

    @JvmField
    var b: Size? = null

    @JvmField
    var c: f11? = null

    @JvmField
    var d = 0

    @JvmField
    var e: Range<*>? = null

    @JvmField
    var f: OptionsConfig? = null

    @JvmField
    var g = false
}

/** A provider (Dagger's). */
interface DaggerProvider {
    fun get(): Any?
}

/** A lazy provider (Dagger's). */
interface DaggerLazy {
    fun get(): Any?
}

/** The camera pipe's camera device manager. */
class CameraDeviceManager

/** A camera pipe thread holder. */
class CameraThreadHolder

/** The camera pipe's camera backends. */
class CameraPipeBackends

/** The camera pipe's camera opener: context, manager, threads, backends, executor and its parts. */
class CameraPipeOpener {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
}

object LogGate {
    fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)
}

/** A request's options. */
class RequestOptions

/** A request's parameters. */
class RequestParams

/** Makes requests. */
interface RequestFactory

/** The request configs a use case camera keeps, by type. */
enum class RequestConfigType { DEFAULT, CAMERA2_CAMERA_CONTROL }

/** Camera2 options: capture request keys with their values. */
class CameraOptions(@JvmField val values: Map<*, *>)

class OptionsBuilder(@JvmField val kind: Int) {
    @JvmField
    val values = LinkedHashMap<Any?, Any?>()

    fun addAll(options: CameraOptions) {
        values.putAll(options.values)
    }
}

/** A request config: its options and tags. */
class RequestConfig(@JvmField val options: OptionsBuilder, @JvmField val tags: Map<*, *>)

/** A use case camera's request control: its configs by type and the config last applied. */
class CameraRequestControl {
    @JvmField
    val configs = LinkedHashMap<RequestConfigType, RequestConfig>()

    @JvmField
    var applied: RequestConfig? = null

    fun submitConfig(type: RequestConfigType, values: Map<*, *>, options: RequestOptions?): Deferred<Unit> {
        configs[type] = RequestConfig(OptionsBuilder(0).apply { addAll(CameraOptions(values)) }, LinkedHashMap<Any?, Any?>())
        return applyConfig(mergeConfigs(configs), options)
    }

    fun applyConfig(config: RequestConfig, options: RequestOptions?): Deferred<Unit> {
        applied = config
        return CompletableDeferred(Unit)
    }

    companion object {
        /** One config with the options and tags of all of [configs], later types winning. */
        fun mergeConfigs(configs: Map<RequestConfigType, RequestConfig>): RequestConfig {
            val options = OptionsBuilder(0)
            val tags = LinkedHashMap<Any?, Any?>()
            for (config in configs.values) {
                options.values.putAll(config.options.values)
                tags.putAll(config.tags)
            }
            return RequestConfig(options, tags)
        }
    }
}

/** A stream's decoder. */
interface StreamDecoder

/** A stream's source. */
interface StreamSource

/** A stream's sink. */
interface StreamSink
