package com.fentedor.plain

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ComposeHost
import unnamed.ContentLambda
import unnamed.MirrorContentLambda
import unnamed.StateKt

/**
 * The expandable section (MirrorContentLambda kind 5) holding an info row (kind 7): a click on its title flips
 * the expanded state, and the section composes again with the row shown, then hidden.
 */
@RunWith(RobolectricTestRunner::class)
class ExpandableSectionTest {
    @Test
    fun clickingTheTitleShowsAndHidesTheContent() {
        val expanded = StateKt.mutableStateOf(false)
        val row = MirrorContentLambda(7).apply {
            first = null
            second = "Wireless debugging"
            third = "Pair once, then connect"
        }
        val section = MirrorContentLambda(5).apply {
            first = "Advanced"
            second = expanded
            third = row
        }
        val host = ComposeHost(RuntimeEnvironment.getApplication(), ContentLambda(1, section, true)).compose()
        val collapsed = host.print()
        assertTrue(collapsed, collapsed.contains("Row [clickable]\n    Text \"Advanced\""))
        assertFalse(collapsed, collapsed.contains("Wireless debugging"))

        assertTrue(host.click("Advanced"))
        val open = host.print()
        assertTrue(open, open.contains("Text \"Wireless debugging\"") && open.contains("Text \"Pair once, then connect\""))

        assertTrue(host.click("Advanced"))
        assertFalse(host.print().contains("Wireless debugging"))
        host.dispose()
    }
}
