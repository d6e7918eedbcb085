package com.fentedor.plain.parallel

import android.content.ComponentName
import android.os.Looper
import com.fentedor.plain.shizuku.ISpawnService
import com.fentedor.plain.shizuku.SpawnResultCallback
import com.fentedor.plain.shizuku.SpawnService
import com.fentedor.plain.shizuku.UserServiceConnection
import java.io.File
import kotlinx.coroutines.CompletableDeferred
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rikka.shizuku.ShizukuProvider
import unnamed.BinderAction
import unnamed.DeferredAwaitCoroutine
import unnamed.ServiceConfig
import unnamed.ShizukuState
import unnamed.as3

/** Binds SpawnService through Shizuku's client and runs a command in it, the steps ShizukuSpawner takes. */
@RunWith(RobolectricTestRunner::class)
class ShizukuUserServiceTest {
    @Test
    fun commandRunsThroughSpawnService() {
        // Android creates the manifest's providers at the app's start; under Robolectric the test does.
        Robolectric.setupContentProvider(ShizukuProvider::class.java, "com.fentedor.plaincast.shizuku")
        assertTrue(ShizukuState.isReady())
        val app = RuntimeEnvironment.getApplication()
        val marker = File.createTempFile("spawn", ".txt").apply { delete() }
        val config = ServiceConfig(ComponentName(app, SpawnService::class.java)).apply {
            tag = "plain_spawn"
            processName = "plain_spawn"
            version = 3
        }
        val connected = CompletableDeferred<Any>()
        val connection = UserServiceConnection().apply { deferred = connected }
        val bound = as3()
        val run = CoroutineScope(Dispatchers.IO).async {
            val service = DeferredAwaitCoroutine(connected, bound, config, connection, 0).invoke() as ISpawnService
            val finished = CompletableDeferred<Any?>()
            BinderAction(27).apply {
                first = service
                second = "echo ran > ${marker.path}"
            }.invoke(SpawnResultCallback(finished))
            finished.await()
            DeferredAwaitCoroutine(connected, bound, config, connection, 1).invoke()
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
