// Stand-in for zxing's com.google.zxing.MultiFormatReader under the name BarcodeReader; hands on to it.
package unnamed;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import java.util.Map;

public final class BarcodeReader {
    private final MultiFormatReader reader = new MultiFormatReader();
    /** The readers chosen by the hints (zxing keeps them inside the MultiFormatReader); null until hints are applied. */
    public Reader readers;

    public void applyHints(Map hints) {
        reader.setHints(hints);
        readers = reader;
    }

    public void reset() {
        reader.reset();
    }

    public DecodeResult decodeBitmap(BinaryImage image) throws DecodeException {
        try {
            return new DecodeResult(reader.decodeWithState(image.toBitmap()));
        } catch (ReaderException e) {
            throw new DecodeException(e);
        }
    }
}
