/*
 * Draws three QR codes side by side on a white 960×360 luminance image and checks that
 * BarcodeMultiScanner finds each one exactly once, with its text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class BarcodeMultiScannerTest {
    @Test
    public void findsEveryQrCodeInOneLuminanceImage() throws Exception {
        String[] texts = {"https://127.0.0.1:8443/a", "second code", "third: 12345"};
        int width = 960;
        int height = 360;
        byte[] pixels = new byte[width * height];
        Arrays.fill(pixels, (byte) 255);
        for (int i = 0; i < texts.length; i++) {
            BitMatrix code = new QRCodeWriter().encode(texts[i], BarcodeFormat.QR_CODE, 250, 250);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        // Each 250-pixel code starts at row 50 and column 40 + 310i, e.g. columns
                        // 350 to 599 for i = 1, which leaves 60 white columns between codes; dark
                        // modules become 0.
                        pixels[(50 + y) * width + 40 + i * 310 + x] = 0;
                    }
                }
            }
        }
        List found = BarcodeMultiScanner.scan(new BarcodeReader(), pixels, width, height);
        HashSet<String> seen = new HashSet<>();
        for (Object hit : found) {
            seen.add(((BarcodeHit) hit).text);
        }
        assertEquals(new HashSet<>(Arrays.asList(texts)), seen);
        // The size check catches a code reported twice, which the set alone would hide.
        assertEquals(texts.length, found.size());
    }
}
