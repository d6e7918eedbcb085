/*
 * Opens the app on a separate display through ParallelActivator and closes it again, then checks
 * the log that the device's am command writes under TMPDIR/plain-device. Opening and closing must
 * issue exactly these four am calls in this order: a stack listing, a start of the launcher
 * activity on the stream's display, another listing, and a stack removal.
 */
package com.fentedor.plain.parallel

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ParallelActivator

@RunWith(RobolectricTestRunner::class)
class ParallelAppsTest {
    @Test
    fun openedAppStartsOnItsOwnDisplay() {
        val app = RuntimeEnvironment.getApplication()
        addLauncherActivity(app, "com.fentedor.plain.MainActivity")
        // The device's `am` is the stand-in in stubs/bin; it records what it was asked.
        System.setProperty("plain.core.path", File("stubs/bin").absolutePath)
        // The directory is deleted first so that am.log holds only this test's calls.
        val device = File(System.getenv("TMPDIR") ?: "/tmp", "plain-device").apply { deleteRecursively() }

        val streamId = ParallelActivator.openApp(app.packageName, 400, 800, 2f, false)
        assertTrue(streamId > 0)
        // streams maps the stream id to a pair whose second value is the display id that the start
        // command must name.
        val displayId = ParallelActivator.streams[streamId]!!.second
        ParallelActivator.closeApp(streamId, false)

        val calls = File(device, "am.log").readLines()
        assertEquals(
            listOf(
                "am stack list",
                "am start --user 0 --display $displayId -f 0x10010000 -n ${app.packageName}/com.fentedor.plain.MainActivity",
                "am stack list",
                "am stack remove 101",
            ),
            calls,
        )
    }
}
