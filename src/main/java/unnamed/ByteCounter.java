/*
 * Counts bytes written without storing them; each write overload adds to the public count field.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCounter extends OutputStream {
  public ByteCounter() {
  }

  public long count;

  @Override
  public void write(int b) {
    count++;
  }

  @Override
  public void write(byte[] b, int off, int len) {
    // Rejects bad ranges before counting; the off + len < 0 test catches int overflow.
    if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }

    count += len;
  }

  @Override
  public void write(byte[] b) {
    count += b.length;
  }
}
