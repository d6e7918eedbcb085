// Stand-in for a binder death recipient switched by kind that captures its target (CapturingHandler): kind 28
// holds the spawn service while its binder is watched and lets it go when the service's process dies.
package unnamed

import android.os.IBinder

class CapturingHandler(@JvmField val kind: Int) : IBinder.DeathRecipient {
    @JvmField var target: Any? = null

    override fun binderDied() {
        target = null
    }
}
