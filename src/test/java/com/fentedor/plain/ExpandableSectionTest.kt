package com.fentedor.plain

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import rikka.shizuku.Shizuku
import unnamed.ActivationState
import unnamed.ActivationStatus
import unnamed.ComposeHost
import unnamed.MirrorConfig
import unnamed.OnboardedSetting

/**
 * The wizard's video section, reached from Main the way a person does (Parallel apps, Start, then the
 * Shizuku method): its header opens the video panel and closes it again.
 */
@RunWith(RobolectricTestRunner::class)
class ExpandableSectionTest {
    private fun screen(): String = ComposeHost.current!!.print()

    private fun click(text: String) {
        assertTrue(screen(), ComposeHost.current!!.click(text))
        shadowOf(Looper.getMainLooper()).idle()
        ComposeHost.current!!.recompose()
    }

    @Test
    fun videoHeaderShowsAndHidesThePanel() {
        runBlocking { OnboardedSetting.write(true) }
        // The phone is online: parallel apps start only with a network.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Shizuku not running, parallel apps never activated and no start under way (the app's state is global).
        Shizuku.onBinderReceived(null, RuntimeEnvironment.getApplication().packageName)
        ActivationState.status.value = ActivationStatus.NOT_ACTIVATED
        MirrorConfig.starting.value = false
        Robolectric.buildActivity(MainActivity::class.java).setup()
        click("Parallel apps")
        click("Start")
        click("Shizuku")
        val collapsed = screen()
        assertTrue(collapsed, collapsed.contains("\"Show video\""))
        assertFalse(collapsed, collapsed.contains("About phone"))

        // The panel shows the tutorial's preview of the phone's settings.
        click("Show video")
        val open = screen()
        assertTrue(open, open.contains("\"Hide video\"") && open.contains("Text \"About phone\""))

        click("Hide video")
        val closed = screen()
        assertTrue(closed, closed.contains("\"Show video\""))
        assertFalse(closed, closed.contains("About phone"))
    }
}
