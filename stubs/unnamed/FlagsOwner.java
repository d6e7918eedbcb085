// Stand-in for kotlin-metadata's flag-carrying nodes (KmClass, KmFunction … with their internal flags) under the name FlagsOwner.
package unnamed;

public class FlagsOwner {
    public int flags;
}
