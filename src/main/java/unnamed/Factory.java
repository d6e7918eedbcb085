/*
 * Transformer that loads a Response from its source and wraps it, together with its value, in a
 * ResponseWrapper. The wrapper's total time is the response's start plus its length, converted
 * from milliseconds to nanoseconds. Equality compares source with equals and value by identity.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class Factory implements Transformer {
    public Source3 source;
    public Value2 value;

    @Override
    public final VectorizedSpec transform(Request request) {
        Response response = source.load(request);
        Value2 value = this.value;
        ResponseWrapper result = new ResponseWrapper();
        result.response = response;
        result.value = value;
        int startMillis = response.startMillis();
        // For example, start 200 ms and length 300 ms give 500 ms, stored as 500,000,000 ns.
        result.totalNanos = (response.lengthMillis() + startMillis) * 1000000L;
        result.startNanos = 0L;
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Factory)) {
            Factory other = (Factory) obj;
            boolean equalsSecond;
            if (other.source.equals(this.source) && other.value == this.value) {
                equalsSecond = true;
            } else {
                equalsSecond = false;
            }
            return equalsSecond;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0L) is 0, so the hash reduces to (source * 31 + value) * 31.
        return Long.hashCode(0L) + (this.value.hashCode() + this.source.hashCode() * 31) * 31;
    }
}
