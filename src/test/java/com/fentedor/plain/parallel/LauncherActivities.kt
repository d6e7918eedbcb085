package com.fentedor.plain.parallel

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.os.Process
import org.robolectric.Shadows.shadowOf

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
