package com.fentedor.plain

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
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
    }
}
