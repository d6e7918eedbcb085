/*
 * Checks the web server's API routes over HTTPS with and without a bearer token. /api/package
 * answers the package name to anyone, and /api/workspaces answers a tokenless call with an
 * authRequired body rather than an error status. /api/apps and /api/app-icon give 401 until the
 * token of a stored session is sent.
 */
package com.fentedor.plain.web

import com.fentedor.plain.httpserver.auth.StoredSession
import com.fentedor.plain.httpserver.auth.WebAuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppListCache

@RunWith(RobolectricTestRunner::class)
class ApiRoutesTest {
    @Test
    fun routesAnswerWithAndWithoutAuth() {
        // A session under the token tok, valid for a minute from now, so the Bearer calls below
        // pass.
        WebAuthManager.sessions["4d08"] = StoredSession("tok", System.currentTimeMillis() + 60_000)
        AppListCache.icons["com.example"] = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        WebServer().use { server ->
            assertEquals(RuntimeEnvironment.getApplication().packageName, String(server.get("/api/package").body()))

            assertEquals("""{"authRequired":true}""", String(server.get("/api/workspaces").body()))
            val init = server.get("/api/workspaces", "tok")
            assertEquals(200, init.statusCode())
            assertTrue(String(init.body()), String(init.body()).contains("\"enabled\""))

            assertEquals(401, server.get("/api/apps").statusCode())
            val apps = server.get("/api/apps", "tok")
            assertEquals(200, apps.statusCode())
            assertTrue(String(apps.body()).startsWith("["))

            assertEquals(401, server.get("/api/app-icon?id=com.example").statusCode())
            // With a token but no id parameter, the icon route answers 404.
            assertEquals(404, server.get("/api/app-icon", "tok").statusCode())
            val icon = server.get("/api/app-icon?id=com.example", "tok")
            assertEquals(200, icon.statusCode())
            // The cached bytes come back as PNG and may be cached for a day, 86400 s.
            assertEquals("image/png", icon.headers().firstValue("Content-Type").get())
            assertEquals("public, max-age=86400", icon.headers().firstValue("Cache-Control").get())
        }
        WebAuthManager.sessions.remove("4d08")
    }
}
