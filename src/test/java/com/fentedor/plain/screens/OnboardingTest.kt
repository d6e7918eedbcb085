/*
 * Walks the onboarding pager through its four pages and Get started. It then checks that Main is
 * shown, that OnboardedSetting reads true, that no back callbacks remain, and that a fresh
 * activity opens straight on Main. Each click goes through clickAndSettle's loop of idling the
 * main looper and recomposing, so navigation and the stored setting can finish before the next
 * check.
 */
package com.fentedor.plain.screens

import android.os.Looper
import com.fentedor.plain.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeHost
import unnamed.OnboardedSetting

/** The app opens on Onboarding; Get started stores that it is done and opens Main, and the next start opens Main. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private fun screen(): String = ComposeHost.current!!.print()

    /**
     * Stops after ten seconds without failing, so a screen that never came is caught only by a
     * later assertion.
     */
    private fun clickAndSettle(text: String, until: () -> Boolean) {
        assertTrue(screen(), ComposeHost.current!!.click(text))
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            ComposeHost.current!!.recompose()
            Thread.sleep(10)
        }
    }

    @Test
    fun finishingOnboardingLeadsToMain() = runBlocking {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(screen(), screen().startsWith("Screen route=Onboarding"))
        // Page 1 shows at start, so three Next clicks reach pages 2, 3 and 4.
        for (page in 2..4) clickAndSettle("Next") { screen().contains("page $page of 4") }
        clickAndSettle("Get started") { screen().startsWith("Screen route=Main") }

        assertTrue(screen(), screen().startsWith("Screen route=Main"))
        assertEquals(true, OnboardedSetting.read())
        // Onboarding was popped: back has nothing left to leave to.
        assertTrue(!first.get().onBackPressedDispatcher.hasEnabledCallbacks())
        // The first activity is torn down before the second start, which must open Main from the
        // stored setting.
        first.pause().stop().destroy()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(screen(), screen().startsWith("Screen route=Main"))
    }
}
