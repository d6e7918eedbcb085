package com.fentedor.plain.screens

import android.os.Looper
import com.fentedor.plain.ui.nav.Routing
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeHost
import unnamed.ContentLambda
import unnamed.NavController
import unnamed.NavDestinations
import unnamed.NavGraphBuilder
import unnamed.NavHosts
import unnamed.OnboardedSetting
import unnamed.ScreenLambda

/** Onboarding's pages lead to Get started, which stores that onboarding is done and opens Main in its place. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private fun ComposeHost.clickAndSettle(text: String, until: () -> Boolean) {
        assertTrue(print(), click(text))
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            recompose()
            Thread.sleep(10)
        }
    }

    @Test
    fun finishingOnboardingLeadsToMain() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val nav = NavController()
        val graph = { g: Any? ->
            NavDestinations.composable(g as NavGraphBuilder, Routing.Onboarding::class, ContentLambda(9, ScreenLambda(9).apply { cap = nav }, true))
            NavDestinations.composable(g, Routing.Main::class, ContentLambda(0, ScreenLambda(0).apply { cap = nav }, true))
        }
        val host = ComposeHost(app, { c: Any?, _: Any? -> NavHosts.host(nav, Routing.Onboarding, graph, c, 0) }).compose()
        for (page in 2..4) host.clickAndSettle("Next") { host.print().contains("page $page of 4") }
        host.clickAndSettle("Get started") { nav.currentRoute() == Routing.Main }

        assertEquals(listOf<Any>(Routing.Main), nav.entries().map { it.route })
        assertEquals(true, OnboardedSetting.read())
        assertTrue(host.print().startsWith("Screen route=Main"))
        host.dispose()
    }
}
