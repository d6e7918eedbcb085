package com.fentedor.plain.settings

import android.content.Context
import android.os.Looper
import com.fentedor.plain.App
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
import unnamed.ContentLambda5
import unnamed.LanguageOption
import unnamed.NavController
import unnamed.saveLocale
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageRowTest {
    @Test
    fun theLanguageRowOpensTheLanguageScreenAndTheChosenLocaleIsAppliedAtStart() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        val navigator = NavController()
        navigator.navigate(Routing.Settings)
        val row = ContentLambda5(2).apply {
            state = navigator
            data = LanguageOption("es", "")
        }
        val host = ComposeHost.setContent(app, row)
        val tree = host.print()
        assertTrue(tree, tree.contains("\"Language\"") && tree.contains("\"Español\""))

        assertTrue(host.click("Language"))
        assertEquals(Routing.Language, navigator.currentRoute())

        // The choice is saved and applied now; a new start of the app applies it again from the store.
        saveLocale(LanguageOption("es", ""))
        assertEquals("es", Locale.getDefault().language)
        Locale.setDefault(Locale.US)
        val again = App()
        ReflectionHelpers.callInstanceMethod<Any>(again, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        again.onCreate()
        val deadline = System.currentTimeMillis() + 10_000
        while (Locale.getDefault().language != "es" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("es", Locale.getDefault().language)
        host.dispose()
    }
}
