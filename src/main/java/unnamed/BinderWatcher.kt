package unnamed

import android.os.IBinder

/** The activity-side helper that ScreenCaptureController keeps; it calls nothing on it. */
class BinderWatcher {
    companion object {
        /** Has the handler told when the binder's process dies. */
        @JvmStatic
        fun watch(binder: IBinder, handler: IBinder.DeathRecipient) {
            binder.linkToDeath(handler, 0)
        }
    }

    /** The activity it works for (MainActivity). */
    @JvmField var activity: Any? = null

    /** The activity-result launcher that opens system screens for the activity. */
    @JvmField var launcher: Any? = null
}
