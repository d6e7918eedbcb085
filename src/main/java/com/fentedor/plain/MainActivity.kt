package com.fentedor.plain

import android.os.Bundle
import androidx.activity.ComponentActivity
import unnamed.DelayedTaskCoroutine
import unnamed.IoLauncher
import unnamed.PermissionHelper

/** The launcher activity. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mirror's permission states (audio, touch control) for this activity.
        PermissionHelper.current = PermissionHelper(this)
        // First run: stamps the trial's start, then brings the Pro state up to date.
        IoLauncher.launchIo { DelayedTaskCoroutine(0).invoke() }
    }
}
