package com.fentedor.plain.parallel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConnectionState
import unnamed.CoreServiceStub
import unnamed.ServiceDeathRecipient
import unnamed.ShellCoreBridge

/** The shell core dies: the bridge lets go of it, tells of the death, and restores the input method it had switched. */
@RunWith(RobolectricTestRunner::class)
class CoreDeathTest {
    @Test
    fun coreDeathClearsTheBridge() {
        val core = CoreServiceStub()
        val recipient = ServiceDeathRecipient(0).apply { binder = core }
        ShellCoreBridge.attach(core, recipient)
        assertTrue(ShellCoreBridge.isConnected())
        ShellCoreBridge.watchText = "com.example/.Ime"

        recipient.binderDied()

        assertFalse(ShellCoreBridge.isConnected())
        assertEquals(ConnectionState.DIED, ShellCoreBridge.bridgeState.value!!.b)
        assertNull(ShellCoreBridge.watchText)
    }
}
