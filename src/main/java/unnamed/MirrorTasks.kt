package unnamed

import android.content.Intent
import com.fentedor.plain.MainActivity
import com.fentedor.plain.services.PublicIPVPNService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The state that the mirror and the web server share; touched before a capture starts. */
object SharedState {
    @JvmField
    val instance = this
}

/** Launches the app's background work (on IO). */
object BackgroundTasks {
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = IoLauncher.launchIo(block)
}

/** Activity work by [id]: 1 starts the Tesla mode's VPN again after its consent came during a run. */
class ActivityTask(private val activity: MainActivity, completion: Continuation<*>?, private val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.startService(Intent(activity, PublicIPVPNService::class.java))
    }
}

/** What the Start control sends on the event bus for the mirroring feature. */
class StartMirrorEvent
