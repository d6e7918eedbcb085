package unnamed

import android.content.pm.PackageManager
import rikka.shizuku.Shizuku

object ShizukuState {
    /** Shizuku is running (its binder answers) and has granted this app. */
    fun isReady(): Boolean =
        Shizuku.pingBinder() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED
}
