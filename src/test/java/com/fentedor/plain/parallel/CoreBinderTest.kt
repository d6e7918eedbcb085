/*
 * Checks that the shell core's binder answers two transactions end to end once a CoreServiceStub
 * is attached to ShellCoreBridge. Code 9 takes no arguments and replies with a JSON array of
 * launcher apps, each with a "pkg" field. Code 10 takes a package name and replies with an int 1
 * and then the icon bytes. Each request begins with the interface token, and each reply is read
 * past its exception header (readException rethrows a remote failure) before its payload.
 */
package com.fentedor.plain.parallel

import android.os.IBinder
import android.os.Parcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CoreServiceStub
import unnamed.ShellCoreBridge

@RunWith(RobolectricTestRunner::class)
class CoreBinderTest {
    @Test
    fun appListAndIconComeBackThroughTheCoreBinder() {
        val app = RuntimeEnvironment.getApplication()
        addLauncherActivity(app, "com.fentedor.plain.MainActivity")
        ShellCoreBridge.attach(CoreServiceStub(), IBinder.DeathRecipient {})

        // The launcher activity added above makes the app the first entry of the list.
        val apps = org.json.JSONArray(call(9) { }.readString())
        assertEquals(app.packageName, apps.getJSONObject(0).getString("pkg"))

        val reply = call(10) { it.writeString(app.packageName) }
        assertEquals(1, reply.readInt())
        val png = reply.createByteArray()!!
        // Only the first four bytes are compared, the start of the PNG signature.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.copyOf(4))
    }

    private fun call(code: Int, write: (Parcel) -> Unit): Parcel {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        data.writeInterfaceToken("com.fentedor.plain.shell.ICoreService")
        write(data)
        // The non-null assertion needs attach to have run first, as the test does before any call.
        ShellCoreBridge.binder!!.transact(code, data, reply, 0)
        reply.readException()
        return reply
    }
}
