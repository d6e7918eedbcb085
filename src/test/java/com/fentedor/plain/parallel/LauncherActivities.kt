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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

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
