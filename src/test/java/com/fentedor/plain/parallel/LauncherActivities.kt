package com.fentedor.plain.parallel

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ComposeHost

/** Lists [activity] of the app as a launcher activity, as the device's launcher would see it. */
fun addLauncherActivity(context: Context, activity: String) {
    val info = ActivityInfo().apply {
        packageName = context.packageName
        name = activity
        applicationInfo = context.applicationInfo
    }
    val internal = LauncherActivityInfoInternal(info, IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())
    val constructor = LauncherActivityInfo::class.java.getDeclaredConstructor(Context::class.java, LauncherActivityInfoInternal::class.java)
    constructor.isAccessible = true
    shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), constructor.newInstance(context, internal))
}

/** The phone is on a network with internet. */
fun networkUp(context: Context) {
    val manager = context.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Runs the main thread (its clock going on as the test's does, so its delays end) and the screen until [done]. */
fun untilOnScreen(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        ComposeHost.current!!.recompose()
        Thread.sleep(10)
    }
    assertTrue(ComposeHost.current!!.print(), done())
}
