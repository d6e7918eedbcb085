package com.fentedor.plain

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.fentedor.plain.ui.nav.Routing
import unnamed.ComposeHost
import unnamed.MultiLambda
import unnamed.NavController
import unnamed.NavHosts
import unnamed.OnboardedSetting
import unnamed.DelayedTaskCoroutine
import unnamed.FlowEmitter
import unnamed.IoLauncher
import unnamed.ParallelSession
import unnamed.ParallelState
import unnamed.PermissionHelper

/** The launcher activity. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mirror's permission states (audio, touch control) for this activity.
        PermissionHelper.current = PermissionHelper(this)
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
        screens = ComposeHost.setContent(this) { composer: Any?, _: Any? -> NavHosts.host(navigator, start, graph, composer, 0) }
    }

    /** The composition that shows the screens. */
    private var screens: ComposeHost? = null

    override fun onDestroy() {
        screens?.dispose()
        super.onDestroy()
    }
}
