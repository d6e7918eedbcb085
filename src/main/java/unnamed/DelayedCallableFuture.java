package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedCallableFuture implements RunnableScheduledFuture {
    public long time;
    public Callable callable;
    public AtomicReference state;
    public SafeFuture delegate;

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), delayed.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public final Object get() {
        return this.delegate.f.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return timeUnit.convert(this.time - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.f.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        FutureCompleter callback = (FutureCompleter) this.state.getAndSet(null);
        if (callback != null) {
            try {
                callback.a(this.callable.call());
            } catch (Exception e) {
                callback.c(e);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.f.get(timeout, timeUnit);
    }
}
