package com.fentedor.plain

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.fentedor.plain.ui.nav.Routing
import unnamed.ComposeHost
import unnamed.MultiLambda
import unnamed.NavController
import unnamed.NavHosts
import unnamed.OnboardedSetting
import unnamed.ActivationEvents
import unnamed.ActivationRequest
import unnamed.AppDialogs
import unnamed.AppEvents
import unnamed.BinderWatcher
import unnamed.DefaultEvent
import unnamed.DelayedTaskCoroutine
import unnamed.DialogInfo
import unnamed.FlowEmitter
import unnamed.GateResultHandler
import unnamed.IoLauncher
import unnamed.MirrorActionHandler
import unnamed.NotificationPrompt
import unnamed.ParallelSession
import unnamed.ParallelState
import unnamed.ParallelStatus
import unnamed.PermissionHelper
import unnamed.ScreenCaptureController
import unnamed.ScreenParts
import unnamed.StartMirrorEvent
import unnamed.StartParallelEvent
import unnamed.TaskContinuation
import unnamed.t4

/** The launcher activity. */
class MainActivity : ComponentActivity() {
    /** The notification gate before a mirror starts. */
    val notificationPrompt = NotificationPrompt(this)

    /** The parallel wizard's notification permission requests: the checklist's gate, and the pairing notification's. */
    lateinit var notificationGrant: ActivityResultLauncher<String>
    lateinit var pairingGrant: ActivityResultLauncher<String>

    /** The capture gates (VPN in Tesla mode, the screen-capture consent) and their launchers. */
    val captureController = ScreenCaptureController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mirror's permission states (audio, touch control) for this activity.
        val helper = PermissionHelper(this)
        PermissionHelper.current = helper
        fun handler(kind: Int) = MirrorActionHandler(kind).also { it.activity = helper }
        helper.launcher = registerForActivityResult(ActivityResultContracts.RequestPermission(), handler(0)::accept)
        helper.settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), handler(1)::accept)
        notificationPrompt.launcher = registerForActivityResult(ActivityResultContracts.RequestPermission(), handler(2)::accept)
        notificationGrant = registerForActivityResult(ActivityResultContracts.RequestPermission(), handler(3)::accept)
        pairingGrant = registerForActivityResult(ActivityResultContracts.RequestPermission(), handler(4)::accept)
        val controller = captureController
        fun gate(id: Int) = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GateResultHandler(id).also { it.controller = controller },
        ) as t4
        controller.activity = this
        controller.helper = BinderWatcher()
        controller.captureLauncher = gate(0)
        controller.vpnLauncher = gate(1)
        controller.prepareLauncher = gate(2)
        notificationPrompt.recheckLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), handler(5)::accept)
        // The Start control's event, and the touch-control dialogs' request for the accessibility settings.
        // The bus is heard on the sender's thread (it waits for its collectors); the work runs on the UI thread.
        lifecycleScope.launch(Dispatchers.Unconfined) {
            AppEvents.flow.collect { event ->
                when (event) {
                    is StartMirrorEvent -> runOnUiThread { notificationPrompt.start() }
                    // The parallel feature's start waits for the activation (FlowEmitter 5 below takes it on).
                    is StartParallelEvent -> {
                        ParallelStatus.pending.value = true
                        ActivationEvents.channel.trySend(ActivationRequest)
                    }
                    DefaultEvent -> runOnUiThread { startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) }
                    is DialogInfo -> runOnUiThread { AppDialogs.shown.value = event }
                }
            }
        }
        // First run: stamps the trial's start, then brings the Pro state up to date.
        IoLauncher.launchIo { DelayedTaskCoroutine(0).invoke() }
        // The parallel screen's activation state, into what the UI shows (its failure's message, the pending start).
        val previous = Ref.ObjectRef<Any?>().apply { element = ParallelState.IDLE }
        lifecycleScope.launch {
            ParallelSession.state.collect(FlowEmitter(5).also { it.context = this@MainActivity; it.collaborator = previous })
        }
        // The screens: the navigation graph (MultiLambda 21), from Onboarding until it was finished, then from Main.
        val navigator = NavController()
        val start: Routing = if (runBlocking { OnboardedSetting.read() } == true) Routing.Main else Routing.Onboarding
        val graph = MultiLambda(21).apply { cap = navigator }
        // The mirror settings into MirrorStates.setting (TaskContinuation 17); the screens in the stored theme.
        lifecycleScope.launch(block = TaskContinuation(17) as suspend CoroutineScope.() -> Unit)
        screens = ComposeHost.setContent(this) { composer: Any?, _: Any? ->
            ScreenParts.themed(composer) {
                NavHosts.host(navigator, start, graph, it, 0)
                AppDialogs.dialog(it)
            }
        }
    }

    /** Back from the accessibility or app settings: the permission states as they are now (touch control's dialog reads them). */
    override fun onResume() {
        super.onResume()
        PermissionHelper.current?.refresh()
    }

    /** The composition that shows the screens. */
    private var screens: ComposeHost? = null

    override fun onDestroy() {
        screens?.dispose()
        super.onDestroy()
    }
}
