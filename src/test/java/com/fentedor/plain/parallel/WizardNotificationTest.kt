package com.fentedor.plain.parallel

import android.app.NotificationManager
import android.content.pm.PackageManager
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plaincast.R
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

/**
 * The wizard's notifications, by clicks: the wireless-debugging step posts the pairing notification
 * (MirrorActionHandler 4), kept while notifications are off; the checklist's notification gate asks for the
 * permission, and its grant (MirrorActionHandler 3) shows the notification that waited.
 */
@RunWith(RobolectricTestRunner::class)
class WizardNotificationTest {
    @After
    fun mirroring() {
        FeatureStore.selected.value = MirrorFeature.MIRRORING
    }

    private val screen get() = ComposeHost.current!!

    private fun click(text: String, route: String) {
        assertTrue(screen.print(), screen.click(text))
        ShadowLooper.idleMainLooper()
        screen.recompose()
        assertTrue(screen.print(), screen.print().startsWith("Screen route=$route"))
    }

    @Test
    fun pairingNotificationWaitsForTheChecklistsGrant() {
        Shizuku.onBinderReceived(null, "com.fentedor.plaincast")
        MirrorConfig.starting.value = false
        runBlocking { OnboardedSetting.write(true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        while (runBlocking { DispatchersHolder.checkPending() } == 0L && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val app = shadowOf(activity.application)
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        app.grantPermissions("android.permission.POST_NOTIFICATIONS")
        notifications.setNotificationsEnabled(false)
        networkUp(activity)

        assertTrue(screen.click(activity.getString(R.string.feature_parallel)))
        click(activity.getString(R.string.start), "ParallelWizardMethodChooser")
        click(activity.getString(R.string.wizard_method_adb), "ParallelWizardDevOptionsGuide")
        assertEquals(0, notifications.allNotifications.size)

        app.denyPermissions("android.permission.POST_NOTIFICATIONS")
        click("Back", "ParallelWizardMethodChooser")
        click(activity.getString(R.string.wizard_method_shizuku), "ParallelWizardShizuku")
        click(activity.getString(R.string.next), "ParallelWizardChecklist")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions.single())
        app.grantPermissions("android.permission.POST_NOTIFICATIONS")
        notifications.setNotificationsEnabled(true)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()

        val posted = notifications.allNotifications.single()
        assertEquals(activity.getString(R.string.pairing_notification_title), shadowOf(posted).contentTitle)
    }
}
