// Stand-in for the setup of CameraX's camera-pipe integration (not served) under invented names: the camera
// threads (CameraThreads), CameraPipe's config and creation (PipeConfig, PipeThreadConfig with kotlinx's
// Executor.asCoroutineDispatcher under Utils.asDispatcher, InteropConfig with its DeviceCallback, SessionCallback
// and StateListener, CameraPipes.create, CameraPipeHandle, CameraPipeFactory), the factory adapter's setup and
// app component (CameraSetup, CameraCallbacks, CameraFilter, AppComponentBuilder, AppComponent), the application
// context (ContextUtils) and Log.isLoggable under LogLevels (LogGate's other name).
package unnamed

import android.content.Context
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class CameraThreads(@JvmField val executor: Executor)

interface CameraCallbacks

interface CameraFilter

interface DeviceCallback

interface SessionCallback

interface StateListener

/** What the factory adapter was made with: the lazily made pipe, its callbacks and camera filter. */
class CameraSetup(@JvmField val pipe: Lazy<CameraPipeHandle>, @JvmField val callbacks: Any?, @JvmField val cameraFilter: Any?)

class AppComponentBuilder {
    @JvmField var context: Context? = null
    @JvmField var threads: CameraThreads? = null
    @JvmField var pipe: CameraPipeHandle? = null
    @JvmField var config: ConfigHolder? = null
    @JvmField var callbacks: CameraCallbacks? = null
    @JvmField var cameraFilter: CameraFilter? = null
}

class AppComponent {
    @JvmField var component: AppComponent? = null
    @JvmField var builder: AppComponentBuilder? = null
}

class PipeThreadConfig {
    @JvmField
    var dispatcher: CoroutineDispatcher? = null
}

class InteropConfig {
    @JvmField var deviceCallback: DeviceCallback? = null
    @JvmField var sessionCallback: SessionCallback? = null
    @JvmField var stateListener: StateListener? = null
}

class PipeConfig(@JvmField val appContext: Context, @JvmField val threadConfig: PipeThreadConfig, @JvmField val interopConfig: InteropConfig)

/** A CameraPipe made from its config. */
class CameraPipeHandle(@JvmField val config: PipeConfig)

object CameraPipes {
    fun create(config: PipeConfig): CameraPipeHandle = CameraPipeHandle(config)
}

/** Makes the pipe: [config] holds its device and session callbacks. */
class CameraPipeFactory(@JvmField val config: Pair<Any?, Any?>)

object Utils {
    fun asDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** AnimationState(value, velocity) for a fling that needs no animation. */
    fun animationState(value: Float, velocity: Float, mask: Int): OutcomeState = OutcomeState(value, velocity)

    /** Intrinsics.areEqual. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** Color(argb). */
    @JvmStatic
    fun color(argb: Long): Long = Colors.argb(argb)
}

object ContextUtils {
    fun appContext(context: Context): Context = context.applicationContext ?: context

    /** The context the settings apply to: the context itself. */
    fun wrap(context: Context): Context = context
}

object LogLevels {
    fun isEnabled(level: Int, tag: String): Boolean = LogGate.isLoggable(level, tag)
}
