package unnamed;

/**
 * Read-only frame metadata; ImmutableImageInfo implements it with fixed fields.
 */
public interface ImageInfo {
    /** Returns the tag bundle of the image. */
    TagBundle getTagBundle();

    /** Returns the flash state of the image. */
    int getFlashState();

    /** Returns the timestamp of the image. */
    long getTimestamp();

    /** Returns the rotation degrees of the image. */
    int getRotationDegrees();
}
