/*
 * Value pair of a vector source and config flags. Two entries are equal when both fields match,
 * and the hash is 31 times the vector's hash plus the flags, so hash 2 with flags 5 gives 67.
 */
package unnamed;

public final class ImageVectorEntry {
    public VectorSource imageVector;
    public int configFlags;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageVectorEntry)) {
            return false;
        }
        ImageVectorEntry imageVectorEntry = (ImageVectorEntry) obj;
        return this.imageVector.equals(imageVectorEntry.imageVector) && this.configFlags == imageVectorEntry.configFlags;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    @Override
    public final String toString() {
        VectorSource vectorSource = this.imageVector;
        int i = this.configFlags;
        return "ImageVectorEntry(imageVector=" + vectorSource + ", configFlags=" + i + ")";
    }
}
