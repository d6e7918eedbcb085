package unnamed;

/** One code found by BarcodeMultiScanner: the text it holds. */
public final class BarcodeHit {
    public String text;
}
