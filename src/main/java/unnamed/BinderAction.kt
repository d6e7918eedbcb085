package unnamed

import com.fentedor.plain.shizuku.ISpawnCallback
import com.fentedor.plain.shizuku.ISpawnService

/** Sends the command [second] to the spawn service [first], with the callback it is handed. */
class BinderAction(val id: Int) : (Any?) -> Unit {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    override fun invoke(callback: Any?) {
        (first as ISpawnService).spawnCommand(second as String, callback as ISpawnCallback)
    }
}
