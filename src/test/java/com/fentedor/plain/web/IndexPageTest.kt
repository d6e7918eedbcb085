/*
 * Fetches / and checks that it is served as HTML with Cache-Control no-cache and that its text
 * refers to the /ws socket path, while a path with no file behind it gives 404.
 */
package com.fentedor.plain.web

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndexPageTest {
    @Test
    fun servesThePageUncachedAnd404sWhatIsAbsent() {
        WebServer().use { server ->
            val page = server.get("/")
            assertEquals(200, page.statusCode())
            assertEquals("no-cache", page.headers().firstValue("Cache-Control").get())
            assertTrue(page.headers().firstValue("Content-Type").get().startsWith("text/html"))
            assertTrue(String(page.body()).contains("/ws"))
            assertEquals(404, server.get("/absent.js").statusCode())
        }
    }
}
