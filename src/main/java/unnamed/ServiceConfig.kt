package unnamed

import android.content.ComponentName
import rikka.shizuku.Shizuku

/** The arguments of a Shizuku user service. */
class ServiceConfig(val component: ComponentName) {
    lateinit var tag: String
    lateinit var processName: String
    var version: Int = 0
    var debugMode: Boolean = false

    fun toArgs(): Shizuku.UserServiceArgs =
        Shizuku.UserServiceArgs(component)
            .tag(tag)
            .processNameSuffix(processName)
            .version(version)
            .debuggable(debugMode)
}

/** ShizukuSpawner's name for the arguments; the class ShizukuConfig holds the default mode. */
fun ShizukuConfig(component: ComponentName): ServiceConfig = ServiceConfig(component)
