package com.fentedor.plain.shizuku;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.Unit;

public final class SpawnResultCallback extends ISpawnCallback.Stub {
    public final CompletableDeferred deferred;

    public SpawnResultCallback(CompletableDeferred completableDeferred) {
        this.deferred = completableDeferred;
    }

    // A non-empty message means the spawned command failed.
    @Override // com.fentedor.plain.shizuku.ISpawnCallback
    public final void onFinished(String str) {
        CompletableDeferred completableDeferred = this.deferred;
        // Null counts as success, the same as empty. Only the first completion of the deferred
        // takes effect.
        if (str != null && str.length() != 0) {
            completableDeferred.completeExceptionally(new IllegalStateException(str));
        } else {
            completableDeferred.complete(Unit.INSTANCE);
        }
    }
}
