package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The parallel screen's activation, run for each request: ActivationRequest on ActivationEvents (the
 * Start control's, through MainActivity, and the wizard's activation step), PairingCode there (the pairing
 * notification's reply: adb pairs first) and AutoStartCommand on
 * ParallelActivator.commands. The privileged shell is checked (ShizukuActivator where Shizuku runs and
 * has granted the app, else AdbActivator), its step reported on the ActivationBus, and the shell core
 * started (through Shizuku, by the step's spawn) and bound; ParallelSession goes ACTIVATING, then ACTIVE or FAILED with the failure's text as its errorCode
 * (a failure ends the session that was running, as the core's death does).
 * The states are set on the main thread, where FlowEmitter 5 hears them one by one.
 */
object ParallelActivation {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null
    private var running = Mutex()
    private val nextId = AtomicLong()

    /**
     * Starts hearing the requests for this app. A new App in the same process (the host's next run) starts
     * afresh, as in a new process: a run of the last App left waiting (its main-thread step never run) holds no lock,
     * and the core's last event before this start is not heard again.
     */
    @Synchronized
    fun start() {
        job?.cancel()
        running = Mutex()
        job = scope.launch {
            launch { for (request in ActivationEvents.channel) activate((request as? PairingCode)?.code) }
            launch { for (command in ParallelActivator.commands) if (command == AutoStartCommand) activate() }
            launch { ShellCoreBridge.bridgeState.drop(1).collect { if (it?.b == ConnectionState.DIED) coreDied() } }
        }
    }

    /**
     * The core died (ServiceDeathRecipient 0's DIED event): an active session ends as a failure of the
     * core (endSession).
     */
    private suspend fun coreDied() = running.withLock {
        if (ParallelSession.state.value != ParallelState.ACTIVE) return@withLock
        endSession()
        ParallelSession.errorCode.value = "CORE_FAILED: the shell core died"
        ParallelSession.state.value = ParallelState.FAILED
    }

    /** Ends the session: its streams closed (the browsers told that their apps exited), the core let go, the app list and its icons no longer cached. */
    private suspend fun endSession() {
        withContext(Dispatchers.IO) { ParallelActivator.stopSession() }
        ShellCoreBridge.detach()
        AppListCache.json = null
        AppListCache.icons.clear()
    }

    /** Activates; with a pairing [code], adb first pairs with the phone's pairing endpoint (AdbActivator.pair). */
    suspend fun activate(code: String? = null) = running.withLock {
        ParallelSession.errorCode.value = null
        ParallelSession.state.value = ParallelState.ACTIVATING
        val failure = withContext(Dispatchers.IO) {
            try {
                if (code != null) AdbActivator.pair(code)
                val step: ActivationStep = if (ShizukuState.isReady()) ShizukuActivator else AdbActivator
                val id = nextId.incrementAndGet()
                reportActivationStep(id, step)
                var outcome: ActivationOutcome
                do outcome = ActivationBus.results.receive() while (outcome.id != id)
                outcome.result!!.getOrThrow()
                if (!ShellCoreBridge.isConnected()) {
                    // Through Shizuku the core starts by the step's spawn (ShizukuSpawner's run on SpawnService).
                    if (step === ShizukuActivator) step.spawnShizuku(coreStart())
                    bindCore()
                }
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e
            }
        }
        if (failure == null) {
            ActivationState.status.value = ActivationStatus.ACTIVATED
            ParallelSession.state.value = ParallelState.ACTIVE
        } else {
            endSession()
            ParallelSession.errorCode.value = failure.message
            ParallelSession.state.value = ParallelState.FAILED
        }
    }

    /** The core's start command for the privileged shell: the core runs in this process here; its log opens where the log export reads it. */
    private fun coreStart() = "echo 'core start' >> '" + File(AppContext.context.filesDir, "plain_core.log").path + "'"

    /**
     * Binds the shell core: ShellCoreBridge holds its binder, ServiceDeathRecipient 0 hears of its death.
     * The core's stub is this process's (its keeper is ParallelActivator's).
     */
    private fun bindCore() {
        try {
            val core = CoreServiceStub()
            ShellCoreBridge.attach(core, ServiceDeathRecipient(0).apply { binder = core })
        } catch (e: Exception) {
            throw IllegalStateException("CORE_FAILED: ${e.message}")
        }
    }
}
