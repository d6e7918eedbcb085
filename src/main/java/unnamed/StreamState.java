/*
 * Mutable per-stream state holding a count, a timestamp, a decoder, a source and a sink.
 */
package unnamed;

public final class StreamState {
   public int count;
   public StreamDecoder decoder;
   public long timestamp;
   public StreamSource source;
   public StreamSink sink;
}
