/*
 * Runs one step of black-frame detection on a shared BlackFrameDetector: modes 0 and 1 just ask it
 * to schedule another check, while any other mode consumes the detector's pending frame. That
 * frame is throttled to one evaluation per second, skipped while the device is locked, decoded as
 * a single H.264 access unit and judged from luma samples. Two black results in a row switch the
 * state to PROTECTED, a non-black result switches it back, and three failed decodes in a row set
 * the detector's stopped flag.
 */
package unnamed;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;

// Modes 0 and 1 schedule the next check. Any other mode decodes the pending
// H.264 frame with MediaCodec and samples its luma plane on a 9x16 grid to
// decide whether it is black; the result drives the NORMAL / PROTECTED state.
public final class BlackFrameTask implements Runnable {
    public final int mode;
    /**
     * Shared with the detector, which holds the pending frame, the timestamp and the counters this
     * task reads and updates.
     */
    public BlackFrameDetector detector;

    public BlackFrameTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                detector.scheduleCheck();
                return;
            case 1:
                detector.scheduleCheck();
                return;
            default:
                // Any other mode: evaluate the pending frame
                BlackFrameDetector det = detector;
                FrameSource data = det.frameSource;
                if (data == null) return;
                // Clearing the slot means each pending frame is evaluated at most once, even when
                // the throttle below drops it.
                det.frameSource = null;

                long now = SystemClock.elapsedRealtime();
                if (det.blackStartTime != 0) {
                    long elapsed = now - det.blackStartTime;
                    // With a previous evaluation at 5000 ms and now at 5600 ms, elapsed is 600, so
                    // the frame is dropped and the timestamp is left unchanged.
                    if (elapsed < 1000) return;
                }
                det.blackStartTime = now;

                if (!det.isDeviceUnlocked()) {
                    // A locked device restarts the black streak, so PROTECTED needs two fresh
                    // black frames after unlocking.
                    det.frameCount = 0;
                    return;
                }

                // Null means "decode failed" — sampleCount tracks consecutive failures
                Boolean result = null;
                MediaCodec decoder = null;
                decode:
                try {
                    byte[] config = (byte[]) data.configData;
                    byte[] frame  = (byte[]) data.frameData;
                    ArrayList<byte[]> csd = BlackFrameDetector.splitNalUnits(config);
                    byte[] sps = null, pps = null;
                    for (byte[] nal : csd) {
                        // The NAL unit type is the low five bits of the first header byte; type 7
                        // is SPS and type 8 is PPS, and only the first of each is kept.
                        int t = nal.length > 0 ? nal[0] & 0x1F : -1;
                        if (t == 7 && sps == null) sps = nal;
                        else if (t == 8 && pps == null) pps = nal;
                    }
                    if (sps == null || pps == null) break decode; // result stays null

                    // Errors from creating or configuring the codec land in the catch below and
                    // count as a failed decode.
                    decoder = MediaCodec.createByCodecName("c2.android.avc.decoder");

                    MediaFormat fmt = MediaFormat.createVideoFormat("video/avc", data.width, data.height);
                    fmt.setByteBuffer("csd-0", ByteBuffer.wrap(ContentColors.prepare(sps)));
                    fmt.setByteBuffer("csd-1", ByteBuffer.wrap(ContentColors.prepare(pps)));
                    decoder.configure(fmt, null, null, 0);
                    decoder.start();

                    // The timeout is in microseconds, so each wait lasts at most 100 ms.
                    int inIdx = decoder.dequeueInputBuffer(100000);
                    if (inIdx < 0) {
                        break decode; // result stays null
                    }
                    ByteBuffer inBuf = decoder.getInputBuffer(inIdx);
                    if (inBuf == null) {
                        break decode; // result stays null
                    }
                    // A frame larger than the input buffer cannot be queued and counts as a
                    // failure.
                    if (inBuf.capacity() < frame.length) {
                        break decode;
                    }
                    inBuf.clear();
                    inBuf.put(frame);
                    decoder.queueInputBuffer(inIdx, 0, frame.length, 0, 0);

                    // The end-of-stream buffer lets the decoder flush the single frame; if no
                    // buffer frees up within 100 ms, decoding goes on without it.
                    int endIdx = decoder.dequeueInputBuffer(100000);
                    if (endIdx >= 0) {
                        decoder.queueInputBuffer(endIdx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    }

                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    long outDeadline = SystemClock.elapsedRealtime() + 500;
                    int outIdx = -1;
                    // Negative indices such as try-again or format-changed keep the loop polling
                    // until about 500 ms have passed.
                    while (SystemClock.elapsedRealtime() < outDeadline) {
                        outIdx = decoder.dequeueOutputBuffer(info, 100000);
                        if (outIdx >= 0) break;
                    }
                    if (outIdx >= 0) {
                        Image image = decoder.getOutputImage(outIdx);
                        try {
                            // No output image leaves the result null
                            if (image != null) {
                                // Sample only the first (luma) plane.
                                boolean black = false;
                                try {
                                    Image.Plane yPlane = image.getPlanes()[0];
                                    ByteBuffer y = yPlane.getBuffer();
                                    int rowStride = yPlane.getRowStride();
                                    int pixStride = yPlane.getPixelStride();
                                    int w = image.getWidth(), h = image.getHeight();
                                    // 9x16 grid over the central area, leaving a 12.5% margin on each side
                                    int left = (int)(w * 0.125f), right = w - left;
                                    int top = (int)(h * 0.125f), bot = h - top;
                                    int dark = 0, total = 0;
                                    for (int row = 0; row < 9; row++) {
                                        // Rows 0 and 8 land on top and bot; in the example, row 4
                                        // is 90 + 540 * 4 / 8 = 360.
                                        int py = top + (bot - top) * row / 8;
                                        for (int col = 0; col < 16; col++) {
                                            int px = left + (right - left) * col / 15;
                                            // The offset uses the plane's strides, since rows can
                                            // be padded beyond the image width.
                                            int idx = py * rowStride + px * pixStride;
                                            // Luma of 16 or below counts as dark.
                                            if ((y.get(idx) & 0xFF) <= 16) dark++;
                                            total++;
                                        }
                                    }
                                    // 144 samples are taken, so at least 142 must be dark: 141/144
                                    // is about 0.979, which is below the threshold.
                                    if ((float) dark / total >= 0.98f) black = true;
                                } catch (Exception ignored) {}
                                result = black;
                            }
                        } finally {
                            if (image != null) image.close();
                            decoder.releaseOutputBuffer(outIdx, false);
                        }
                    }
                    // outIdx < 0 means decode timeout — treat as failure (result stays null)
                } catch (Exception e) {
                    // Any decoder error counts as a failure sample
                    result = null;
                } finally {
                    if (decoder != null) {
                        // Each call is guarded separately so that release still runs when stop
                        // throws.
                        try { decoder.stop(); } catch (Exception ignored) {}
                        try { decoder.release(); } catch (Exception ignored) {}
                    }
                }

                // Failures (null) leave the NORMAL / PROTECTED state untouched.
                if (result == Boolean.TRUE) {
                    det.frameCount++;
                    // The first black result makes frameCount 1 and the second makes it 2, which
                    // switches NORMAL to PROTECTED; the state check limits the record and the log
                    // to one per switch.
                    if (det.state == DetectionState.NORMAL && det.frameCount >= 2) {
                        det.state = DetectionState.PROTECTED;
                        MirrorConfig.instance.record("PROTECTED_CONTENT");
                        String msg = "BlackDetect: PROTECTED_CONTENT (" + det.frameCount + " consecutive black)";
                        Log.d("PlainCast", msg); ErrorLogger.log(msg);
                    }
                } else if (result == Boolean.FALSE) {
                    det.frameCount = 0;
                    if (det.state == DetectionState.PROTECTED) {
                        det.state = DetectionState.NORMAL;
                        MirrorConfig.instance.record("CLEAR");
                        Log.d("PlainCast", "BlackDetect: CLEAR"); ErrorLogger.log("BlackDetect: CLEAR");
                    }
                } else if (result == null) {
                    det.countDown++;
                    // The third failure in a row sets isStopped, and the flag check means this is
                    // logged only once.
                    if (det.countDown >= 3 && !det.isStopped) {
                        det.isStopped = true;
                        String msg = "BlackDetect: decode failed " + det.countDown + "x — detector disabled";
                        Log.e("PlainCast", msg); ErrorLogger.log(msg);
                    }
                }

                if (result != null) {
                    // Any successful decode ends the failure run, and the first one while
                    // isCapturingFrame is false sets that flag and logs the frame size.
                    det.countDown = 0;
                    if (!det.isCapturingFrame) {
                        det.isCapturingFrame = true;
                        String msg = StringConcat.concatInts("BlackDetect: decoder online (", data.width, "x", data.height, ")");
                        Log.d("PlainCast", msg); ErrorLogger.log(msg);
                    }
                }
                return;
        }
    }
}
