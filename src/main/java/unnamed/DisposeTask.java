/*
 * A single Disposable type whose tag picks one cleanup action, applied to the untyped fields first
 * and second after casting them to the types that action expects. The actions clear a scope's
 * store or close its registered resources, remove an observer, callback, listener or queued task
 * from its owner, clear an active item, flush a pending timestamp, or detach inset listeners from
 * a view. Tags 13 and above, and negative tags, all take the view path. Any throwable from an
 * action, checked or not, leaves dispose unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class DisposeTask implements Disposable {
    /**
     * The owner or receiver of the cleanup; which cast applies depends on tag.
     */
    public Object first;
    /**
     * The item the cleanup acts on, such as the listener to remove. Only tag 7 tolerates null
     * here.
     */
    public Object second;
    public final int tag;

    public DisposeTask(int tag) {
        this.tag = tag;
    }

    @Override
    public final void dispose() {
        try {
            switch (this.tag) {
                case 0:
                    {
                        ClearRequest request = (ClearRequest) this.first;
                        ScopeEntry entry = (ScopeEntry) this.second;
                        // The test reads the request's store but clears the entry's store. A
                        // request that has a store takes this branch even if it also has a
                        // registry.
                        if (request.store != null) {
                            entry.store.clear();
                        } else {
                            if (request.registry != null) {
                                ResourceRegistry registry = entry.registry;
                                ArrayList entries = registry.entries;
                                CopyOnWriteArrayList closeables = registry.closeables;
                                // Closeables are handled before registry entries. The
                                // copy-on-write list's iterator walks a snapshot, so additions
                                // during the loop are not visited.
                                Iterator iterator = closeables.iterator();
                                while (iterator.hasNext()) {
                                    Object closeable = iterator.next();
                                    // AutoCloseable is tested first, so any object implementing it
                                    // is closed through close() even if it is also an executor.
                                    if (closeable instanceof AutoCloseable) {
                                        ((AutoCloseable) closeable).close();
                                        continue;
                                    }
                                    // Any other object type calls unsupportedResource and then
                                    // returns, leaving later closeables and both lists as they
                                    // are.
                                    if (!(closeable instanceof ExecutorService)) {
                                        ResourceErrors.unsupportedResource();
                                        return;
                                    }
                                    ExecutorService service = (ExecutorService) closeable;
                                    // The shared common pool is never shut down.
                                    if (service == ForkJoinPool.commonPool()) {
                                        continue;
                                    }
                                    boolean terminated = service.isTerminated();
                                    if (!terminated) {
                                        service.shutdown();
                                        boolean interrupted = false;
                                        // Keeps waiting after an interrupt, then restores the interrupt flag.
                                        while (!terminated) {
                                            try {
                                                // Each wait is capped at one day and repeats until
                                                // the executor terminates. The first interrupt also
                                                // calls shutdownNow; later interrupts only restart
                                                // the wait.
                                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                            } catch (InterruptedException e) {
                                                if (!interrupted) {
                                                    service.shutdownNow();
                                                    interrupted = true;
                                                }
                                            }
                                        }
                                        if (interrupted) {
                                            Thread.currentThread().interrupt();
                                        }
                                    }
                                }
                                // The lists are cleared only after every resource is handled, so a
                                // close() that throws leaves them intact.
                                closeables.clear();
                                for (RegistryEntry registryEntry : (ArrayList<RegistryEntry>) entries) {
                                    registryEntry.clear();
                                }
                                entries.clear();
                                return;
                            }
                            // Reached when the request has neither a store nor a registry.
                            Errors.fail("Unreachable");
                        }
                        return;
                    }
                // Stops the listener from observing the back-stack entry's lifecycle.
                case 1:
                    ((BackStackEntry) this.first).lifecycle.removeObserver((LifecycleListener) this.second);
                    return;
                case 2:
                    {
                        CallbackRegistry registry = (CallbackRegistry) this.first;
                        RegisteredCallback callback = (RegisteredCallback) this.second;
                        registry.callbacks.remove(callback);
                        return;
                    }
                case 3:
                    ((ObserverHost) this.first).observers.remove(this.second);
                    return;
                case 4:
                    // Marks the transition of every back-stack entry currently in the holder's
                    // list as done through the host.
                    for (BackStackEntry entry : (List<BackStackEntry>) ((BooleanStateHolder) this.first).getValue()) {
                        ((EntryHost) this.second).transitions().markDone(entry);
                    }
                    return;
                // Unregisters the settings observer from the context's content resolver.
                case 5:
                    ((Context) this.first).getContentResolver().unregisterContentObserver((SettingsObserver) this.second);
                    return;
                case 6:
                    {
                        ActiveItemHolder holder = (ActiveItemHolder) this.first;
                        // The identity check keeps a stale dispose from clearing an item that
                        // replaced it. The field and the observable state are reset together.
                        if (holder.active == (ActiveItem) this.second) {
                            holder.active = null;
                            holder.activeState.setValue(null);
                        }
                        return;
                    }
                case 7:
                    {
                        MutableStateHolder holder = (MutableStateHolder) this.first;
                        // A pending timestamp is emitted once, wrapped in NonNullTime, and then
                        // cleared, so a second dispose emits nothing. With no flow holder the
                        // timestamp is dropped but still cleared.
                        TimeStamp timeStamp = (TimeStamp) holder.getValue();
                        if (timeStamp != null) {
                            NonNullTime nonNullTime = new NonNullTime(timeStamp);
                            FlowHolder flowHolder = (FlowHolder) this.second;
                            if (flowHolder != null) {
                                flowHolder.emit(nonNullTime);
                            }
                            holder.setValue(null);
                        }
                        return;
                    }
                case 8:
                    {
                        ((CallbackHolder) this.first).callbacks.remove((UnaryFunction) this.second);
                        return;
                    }
                case 9:
                    {
                        ListenerHub hub = (ListenerHub) this.first;
                        ListenerHub child = (ListenerHub) this.second;
                        hub.childHubs.remove(child);
                        return;
                    }
                case 10:
                    {
                        ListenerHub hub = (ListenerHub) this.first;
                        SessionSource source = (SessionSource) this.second;
                        // Removes the ref of the session the source holds at dispose time. With no
                        // current session nothing is removed.
                        SessionInfo info = (SessionInfo) source.session.getValue();
                        if (info != null) {
                            SessionRef ref = info.ref;
                            hub.sessionRefs.remove(ref);
                        }
                        return;
                    }
                case 11:
                    {
                        ListenerHub hub = (ListenerHub) this.first;
                        SessionRef ref = (SessionRef) this.second;
                        hub.sessionRefs.remove(ref);
                        return;
                    }
                case 12:
                    ((TaskQueue) this.first).remove((QueuedTask) this.second);
                    return;
                default:
                    {
                        ViewHolderState state = (ViewHolderState) this.first;
                        View view = (View) this.second;
                        // Several users share one view's state. Only the dispose that brings
                        // activeCount to zero removes the insets listener, the animation callback
                        // and the attach listener.
                        if (--state.activeCount == 0) {
                            int insetsDefault = InsetsConstants.DEFAULT;
                            InsetsListenerHelper.clearListener(view, null);
                            view.setWindowInsetsAnimationCallback(null);
                            view.removeOnAttachStateChangeListener(state.attachListener);
                        }
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // rethrow always throws; the outer throw only lets this statement end the method.
            throw rethrow(throwable);
        }
    }

    // Lets checked exceptions from close() pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no cast check occurs and the same throwable
        // object, with its stack trace, propagates.
        throw (T) thrown;
    }
}
