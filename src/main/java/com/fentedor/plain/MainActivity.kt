package com.fentedor.plain

import android.os.Bundle
import androidx.activity.ComponentActivity
import unnamed.DelayedTaskCoroutine
import unnamed.IoLauncher

/** The launcher activity. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First run: stamps the trial's start, then brings the Pro state up to date.
        IoLauncher.launchIo { DelayedTaskCoroutine(0).invoke() }
    }
}
