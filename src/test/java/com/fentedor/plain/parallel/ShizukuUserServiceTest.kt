package com.fentedor.plain.parallel

import android.os.Looper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rikka.shizuku.ShizukuProvider
import unnamed.ShizukuActivator
import unnamed.ShizukuState

/** Runs a command through Shizuku the way the app does: ShizukuActivator, ShizukuSpawner, SpawnService. */
@RunWith(RobolectricTestRunner::class)
class ShizukuUserServiceTest {
    @Test
    fun commandRunsThroughSpawnService() {
        // Android creates the manifest's providers at the app's start; under Robolectric the test does.
        Robolectric.setupContentProvider(ShizukuProvider::class.java, "com.fentedor.plaincast.shizuku")
        assertTrue(ShizukuState.isReady())
        val marker = File.createTempFile("spawn", ".txt").apply { delete() }
        val run = CoroutineScope(Dispatchers.IO).async {
            ShizukuActivator.checkShizukuRunning()
            ShizukuActivator.spawnShizuku("echo ran > ${marker.path}")
        }
        // Shizuku's client answers on the main thread.
        while (!run.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        runBlocking { run.await() }
        assertEquals("ran", marker.readText().trim())
    }
}
