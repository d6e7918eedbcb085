package unnamed

import com.fentedor.plain.httpserver.models.MirrorWarning
import com.fentedor.plain.httpserver.models.ScreenMirrorVideoCodec
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screen mirror's shared state: whether a start is under way, the error and status texts, the
 * stop request, the touch-control flag, and the codec (annex-B config and first key frame) that the
 * browsers are told about.
 */
object MirrorConfig {
    @JvmField
    val instance: MirrorConfig = this

    /** True from the Start control until the service runs or the start is given up. */
    @JvmField
    val starting = MutableStateFlow(false)

    /** Another name for [starting]. */
    val capturing: MutableStateFlow<Boolean>
        get() = starting

    /** The last start error shown to the user; "" when there is none. */
    @JvmField
    val errorMessage = MutableStateFlow("")

    /** The service's status line while it starts or stops; the consent result starts it only while this is "". */
    @JvmField
    val statusText = MutableStateFlow("")

    /** Set by the stop control before the mirror is stopped. */
    @JvmField
    val stopRequested = MutableStateFlow(false)

    /** Whether touch control is set up (its IME and the core's auto start). */
    @JvmField
    val flow = MutableStateFlow(false)

    /** The current stream's codec: its annex-B config, and the first key frame once one came. */
    @JvmField
    @Volatile
    var annexBConfig: ScreenMirrorVideoCodec? = null

    /** Another name for [annexBConfig]. */
    var codec: ScreenMirrorVideoCodec?
        get() = annexBConfig
        set(value) {
            annexBConfig = value
        }

    /** Tells the browsers a mirror warning, such as PROTECTED_CONTENT or CLEAR. */
    fun record(code: String) {
        val data = JsonHolder.json.encodeToString(MirrorWarning.serializer(), MirrorWarning(code))
        sendEvent(MirrorEvent(MessageType.MIRROR_WARNING, data))
    }

    /** Reads the permission and accessibility states again (after a touch-control toggle). */
    fun refresh() {
        PermissionHelper.current?.refresh()
    }
}
