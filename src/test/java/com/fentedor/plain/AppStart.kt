package com.fentedor.plain

import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeHost
import java.time.Duration

/**
 * The start command (see README): starts the app in Robolectric as the launcher does (App, then
 * MainActivity from the launcher entry), prints what it shows, and keeps the main looper running for
 * -Dserve.seconds seconds. Not part of the test run: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("App: ${app.javaClass.name}")
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        println("Activity: ${controller.get().javaClass.name} ${controller.get().lifecycle.currentState}")
        shadowOf(Looper.getMainLooper()).idle()
        ComposeHost.current?.let { print("Screen:\n" + it.print()) }
        val seconds = System.getProperty("serve.seconds", "0").toLong()
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        controller.pause().stop().destroy()
    }
}
