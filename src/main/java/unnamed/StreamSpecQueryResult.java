/*
 * Mutable result pairing a stream-spec map with the highest supported frame rate; equality and
 * hashing use both fields, with the maps compared through BorderColorFactories.u.
 */
package unnamed;

import java.util.Map;

public final class StreamSpecQueryResult {
    public int maxSupportedFrameRate;
    public Map streamSpecs;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamSpecQueryResult)) {
            return false;
        }
        StreamSpecQueryResult streamSpecQueryResult = (StreamSpecQueryResult) obj;
        if (!BorderColorFactories.u(this.streamSpecs, streamSpecQueryResult.streamSpecs)) {
            return false;
        }
        return this.maxSupportedFrameRate == streamSpecQueryResult.maxSupportedFrameRate;
    }

    @Override
    public final int hashCode() {
        // 31 times the map hash plus the frame rate; a null streamSpecs throws
        // NullPointerException here.
        return Integer.hashCode(this.maxSupportedFrameRate) + (this.streamSpecs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashKt.appendInt(new StringBuilder("StreamSpecQueryResult(streamSpecs=").append(this.streamSpecs).append(", maxSupportedFrameRate="), this.maxSupportedFrameRate, ')');
    }
}
