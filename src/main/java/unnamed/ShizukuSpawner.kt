package unnamed

import android.content.ComponentName
import android.os.IBinder
import com.fentedor.plain.shizuku.ISpawnCallback
import com.fentedor.plain.shizuku.ISpawnService
import com.fentedor.plain.shizuku.SpawnResultCallback
import com.fentedor.plain.shizuku.SpawnService
import com.fentedor.plain.shizuku.UserServiceConnection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 通过 Shizuku 的 UserService 启动 [SpawnService]，并在其中执行命令。
 */
object ShizukuSpawner {
    /**
     * 确保同一时刻只有一个 [runSpawnCommand] 在执行。
     */
    private val spawnMutex = Mutex()

    // 在 binder 存活期间调用 block 并等待回调结果，结束后解除死亡监听
    suspend fun withBinder(binder: IBinder, block: (Any?) -> Unit) {
        val deferred = CompletableDeferred<Any?>()
        val recipient = ServiceDeathRecipient(deferred)
        val callback = SpawnResultCallback(deferred)
        
        // Linked before block runs, so a binder death during the call or the wait reaches the
        // recipient, which shares the deferred with the callback.
        binder.linkToDeath(recipient, 0)
        try {
            block(callback)
            // 等待回调给出结果
            deferred.await()
        } finally {
            // Has no effect if a result already arrived. Otherwise a late callback cannot complete
            // a deferred that nobody awaits.
            deferred.cancel()
            binder.unlinkToDeath(recipient, 0)
        }
    }

    // Sends the command to this service, which reports through the callback spawner.
    private fun ISpawnService.sendSpawnCommand(spawner: Any?, command: String) {
        spawnCommand(command, spawner as ISpawnCallback)
    }

    /**
     * 在 [SpawnService] 中执行命令。
     * 
     * @param command 要执行的命令。
     */
    suspend fun runSpawnCommand(command: String) {
        // Held across connect, run and unbind, so two commands never share the same tag and
        // process name.
        spawnMutex.withLock {
            val context = AppContext.app
            
            // 用户服务的启动参数
            val serviceComponent = ComponentName(context, SpawnService::class.java)
            val shizukuConfig =
                ShizukuConfig(serviceComponent).apply {
                    tag = "plain_spawn"
                    processName = "plain_spawn"
                    version = 3
                    debugMode = false
                }
            // 服务连接结果
            val resultDeferred = CompletableDeferred<Any>()
            
            val connection = UserServiceConnection(resultDeferred)
            
            val shizukuClient = ShizukuClient()
            
            val logSpawnTime = TimedCallLogger(20000L, 15000L, 5000L) { }
            
            // 依次传入：连接服务、执行命令、第三阶段回调、解绑服务
            logSpawnTime.invoke(
                {
                    shizukuClient.asShizuku(shizukuConfig, connection)
                    // Suspends until the connection completes resultDeferred, and the result is
                    // then handed to the next stage.
                    resultDeferred.await()
                },
                { connectedBinder ->
                    withBinder(binder = connectedBinder) { spawner ->
                        sendSpawnCommand(spawner = spawner, command = command)
                    }
                },
                { },
                { unbindBinder ->
                    shizukuClient.unbindService(unbindBinder, shizukuConfig, connection)
                },
            )
        }
    }
}
