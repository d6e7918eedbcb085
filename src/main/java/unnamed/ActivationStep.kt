package unnamed

/**
 * A way of activating parallel screens (Shizuku's is ShizukuActivator): it spawns commands with the
 * privileged shell and checks that shell is there. As a wizard step it executes by that check.
 */
interface ActivationStep {
    suspend fun spawnShizuku(s: String): Any?

    suspend fun checkShizukuRunning(): Any?

    suspend fun execute(): Any? = checkShizukuRunning()
}
