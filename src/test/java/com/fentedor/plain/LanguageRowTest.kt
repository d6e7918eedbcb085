package com.fentedor.plain

import com.fentedor.plain.ui.nav.Routing
import com.fentedor.plaincast.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ComposeHost
import unnamed.ContentLambda
import unnamed.ContentLambda5
import unnamed.NavController
import unnamed.NavDestinations
import unnamed.NavGraphBuilder
import unnamed.NavHosts

/** The settings' Language row (ContentLambda5 kind 2), clicked, opens the Language screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageRowTest {
    @Test
    fun clickingTheLanguageRowShowsTheLanguageScreen() {
        val app = RuntimeEnvironment.getApplication()
        val navigator = NavController()
        val row = ContentLambda5(2).apply { state = navigator }
        val graph = { g: Any? ->
            NavDestinations.composable(g as NavGraphBuilder, Routing.Settings::class, ContentLambda(1, { _: Any?, _: Any?, c: Any?, _: Any? -> row.invoke(c, 0) }, true))
            NavDestinations.composable(g, Routing.Language::class, ContentLambda(2, { _: Any?, _: Any?, _: Any?, _: Any? -> Unit }, true))
        }
        val host = ComposeHost(app, { c: Any?, _: Any? -> NavHosts.host(navigator, Routing.Settings, graph, c, 0) }).compose()
        val before = host.print()
        assertTrue(before, before.startsWith("Screen route=Settings"))
        assertTrue(before, before.contains("Text \"${app.getString(R.string.language)}\""))
        assertTrue(before, before.contains("Text \"${app.getString(R.string.use_device_language)}\""))

        assertTrue(host.click(app.getString(R.string.language)))

        assertEquals(Routing.Language, navigator.currentRoute())
        val after = host.print()
        assertTrue(after, after.startsWith("Screen route=Language"))
        host.dispose()
    }
}
