/*
 * Delegates all density values to delegate and adds a mutex gate. acquire locks the mutex and
 * clears both flags. cancel sets pending and releases the lock. awaitUnlock waits for the lock to
 * be free and reports pending.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class LockingDensity(val delegate: ScreenDensity) : IntDensity, ScreenDensity by delegate {
    var pending: Boolean = false
    var cancelled: Boolean = false
    val mutex: Mutex = Mutex(false)

    fun cancel() {
        pending = true
        // The isLocked check avoids unlocking a free Mutex, which would throw
        // IllegalStateException.
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    suspend fun acquire() {
        mutex.lock()
        this.cancelled = false
        this.pending = false
    }

    suspend fun awaitUnlock(): Boolean {
        // Once either flag is set, it returns at once without touching the mutex.
        if (this.pending || this.cancelled) {
            return pending
        }
        mutex.lock()
        mutex.unlock()
        return pending
    }
}
