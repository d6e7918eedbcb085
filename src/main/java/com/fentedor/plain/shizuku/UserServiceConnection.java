package com.fentedor.plain.shizuku;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kotlinx.coroutines.CompletableDeferred;

public final class UserServiceConnection implements ServiceConnection {
    /**
     * Must be set before binding. Both callbacks dereference it without a null check.
     */
    public CompletableDeferred deferred;

    public UserServiceConnection(CompletableDeferred deferred) {
        this.deferred = deferred;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ISpawnService asInterface = ISpawnService.Stub.asInterface(binder);
        CompletableDeferred completableDeferred = this.deferred;
        if (asInterface == null) {
            completableDeferred.completeExceptionally(new IllegalStateException("Shizuku user service returned null binder"));
        } else {
            completableDeferred.complete(asInterface);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        // After a successful connect this has no effect, because the deferred is already complete.
        this.deferred.completeExceptionally(new IllegalStateException("Shizuku user service disconnected"));
    }
}
