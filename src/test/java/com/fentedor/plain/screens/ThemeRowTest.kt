package com.fentedor.plain.screens

import android.content.Context
import android.os.Looper
import com.fentedor.plain.App
import com.fentedor.plain.enums.DarkTheme
import com.fentedor.plain.ui.nav.Routing
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.ComposeHost
import unnamed.ContentLambda
import unnamed.DarkThemePreference
import unnamed.NavController
import unnamed.NavDestinations
import unnamed.NavGraphBuilder
import unnamed.NavHosts
import unnamed.ScreenLambda

/** The Theme screen's choice is stored, and the app started again shows it chosen. */
@RunWith(RobolectricTestRunner::class)
class ThemeRowTest {
    private fun themeScreen(): ComposeHost {
        val nav = NavController()
        val graph = { g: Any? -> NavDestinations.composable(g as NavGraphBuilder, Routing.Theme::class, ContentLambda(7, ScreenLambda(7).apply { cap = nav }, true)) }
        return ComposeHost(RuntimeEnvironment.getApplication(), { c: Any?, _: Any? -> NavHosts.host(nav, Routing.Theme, graph, c, 0) }).compose()
    }

    private fun settle(host: ComposeHost, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            host.recompose()
            Thread.sleep(10)
        }
    }

    @Test
    fun theChosenThemeIsKeptAcrossARestart() = runBlocking {
        val host = themeScreen()
        assertTrue(host.print().contains("Row [selected]\n      Text \"Use device theme\""))
        assertTrue(host.click("On"))
        settle(host) { host.print().contains("Row [selected]\n      Text \"On\"") }
        assertEquals(DarkTheme.ON.value, DarkThemePreference.read())
        host.dispose()

        val first = RuntimeEnvironment.getApplication() as App
        val again = App()
        ReflectionHelpers.callInstanceMethod<Any>(again, "attach", ClassParameter.from(Context::class.java, first.baseContext))
        again.onCreate()

        assertEquals(DarkTheme.ON.value, DarkThemePreference.read())
        val after = themeScreen()
        settle(after) { after.print().contains("Row [selected]\n      Text \"On\"") }
        assertTrue(after.print(), after.print().contains("Row [selected]\n      Text \"On\""))
        after.dispose()
    }
}
