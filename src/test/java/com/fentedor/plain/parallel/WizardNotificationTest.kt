/*
 * Drives the parallel wizard by clicks from Main and checks its pairing notification. One test
 * types a code into the posted notification's reply. It then announces, over faked mDNS discovery
 * and resolution, a pairing endpoint on a local socket that drops adb's exchange, and expects the
 * session to fail and Main to show the bad-code message. The other test has notifications
 * disabled, so nothing is posted at the wireless-debugging step, and expects the pairing
 * notification once the checklist's permission request is answered with a grant. Both reset global
 * state before building the activity, since that state outlives each test.
 */
package com.fentedor.plain.parallel

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.content.pm.PackageManager
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plaincast.R
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rikka.shizuku.Shizuku
import unnamed.ComposeHost
import unnamed.DispatchersHolder
import unnamed.FeatureStore
import unnamed.MirrorConfig
import unnamed.OnboardedSetting
import unnamed.ParallelSession
import unnamed.ParallelState

/**
 * The wizard's notifications, by clicks: the wireless-debugging step posts the pairing notification
 * (MirrorActionHandler 4), kept while notifications are off; the checklist's notification gate asks for the
 * permission, and its grant (MirrorActionHandler 3) shows the notification that waited. The pairing notification's
 * reply takes the pairing code, which adb pairs with on the endpoint the phone announces over mDNS.
 */
@RunWith(RobolectricTestRunner::class)
class WizardNotificationTest {
    /**
     * The tests select Parallel apps, and FeatureStore is global, so the feature is set back to
     * mirroring for the tests that follow.
     */
    @After
    fun mirroring() {
        FeatureStore.selected.value = MirrorFeature.MIRRORING
    }

    private val screen get() = ComposeHost.current!!

    /**
     * Clicks [text], runs the main looper's pending work and recomposes, then asserts that the
     * printed tree starts with [route]; a failing check reports the whole tree.
     */
    private fun click(text: String, route: String) {
        assertTrue(screen.print(), screen.click(text))
        ShadowLooper.idleMainLooper()
        screen.recompose()
        assertTrue(screen.print(), screen.print().startsWith("Screen route=$route"))
    }

    private fun until(done: () -> Boolean) = untilOnScreen(done)

    @Test
    fun aWrongPairingCodeTypedInTheNotificationIsShownOnMain() {
        // Shizuku gets a null binder, so Start leads into the wizard rather than activating
        // through Shizuku.
        Shizuku.onBinderReceived(null, "com.fentedor.plaincast")
        MirrorConfig.starting.value = false
        ParallelSession.state.value = ParallelState.IDLE
        runBlocking { OnboardedSetting.write(true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until checkPending reports a non-zero value, the same point the other tests wait
        // for before clicking on Main.
        until { runBlocking { DispatchersHolder.checkPending() } != 0L }
        // The permission is granted up front so the wireless-debugging step can post its pairing
        // notification at once.
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        networkUp(activity)
        assertTrue(screen.click(activity.getString(R.string.feature_parallel)))
        click(activity.getString(R.string.start), "ParallelWizardMethodChooser")
        click(activity.getString(R.string.wizard_method_adb), "ParallelWizardDevOptionsGuide")

        // Wireless debugging's pairing dialog is open: its pairing endpoint listens on this machine and is announced over
        // mDNS. adb refuses the code typed in the reply: the endpoint drops adb's pairing exchange, as a phone does for a
        // wrong code ("Wrong password or connection was dropped").
        // adb's server runs, as on the computer that pairs (its first start can take longer than the app waits for adb).
        ProcessBuilder("adb", "start-server").start().waitFor()
        // Port 0 picks a free port, and the loopback address keeps the endpoint on this machine.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { endpoint ->
            thread { runCatching { endpoint.accept().use { it.getInputStream().read() } } }
            // single() fails the test unless exactly one notification was posted, and the next
            // line fails unless it has exactly one action.
            val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
            val action = posted.actions.single()
            // Builds the reply intent as the system would for "000000" typed into the action's one
            // remote input.
            val typed = Intent().also { RemoteInput.addResultsToIntent(action.remoteInputs, it, Bundle().apply { putCharSequence(action.remoteInputs.single().resultKey, "000000") }) }
            action.actionIntent.send(activity, 0, typed)
            val type = "_adb-tls-pairing._tcp"
            val nsd = shadowOf(activity.getSystemService(NsdManager::class.java))
            val service = NsdServiceInfo().apply {
                serviceName = "adb-plain"
                serviceType = type
            }
            // The app registers its discovery listener asynchronously, so the test waits for it
            // before announcing the service, and waits likewise for the resolve listener.
            until { !nsd.getDiscoveryListeners(type).isNullOrEmpty() }
            nsd.getDiscoveryListeners(type)!!.first().onServiceFound(service)
            until { !nsd.getResolveListeners(service).isNullOrEmpty() }
            @Suppress("DEPRECATION")
            nsd.getResolveListeners(service)!!.first().onServiceResolved(
                NsdServiceInfo().apply {
                    serviceName = "adb-plain"
                    serviceType = type
                    // The resolved host and port point at the local endpoint, so adb's pairing
                    // attempt goes there.
                    host = endpoint.inetAddress
                    port = endpoint.localPort
                },
            )
            // The session reaching FAILED is the app's response to adb refusing the code.
            until { ParallelSession.state.value == ParallelState.FAILED }
        }
        // Two Backs go from the guide through the chooser to Main, where the error must still be
        // shown.
        click("Back", "ParallelWizardMethodChooser")
        click("Back", "Main")
        until { activity.getString(R.string.wizard_err_bad_code) in screen.print() }
    }

    @Test
    fun pairingNotificationWaitsForTheChecklistsGrant() {
        Shizuku.onBinderReceived(null, "com.fentedor.plaincast")
        MirrorConfig.starting.value = false
        runBlocking { OnboardedSetting.write(true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        // Same wait as untilOnScreen, but it only idles the looper, without recomposing.
        while (runBlocking { DispatchersHolder.checkPending() } == 0L && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val app = shadowOf(activity.application)
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        app.grantPermissions("android.permission.POST_NOTIFICATIONS")
        // Permission is granted but notifications are off, so the wireless-debugging step must
        // hold its notification back.
        notifications.setNotificationsEnabled(false)
        networkUp(activity)

        assertTrue(screen.click(activity.getString(R.string.feature_parallel)))
        click(activity.getString(R.string.start), "ParallelWizardMethodChooser")
        click(activity.getString(R.string.wizard_method_adb), "ParallelWizardDevOptionsGuide")
        assertEquals(0, notifications.allNotifications.size)

        // Denied now so that the checklist asks for the permission again.
        app.denyPermissions("android.permission.POST_NOTIFICATIONS")
        click("Back", "ParallelWizardMethodChooser")
        click(activity.getString(R.string.wizard_method_shizuku), "ParallelWizardShizuku")
        click(activity.getString(R.string.next), "ParallelWizardChecklist")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions.single())
        app.grantPermissions("android.permission.POST_NOTIFICATIONS")
        notifications.setNotificationsEnabled(true)
        // Robolectric records the request but does not answer it, so the grant is delivered by
        // hand; the notification held back earlier must then appear.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()

        val posted = notifications.allNotifications.single()
        assertEquals(activity.getString(R.string.pairing_notification_title), shadowOf(posted).contentTitle)
    }
}
