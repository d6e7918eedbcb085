/*
 * Finds up to four distinct barcodes in an 8-bit greyscale frame by decoding it several times.
 * scan runs a fixed fallback sequence and hands each image to decodeInto. decodeInto runs the
 * reader, records each new text as a BarcodeHit in the shared list, and paints each located code
 * grey so the next attempt can reach a different one. One list is shared by every pass, so the
 * four-entry cap covers the whole scan. Masking and inversion change both the caller's pixel array
 * and the half-size copy in place.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class BarcodeMultiScanner {
    public static final List FORMATS = Extensions.listOf(new CodeFormat[] {CodeFormat.QR_CODE, CodeFormat.DATA_MATRIX, CodeFormat.AZTEC,
            CodeFormat.CODE_128, CodeFormat.CODE_39, CodeFormat.EAN_13, CodeFormat.EAN_8, CodeFormat.UPC_A, CodeFormat.UPC_E,
            CodeFormat.ITF, CodeFormat.CODABAR});

    // Tries the full frame, then a half-size copy, then both again with inverted luminance.
    public static List scan(BarcodeReader reader, byte[] pixels, int width, int height) {
        // Non-positive sizes and buffers shorter than width*height get the shared empty list. A
        // longer buffer is accepted: the downscale reads only its first width*height bytes, but
        // inversion flips every byte.
        if (width > 0 && height > 0 && pixels.length >= width * height) {
            ArrayList list = new ArrayList<>(2);
            decodeInto(reader, pixels, width, height, list);
            int halfWidth;
            int halfHeight;
            byte[] half;
            // The half-size pass runs only when nothing was found and the shorter side is at least
            // 320, so the copy is at least 160 pixels on its shorter side.
            if (list.isEmpty() && Math.min(width, height) >= 320) {
                halfWidth = width / 2;
                halfHeight = height / 2;
                // Odd sizes lose their last row or column: a 641x480 frame gives a 320x240 copy
                // built from columns 0 through 639.
                half = new byte[halfWidth * halfHeight];
                for (int y = 0; y < halfHeight; y++) {
                    int row = y * 2;
                    int nextRow = Math.min(height - 1, row + 1);
                    for (int x = 0; x < halfWidth; x++) {
                        int column = x * 2;
                        int nextColumn = Math.min(width - 1, column + 1);
                        int rowStart = row * width;
                        int topLeft = pixels[rowStart + column] & 0xff;
                        int topRight = pixels[rowStart + nextColumn] & 0xff;
                        int nextRowStart = nextRow * width;
                        // Each output byte is the truncated mean of a 2x2 block; for example 10,
                        // 20, 30 and 41 sum to 101 and give 25.
                        half[y * halfWidth + x] = (byte) ((topLeft + topRight + (pixels[nextRowStart + column] & 0xff)
                                + (pixels[nextRowStart + nextColumn] & 0xff)) / 4);
                    }
                }
                decodeInto(reader, half, halfWidth, halfHeight, list);
            } else {
                // half stays null here, so the inverted pass below skips its half-size retry.
                half = null;
                halfWidth = 0;
                halfHeight = 0;
            }
            // Inverting each byte (255 minus the value, so 200 becomes 55) lets light-on-dark
            // codes decode. The caller's array is flipped in place and stays inverted after
            // return.
            if (list.isEmpty()) {
                int length = pixels.length;
                for (int i = 0; i < length; i++) {
                    pixels[i] = (byte) (255 - (pixels[i] & 0xff));
                }
                decodeInto(reader, pixels, width, height, list);
                // The half copy, if one was made, is inverted on its own and tried last.
                if (list.isEmpty() && half != null) {
                    int halfLength = half.length;
                    for (int i = 0; i < halfLength; i++) {
                        half[i] = (byte) (255 - (half[i] & 0xff));
                    }
                    decodeInto(reader, half, halfWidth, halfHeight, list);
                }
            }
            // On this path the result is a new ArrayList, possibly empty, not the shared empty
            // list returned for bad input.
            return list;
        }
        return EmptyValues.LIST;
    }

    // Decodes up to four codes; each found code is covered with grey so the next pass can find another.
    public static void decodeInto(BarcodeReader reader, byte[] pixels, int width, int height, ArrayList list) {
        // The loop stops at four entries in list, a count that includes hits from earlier calls,
        // or after eight attempts. Decoding a text that is already known still uses up an attempt.
        int attempts = 0;
        while (list.size() < 4 && attempts < 8) {
            attempts++;
            // A fresh request, binarizer and image are built on every attempt, so the reader sees
            // the pixels as masked by the previous attempt. The fences order each object's field
            // writes before it is handed on.
            DecodeRequest request = new DecodeRequest(2);
            request.width = width;
            request.height = height;
            request.pixels = pixels;
            request.dataWidth = width;
            request.dataHeight = height;
            VarHandle.storeStoreFence();
            // reset clears reader state left by the previous attempt. Hints are applied only while
            // the reader has no sub-readers yet.
            reader.reset();
            DecodeResult result = null;
            try {
                HistogramBinarizer binarizer = new HistogramBinarizer(0);
                binarizer.source = request;
                binarizer.luminances = HistogramBinarizer.EMPTY;
                binarizer.buckets = new int[32];
                VarHandle.storeStoreFence();
                BinaryImage image = new BinaryImage(4);
                image.binarizer = binarizer;
                VarHandle.storeStoreFence();
                if (reader.readers == null) {
                    reader.applyHints(null);
                }
                result = reader.decodeBitmap(image);
            } catch (DecodeException e) {
                // No code found in this pass.
            }
            // A failed decode ends the whole loop, not just this attempt.
            if (result == null) {
                break;
            }
            String text = result.text;
            FoundPoint[] points = result.points;
            // Without located points nothing can be masked, and a retry would decode the same code
            // again, so the text is added if new and the loop ends.
            if (points == null || points.length == 0) {
                boolean known = false;
                for (Object item : list) {
                    known |= ObjectEquality.equal(((BarcodeHit) item).text, text);
                }
                if (!known) {
                    BarcodeHit hit = new BarcodeHit();
                    hit.text = text;
                    VarHandle.storeStoreFence();
                    list.add(hit);
                }
                break;
            }
            // Duplicates are decided by text equality. A repeated text is not added again, but its
            // area is still masked below.
            boolean seen = false;
            for (Object item : list) {
                if (ObjectEquality.equal(((BarcodeHit) item).text, text)) {
                    seen = true;
                    break;
                }
            }
            if (!seen) {
                BarcodeHit hit = new BarcodeHit();
                hit.text = text;
                VarHandle.storeStoreFence();
                list.add(hit);
            }
            // Bounding box of the located points, with coordinates truncated to whole pixels.
            int minX = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int maxY = Integer.MIN_VALUE;
            int minY = Integer.MAX_VALUE;
            for (FoundPoint point : points) {
                int x = (int) point.x;
                int y = (int) point.y;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
            }
            // The margin is 30% of the box's extent, with a floor of 24 pixels. For x from 100 to
            // 200 the margin is 30, so columns 70 through 230 are masked. For an extent of 50 the
            // computed 15 is raised to 24. Edges are then clamped to the image.
            int marginX = Math.max(24, (maxX - minX) * 3 / 10);
            int marginY = Math.max(24, (maxY - minY) * 3 / 10);
            int left = Math.max(0, minX - marginX);
            int right = Math.min(width - 1, maxX + marginX);
            int top = Math.max(0, minY - marginY);
            int bottom = Math.min(height - 1, maxY + marginY);
            // Fills rows top to bottom and columns left to right, both inclusive, with mid-grey
            // 127. If the clamped box is empty in either axis nothing is written.
            if (top <= bottom) {
                while (true) {
                    int rowStart = top * width;
                    if (left <= right) {
                        int column = left;
                        while (true) {
                            pixels[rowStart + column] = 127;
                            if (column == right) {
                                break;
                            }
                            column++;
                        }
                    }
                    if (top == bottom) {
                        break;
                    }
                    top++;
                }
            }
        }
    }
}
