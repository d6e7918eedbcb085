/*
 * Debug description of a pending request that pairs a bounds supplier with a continuation.
 * toString prints the identity hash in base 16, the context's CoroutineName when present, the
 * result of invoking bounds, and the continuation; with no name and hash 255 it starts
 * Request@ff(currentBounds()=. Both fields must be set or toString throws NullPointerException.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineName;

public final class RequestInfo {
    public BoundsHolder bounds;
    public CancellableContinuationImpl continuation;

    @Override
    public final String toString() {
        CancellableContinuation cancellableContinuation = this.continuation;
        CoroutineName coroutineName = (CoroutineName) cancellableContinuation.getContext().get(CoroutineName.Key);
        String str;
        if (coroutineName != null) {
            str = coroutineName.getName();
        } else {
            str = null;
        }
        int hashCode = hashCode();
        DpUtils.j(16);
        String num = Integer.toString(hashCode, 16);
        num.getClass();
        return "Request@" + num + (str != null ? HashKt.wrap("[", str, "](") : "(") + "currentBounds()=" + this.bounds.invoke() + ", continuation=" + cancellableContinuation + ")";
    }
}
