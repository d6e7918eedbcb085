package unnamed

import com.fentedor.plain.App
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppWideTest {
    @Test
    fun appStartSetsTheContextThatTheLogWritesThrough() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, AppGlobals.context)
        ErrorLogger.error("ShellCoreBridge: core died")
        assertTrue(File(app.filesDir, "mirror.log").readText().endsWith(" ShellCoreBridge: core died\n"))
    }

    @Test
    fun eventPostedUnderAnyBusNameReachesTheCollector() = runBlocking {
        val received = async(start = CoroutineStart.UNDISPATCHED) { AppEvents.flow.first() }
        CommonUtils.post("mirror started")
        assertEquals("mirror started", withTimeout(20_000) { received.await() })
    }
}
