package unnamed

import com.fentedor.plain.enums.ScreenMirrorMode
import kotlinx.coroutines.channels.Channel

/** Whether a mirror service is up and takes commands on MirrorCommands before its pipeline runs. */
object MirrorFlags {
    @Volatile
    var enabled = false
}

/** The commands for a mirror service whose pipeline does not run yet; it applies them when the pipeline starts. */
object MirrorCommands {
    @Volatile
    var channel: Channel<Any>? = null
}

/** A quality change for a mirror service that has no pipeline yet. */
class QualityChangeMessage {
    var mode: ScreenMirrorMode = ScreenMirrorMode.HD
}
