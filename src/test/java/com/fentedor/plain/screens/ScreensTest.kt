/*
 * Checks the navigation graph and two flows that start from Settings. The first test hosts the
 * graph directly and navigates one NavController to each listed route in turn. For each route it
 * asserts the printed tree's route header and, where the map has an entry, one text expected on
 * that screen. The second test starts the app and opens each FAQ question, checking that its
 * answer becomes the item's second child. It then goes from Settings to the Paywall and back.
 */
package com.fentedor.plain.screens

import android.os.Looper
import com.fentedor.plain.mirror.clickOn
import com.fentedor.plain.mirror.openMain
import com.fentedor.plain.ui.nav.Routing
import com.fentedor.plaincast.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ComposeHost
import unnamed.MultiLambda
import unnamed.NavController
import unnamed.NavHosts

/** Every route of the graph (MultiLambda 21) composes its screen, and the tree printed names the route and shows its content. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Main comes first because the host starts there; the other routes are pushed onto the stack
     * in this order.
     */
    private val routes = listOf(
        Routing.Main, Routing.Settings, Routing.ParallelWizardMethodChooser, Routing.ParallelWizardChecklist,
        Routing.ParallelWizardShizuku, Routing.ParallelWizardDevOptionsGuide, Routing.ParallelWizardTutorial, Routing.Theme,
        Routing.Logs, Routing.Onboarding, Routing.Language, Routing.Paywall, Routing.Faq,
    )

    @Test
    fun eachRouteComposesItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val nav = NavController()
        val graph = MultiLambda(21).apply { cap = nav }
        val host = ComposeHost(app, { c: Any?, _: Any? -> NavHosts.host(nav, Routing.Main, graph, c, 0) }).compose()
        // Routes without an entry here, the other wizard steps, are checked only by their route
        // header.
        val expected = mapOf(
            Routing.Main to "Start", Routing.Settings to "Contact support", Routing.Theme to "Use device theme",
            Routing.Logs to "Export logs", Routing.Language to "Español", Routing.Paywall to "Buy Pro",
            Routing.Faq to "Do I need Wi-Fi?", Routing.ParallelWizardDevOptionsGuide to "About phone",
            Routing.Onboarding to "Next",
        )
        for (route in routes) {
            // Main is the start destination, so it is checked without navigating.
            if (route != Routing.Main) nav.navigate(route)
            // Idling the looper lets each navigation settle before recomposition; the tree is
            // printed to the test log.
            shadowOf(Looper.getMainLooper()).idle()
            host.recompose()
            val tree = host.print()
            println(tree)
            assertTrue(tree, tree.startsWith("Screen route=$route"))
            expected[route]?.let { assertTrue(tree, tree.contains("\"$it\"")) }
        }
        host.dispose()
    }

    /** From the app's start: each FAQ question opens its answer, and the Paywall's Pro card keeps one Paywall. */
    @Test
    fun faqAnswersAndThePaywallFromSettings() {
        val activity = openMain().get()
        val host = ComposeHost.current!!
        clickOn("Settings")
        clickOn("FAQ")
        for ((question, answer) in listOf(
            R.string.faq_heat_q to R.string.faq_heat_a, R.string.faq_screen_sleep_q to R.string.faq_screen_sleep_a,
            R.string.faq_touch_q to R.string.faq_touch_a, R.string.faq_vibrate_q to R.string.faq_vibrate_a,
        )) {
            clickOn(activity.getString(question))
            // The answer is expected as the second child of the question's parent, below the
            // question once it has been clicked.
            val item = host.findByText(activity.getString(question))!!.parent()!!
            assertEquals(host.print(), activity.getString(answer), item.children().getOrNull(1)?.text)
        }
        clickOn("Back")
        clickOn(activity.getString(R.string.pro_upgrade))
        assertTrue(host.print(), host.print().startsWith("Screen route=Paywall"))
        // The Pro card on the Paywall (the second "Upgrade to Pro", below the title) leads to the Paywall shown.
        assertTrue(host.allNodes().last { it.text == activity.getString(R.string.pro_upgrade) }.performClick())
        ShadowLooper.idleMainLooper()
        host.recompose()
        // Back from the Paywall must lead to Settings, which shows that the card's click left only
        // one Paywall on the stack.
        clickOn("Back")
        assertTrue(host.print(), host.print().startsWith("Screen route=Settings"))
    }
}
