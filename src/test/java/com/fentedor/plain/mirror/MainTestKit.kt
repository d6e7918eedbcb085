package com.fentedor.plain.mirror

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.GateSheet
import com.fentedor.plain.enums.MirrorMode
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import unnamed.AppDialogs
import unnamed.ComposeHost
import unnamed.GateStateHolder
import unnamed.MirrorConfig
import unnamed.MirrorState
import unnamed.OnboardedSetting
import unnamed.VpnState

/** The app as it opens once onboarding is done: MainActivity on the Main screen, with no start left by an earlier test. */
fun openMain(): ActivityController<MainActivity> {
    MirrorConfig.starting.value = false
    MirrorConfig.errorMessage.value = ""
    GateStateHolder.sheet.value = GateSheet.NONE
    MirrorState.mode.value = MirrorMode.STANDARD
    VpnState.isRunning.value = false
    AppDialogs.shown.value = null
    runBlocking { OnboardedSetting.write(true) }
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** Clicks the node showing [text] on the composed screen, then runs what the click left for the main thread. */
fun clickOn(text: String) {
    val screen = ComposeHost.current!!
    check(screen.click(text)) { "nothing to click as \"$text\" in\n" + screen.print() }
    ShadowLooper.idleMainLooper()
}

/** Waits up to 20 s for [condition], running the main thread's work meanwhile. */
fun awaitOnMain(condition: () -> Boolean) = awaitTrue {
    ShadowLooper.idleMainLooper()
    condition()
}

/** Answers the activity's last permission request as the system's dialog does; returns the permission asked for. */
fun answerPermission(activity: MainActivity, granted: Boolean): String {
    val request = shadowOf(activity).lastRequestedPermission
    if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    ShadowLooper.idleMainLooper()
    return request.requestedPermissions.single()
}

/** Presses Start with notifications allowed (and, in Tesla mode, the VPN already allowed); returns the capture consent asked for. */
fun startToConsent(activity: MainActivity): Intent {
    shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
    clickOn(activity.getString(com.fentedor.plaincast.R.string.start))
    return shadowOf(activity).nextStartedActivityForResult.intent
}

/** Runs the [service] that the app asked to start, as the system would run it. */
fun <T : Service> runStarted(service: Class<T>): ServiceController<T> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val intent = generateSequence { app.nextStartedService }.first { it.component!!.className == service.name }
    return Robolectric.buildService(service, intent).create().startCommand(0, 1)
}
