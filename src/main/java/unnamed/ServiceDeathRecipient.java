/*
 * Binder death callback whose action depends on kind. Kind 0 tears down the ShellCoreBridge
 * connection if the dead binder is still the current service. Kind 1 posts a task for a
 * ServiceConnectionHolder at most once. Any other kind fails a CompletableDeferred with
 * IllegalStateException. Each branch casts the binder field to its own type, so the field must
 * match kind. The CompletableDeferred constructor sets kind 2 and the deferred together.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ServiceDeathRecipient implements IBinder.DeathRecipient {

    public final int kind;

    /**
     * Holds an IBinder, a ServiceConnectionHolder or a CompletableDeferred, depending on kind.
     */
    public Object binder;

    public ServiceDeathRecipient(int kind) {
        this.kind = kind;
    }

    /** The recipient that fails deferred when the binder dies. */
    public ServiceDeathRecipient(CompletableDeferred deferred) {
        this(2);
        this.binder = deferred;
    }

    @Override
    public final void binderDied() {
        switch (kind) {
            case 0: {
                IBinder binder = (IBinder) this.binder;
                synchronized (ShellCoreBridge.lock) {
                    // A recipient attached to an older binder returns here, so it cannot clear a
                    // newer service.
                    if (ShellCoreBridge.service != binder) {
                        return;
                    }
                    ShellCoreBridge.service = null;
                    ShellCoreBridge.coreApi = null;
                    ShellCoreBridge.readyFlow.setValue(Boolean.FALSE);
                    MutableStateFlow stateFlow = ShellCoreBridge.bridgeState;
                    // eventCounter is incremented inside the lock, so each DIED event published to
                    // bridgeState gets the next sequence number.
                    long sequence = ShellCoreBridge.eventCounter + 1L;
                    ShellCoreBridge.eventCounter = sequence;
                    ConnectionState state = ConnectionState.DIED;
                    HeartbeatEvent event = new HeartbeatEvent();
                    event.a = sequence;
                    event.b = state;
                    stateFlow.setValue(event);
                }
                // Logging and the IME restore happen after the lock is released.
                Log.e("PlainCast", "ShellCoreBridge: core died");
                ErrorLogger.e("ShellCoreBridge: core died");
                String pendingText = ShellCoreBridge.watchText;
                if (pendingText != null) {
                    // watchText is cleared before launching, so a later death will not relaunch
                    // the restore with the same text.
                    ShellCoreBridge.watchText = null;
                    IoLauncher.launchIo(new ImeRestoreCoroutine(pendingText, 0));
                }
                return;
            }
            case 1: {
                ServiceConnectionHolder holder = (ServiceConnectionHolder) binder;
                // Only a call that finds holder.c false posts the task; c is set to true first, so
                // later deaths return without posting.
                if (!holder.c) {
                    holder.c = true;
                    Handler handler = ServiceConnectionHolder.d;
                    TaskRunnable task = new TaskRunnable(29);
                    task.target = holder;
                    // Orders the write to task.target before the task is handed to the handler.
                    VarHandle.storeStoreFence();
                    handler.post(task);
                }
                return;
            }
            default: {
                ((CompletableDeferred) binder).completeExceptionally(
                        new IllegalStateException("Shizuku user service died"));
                return;
            }
        }
    }

}
