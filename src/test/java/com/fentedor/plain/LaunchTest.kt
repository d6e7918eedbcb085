/*
 * Checks that the app's launch intent names MainActivity, and that setup() on an activity built
 * from it reaches at least RESUMED.
 */
package com.fentedor.plain

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherEntryStartsMainActivity() {
        val app = RuntimeEnvironment.getApplication() as App
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // use closes the controller when the block ends, even if the assertion fails.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            assertEquals(true, controller.get().lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
        }
    }
}
