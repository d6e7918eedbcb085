package unnamed

import android.os.IBinder
import android.provider.Settings
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's hold on the shell core: its ICoreService binder and the state of the connection. */
object ShellCoreBridge {
    @JvmField
    val lock = Any()

    /** The core's binder while connected. */
    @JvmField
    @Volatile
    var service: IBinder? = null

    @JvmField
    @Volatile
    var coreApi: Any? = null

    @JvmField
    val readyFlow = MutableStateFlow(false)

    @JvmField
    val bridgeState = MutableStateFlow<HeartbeatEvent?>(null)

    @JvmField
    var eventCounter: Long = 0L

    /** The input method to restore should the core die while it has switched it. */
    @JvmField
    @Volatile
    var watchText: String? = null

    val binder: IBinder?
        get() = service

    /** Whether touch on the parallel screens goes through the app's input method (the core reads it for the displays it opens). */
    @JvmField
    @Volatile
    var touchIme = false

    /** Turns touch through the app's input method on, keeping the phone's input method until then as [watchText] (restored should the core die), or off. */
    fun setTouchIme(enabled: Boolean) {
        touchIme = enabled
        watchText = if (enabled) Settings.Secure.getString(AppContext.context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD) else null
    }

    fun isConnected(): Boolean = readyFlow.value && service?.isBinderAlive == true

    /** Lets go of the core (its session ended without its death): no longer connected, a later death notice of it ignored. */
    fun detach() = synchronized(lock) {
        service = null
        coreApi = null
        readyFlow.value = false
    }

    /**
     * Holds [core] as the connected core; [recipient] hears of its death. A READY event follows,
     * numbered like the DIED event that ServiceDeathRecipient sends.
     */
    fun attach(core: IBinder, recipient: IBinder.DeathRecipient) {
        core.linkToDeath(recipient, 0)
        synchronized(lock) {
            service = core
            coreApi = core
            readyFlow.value = true
            eventCounter += 1L
            bridgeState.value = HeartbeatEvent().apply {
                a = eventCounter
                b = ConnectionState.READY
            }
        }
    }
}
