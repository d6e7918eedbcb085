/*
 * Process-wide screen-mirroring encoder settings kept in volatile static fields, plus helpers that
 * derive bitrate, video size and DPI from them. setMode writes a preset into maxDimension and the
 * two bitrates, and getBitrate, getVideoSize and adjustSize read those fields on each call.
 * adjustSize starts from getVideoSize's result and fits it to a target aspect ratio.
 */
package unnamed;

import com.fentedor.plain.enums.ScreenMirrorMode;
import kotlin.Pair;

public abstract class ScreenMirrorSettings {

    public static volatile ScreenMirrorMode mode = ScreenMirrorMode.HD;
    public static volatile int maxDimension = 1600;
    public static volatile int lowBitrate = 6_000_000;
    public static volatile int highBitrate = 8_000_000;
    /**
     * Read by getBitrate to pick a quality factor; higher results from RangeUtils.q(revision, 0,
     * 4) give lower bitrates.
     */
    public static volatile int revision;

    public static void setMode(ScreenMirrorMode next) {
        // mode is assigned before the switch, so even the default branch leaves mode holding next.
        mode = next;
        switch (next) {
            case LOW -> {
                maxDimension = 720;
                lowBitrate = 2_000_000;
                highBitrate = 3_000_000;
            }
            case SMOOTH -> {
                maxDimension = 1080;
                lowBitrate = 4_000_000;
                highBitrate = 5_000_000;
            }
            case HD -> {
                maxDimension = 1600;
                lowBitrate = 6_000_000;
                highBitrate = 8_000_000;
            }
            // Any other mode keeps the previous size and bitrates and calls t0.a().
            default -> t0.a();
        }
    }

    public static int getBitrate(int width, int height, ContentKind kind) {
        int low = lowBitrate;
        int high = highBitrate;
        // A frame whose longer side exceeds 1280 uses highBitrate; a side of exactly 1280 still
        // uses lowBitrate.
        int base = Math.max(width, height) > 1280 ? high : low;
        // Results 0 to 3 from RangeUtils.q map to their listed factors, and any other result gives
        // 0.32.
        float quality = switch (RangeUtils.q(revision, 0, 4)) {
            case 0 -> 1.00f;
            case 1 -> 0.75f;
            case 2 -> 0.56f;
            case 3 -> 0.42f;
            default -> 0.32f;
        };
        float contentWeight = kind == ContentKind.MOTION ? 1.00f : 0.50f;
        // Example under HD: 1920x1080, MOTION, with q returning 1 gives 8,000,000 * 1.0 * 0.75 =
        // 6,000,000. Under LOW, 1280x720, another kind, with q returning 4 gives 2,000,000 * 0.5 *
        // 0.32 = 320,000.
        int bitrate = (int) (base * contentWeight * quality);
        // never go below the minimum bitrate
        if (bitrate < 250000) {
            return 250000;
        }
        return bitrate;
    }

    public static Pair<Integer, Integer> getVideoSize(int rectWidth, float density, int rectHeight) {
        // The factor from RangeUtils.p(density, 1.0f, 3.0f) multiplies both sides equally, so the
        // aspect ratio is kept.
        float widthFactor = RangeUtils.p(density, 1.0f, 3.0f);
        // Zero or negative sizes are treated as 1.
        int w = Math.max(1, rectWidth);
        int h = Math.max(1, rectHeight);
        float adjustedWidth = w * widthFactor;
        float adjustedHeight = h * widthFactor;

        int minEdge = 320;
        float shortest = Math.min(adjustedWidth, adjustedHeight);
        // Scales both sides so the short side reaches 320. The long side is then limited to
        // maxDimension, which can push the short side back under 320. Example with factor 2:
        // 100x200 becomes 200x400, then 320x640.
        if (shortest < minEdge) {
            float needScale = minEdge / shortest;
            adjustedWidth *= needScale;
            adjustedHeight *= needScale;
        }

        float longest = Math.max(adjustedWidth, adjustedHeight);
        if (longest > maxDimension) {
            float shrink = maxDimension / longest;
            adjustedWidth *= shrink;
            adjustedHeight *= shrink;
        }

        // & 0xFFFE clears the lowest bit so each side is even (641 becomes 640). The result then
        // goes through RangeUtils.q with 320 and maxDimension.
        int finalW = RangeUtils.q(((int) adjustedWidth) & 0xFFFE, minEdge, maxDimension);
        int finalH = RangeUtils.q(((int) adjustedHeight) & 0xFFFE, minEdge, maxDimension);
        return new Pair<>(finalW, finalH);
    }

    public static int getDpi(int rectWidth, int rectHeight) {
        int captureWidth = AppUiHelpers.pendingCount;
        int captureHeight = AppUiHelpers.sessionVersion;
        // AppUiHelpers.pendingCount and sessionVersion serve as capture width and height; if
        // either is zero or negative, 160 is returned.
        if (captureWidth <= 0 || captureHeight <= 0) {
            return 160;
        }

        // Example: rect 1080x2400 with capture values 1440 and 560 gives a ratio of 0.75 and a
        // predicted DPI of 420, which then goes through RangeUtils.q with 120 and 640.
        float ratio = (float) Math.min(rectWidth, rectHeight) / captureWidth;
        int predictedDpi = (int) (captureHeight * ratio);
        return RangeUtils.q(predictedDpi, 120, 640);
    }

    /**
     * Shrinks the getVideoSize result to the aspect ratio of navigatorSize without growing either
     * side. A null navigatorSize, or one with a side of zero or less, returns the base size
     * unchanged.
     */
    public static Pair<Integer, Integer> adjustSize(int wantedWidth, int wantedHeight, float density, boolean snapTargetToCandidate, Pair<Integer, Integer> navigatorSize) {
        if (navigatorSize == null) {
            return getVideoSize(wantedWidth, density, wantedHeight);
        }

        Pair<Integer, Integer> base = getVideoSize(wantedWidth, density, wantedHeight);
        int width = base.getFirst();
        int height = base.getSecond();
        int targetW = navigatorSize.getFirst();
        int targetH = navigatorSize.getSecond();
        if (targetW <= 0 || targetH <= 0) {
            return new Pair<>(width, height);
        }

        // When snapTargetToCandidate is true, the ratio is height/width instead of width/height.
        // Example: base 1600x1600 with target 1920x1080 unswapped gives a ratio of 1.778, so
        // fitWidth = min(1600, 2844) = 1600 and fitHeight = min(1600, 900) = 900.
        float targetRatio = snapTargetToCandidate ? (float) targetH / targetW : (float) targetW / targetH;
        float fitWidth = Math.min((float) width, (float) height * targetRatio);
        float fitHeight = Math.min((float) height, (float) width / targetRatio);
        // Each side is halved, passed through MathUtils.H and doubled, then limited by
        // RangeUtils.q with 320 and maxDimension.
        int roundedWidth = MathUtils.H(fitWidth / 2.0f) * 2;
        int roundedHeight = MathUtils.H(fitHeight / 2.0f) * 2;
        int clampedWidth = RangeUtils.q(roundedWidth, 320, maxDimension);
        int clampedHeight = RangeUtils.q(roundedHeight, 320, maxDimension);
        return new Pair<>(clampedWidth, clampedHeight);
    }

}
