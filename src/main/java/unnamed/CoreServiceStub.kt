/*
 * A Binder that the shell core exposes to the app. onTransact checks the caller's interface token,
 * then picks a handler by transaction code and writes the result into the reply parcel. The app
 * list and icon handlers read the current user's launcher activities through LauncherAppsProvider.
 * Unknown codes go to Binder's default handling.
 */
package unnamed

import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Parcel
import android.os.Process
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/**
 * The shell core's ICoreService binder. Transaction 9 answers the launcher apps as JSON
 * ([{"pkg","label"}]), 10 a package's icon as PNG (an int 1 before the bytes, 0 when there is none),
 * 17 shuts the core down (TaskRunnable 28) after the reply: displays released, launched apps killed, process ended.
 */
class CoreServiceStub : Binder() {
    val displayHub = DisplayHub()

    val keeper: DisplayKeeper
        get() = ParallelActivator.keeper

    val handle = EncoderHolder()

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            TX_APP_LIST -> {
                // enforceInterface throws SecurityException when the caller's token is not
                // DESCRIPTOR, so such a call never reaches appList.
                data.enforceInterface(DESCRIPTOR)
                val json = appList()
                reply!!.writeNoException()
                reply.writeString(json)
                return true
            }
            TX_APP_ICON -> {
                data.enforceInterface(DESCRIPTOR)
                val icon = appIcon(data.readString())
                reply!!.writeNoException()
                // The leading int tells the reader whether a byte array follows, so a missing
                // package or icon reads back as 0 with nothing after it.
                if (icon != null) {
                    reply.writeInt(1)
                    reply.writeByteArray(icon)
                } else {
                    reply.writeInt(0)
                }
                return true
            }
            TX_SHUTDOWN -> {
                data.enforceInterface(DESCRIPTOR)
                reply?.writeNoException()
                // Shutdown runs on its own thread so onTransact can return and the reply can reach
                // the caller before the core winds down.
                Thread(TaskRunnable(28).also { it.target = this }, "core-shutdown").start()
                return true
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
    }

    private fun appList(): String {
        val apps = JSONArray()
        // With no LauncherApps the answer is "[]" rather than an error.
        val launcherApps: LauncherApps = LauncherAppsProvider.getLauncherApps() ?: return apps.toString()
        for (info in launcherApps.getActivityList(null, Process.myUserHandle())) {
            apps.put(JSONObject().put("pkg", info.componentName.packageName).put("label", info.label?.toString() ?: ""))
        }
        return apps.toString()
    }

    private fun appIcon(pkg: String?): ByteArray? {
        if (pkg == null) return null
        // Only the first launcher activity found for the package gives the icon.
        val info = LauncherAppsProvider.getLauncherApps()?.getActivityList(pkg, Process.myUserHandle())?.firstOrNull() ?: return null
        val drawable = info.getIcon(0) ?: return null
        // A drawable with no intrinsic size reports -1, so it falls back to ICON_SIZE; a colour
        // drawable, for example, becomes a 96×96 bitmap.
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: ICON_SIZE
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: ICON_SIZE
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        val png = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)
        return png.toByteArray()
    }

    companion object {
        const val DESCRIPTOR = "com.fentedor.plain.shell.ICoreService"
        const val TX_APP_LIST = 9
        const val TX_APP_ICON = 10
        const val TX_SHUTDOWN = 17
        private const val ICON_SIZE = 96
    }
}
