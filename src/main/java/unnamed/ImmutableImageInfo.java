/*
 * Value holder for image metadata: tag bundle, timestamp, rotation, sensor-to-buffer matrix and
 * flash state. create fills all five fields, then issues a store-store fence before returning, so
 * the writes are ordered before the object is published. equals, hashCode and toString all cover
 * the same five fields.
 */
package unnamed;

import android.graphics.Matrix;

import java.lang.invoke.VarHandle;

public final class ImmutableImageInfo implements ImageInfo {
    public TagBundle tagBundle;
    public long timestamp;
    public int rotationDegrees;
    public Matrix sensorToBufferTransformMatrix;
    public int flashState;

    public static ImmutableImageInfo create(TagBundle tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransformMatrix, int flashState) {
        ImmutableImageInfo immutableimageinfo = new ImmutableImageInfo();
        if (tagBundle != null) {
            immutableimageinfo.tagBundle = tagBundle;
            immutableimageinfo.timestamp = timestamp;
            immutableimageinfo.rotationDegrees = rotationDegrees;
            immutableimageinfo.sensorToBufferTransformMatrix = sensorToBufferTransformMatrix;
            immutableimageinfo.flashState = flashState;
            VarHandle.storeStoreFence();
            return immutableimageinfo;
        }
        // A null tag bundle is reported through throwNullPointer with the message "Null
        // tagBundle", and no fields are set on the new object.
        Scope2.throwNullPointer("Null tagBundle");
        return null;
    }

    @Override
    public final TagBundle getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public final int getFlashState() {
        return this.flashState;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableImageInfo) {
            ImmutableImageInfo other = (ImmutableImageInfo) obj;
            // Two instances are equal only when all five fields match. The tag bundles and
            // matrices are compared with equals, on this object's own non-null values.
            if (tagBundle.equals(other.tagBundle) && timestamp == other.timestamp && rotationDegrees == other.rotationDegrees && sensorToBufferTransformMatrix.equals(other.sensorToBufferTransformMatrix) && flashState == other.flashState) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as h = (h ^ field) * 1000003, and 0xf4243 is that same
        // multiplier. The timestamp contributes its high and low 32 bits XORed together, and
        // flashState is XORed in last without a further multiply.
        int h = (tagBundle.hashCode() ^ 0xf4243) * 1000003;
        long timestamp = this.timestamp;
        int h1 = (((h ^ (int) (timestamp ^ timestamp >>> 32)) * 1000003 ^ rotationDegrees) * 1000003 ^ sensorToBufferTransformMatrix.hashCode()) * 1000003;
        return flashState ^ h1;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("ImmutableImageInfo{tagBundle=").append(tagBundle).append(", timestamp=").append(timestamp)
                .append(", rotationDegrees=").append(rotationDegrees).append(", sensorToBufferTransformMatrix=").append(sensorToBufferTransformMatrix)
                .append(", flashState="), flashState, "}");
    }
}
