// Stand-in for kotlinx.serialization's PrimitiveArrayBuilder (build, ensureCapacity, position) under the name PrimitiveBuffer.
package unnamed;

public abstract class PrimitiveBuffer {
    /** The built array, trimmed to the count. */
    public abstract Object getValue();

    public abstract void ensureCapacity(int capacity);

    /** How many elements have been written. */
    public abstract int getCount();
}
