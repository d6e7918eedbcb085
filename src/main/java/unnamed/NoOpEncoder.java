/*
 * Two distinct stateless instances, told apart only by identity.
 */
package unnamed;

public final class NoOpEncoder implements EncoderMarker {
    public static final NoOpEncoder DEFAULT = new NoOpEncoder();
    public static final NoOpEncoder ALTERNATE = new NoOpEncoder();
}
