/*
 * Packs 29 unrelated one-argument callbacks into one UnaryFunction class: the constructor fixes
 * caseId, and invoke switches on it to pick a branch. Each branch casts the shared target field
 * and the single argument to the types it needs. The branches fill serialization descriptors, draw
 * icons and grids on a DrawingScope, seek playback, publish screen-mirror codec configuration,
 * feed queues and channels, complete deferreds, shut down a recomposer, consume scroll deltas and
 * copy layer properties. Callers must assign target before invoke runs, because most branches
 * dereference it at once. Any caseId outside 0 to 28 falls into the layer-style branch.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;

import com.fentedor.plain.httpserver.models.ScreenMirrorVideoCodec;
import com.fentedor.plain.shizuku.ISpawnCallback;
import com.fentedor.plain.shizuku.ISpawnService;

import io.ktor.server.netty.PinnedCallExecutorKt;
import io.ktor.utils.io.jvm.javaio.RawSourceChannel;
import io.ktor.websocket.PingPongKt;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.concurrent.EventExecutorGroup;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * One instance serves one callback: caseId chooses the branch, and target holds the object that
 * branch acts on.
 */
public final class DispatchLambda implements UnaryFunction {
    /**
     * Fixed at construction, so one instance always runs the same branch; values 0 to 28 select a
     * named case and every other value runs the default branch.
     */
    public final int caseId;
    /**
     * Mutable and set after construction; its runtime type must match what the selected branch
     * casts it to, or invoke throws ClassCastException (or NullPointerException where the branch
     * dereferences it).
     */
    public Object target;

    public DispatchLambda(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Most branches return UnitResult.INSTANCE. Cases 19, 20 and 26 return a Boolean, case 22
        // returns a Float, case 6 a String, case 23 a boxed DurationValue, and the Ktor cases
        // return whatever KtorLambdaBodies.call returns.
        switch (this.caseId) {
            case 0: {
                // Case 0 configures a SerialDescriptorBuilder so that the descriptor carries the
                // annotations list held by the StrokeState target.
                StrokeState strokeState = (StrokeState) this.target;
                SerialDescriptorBuilder builder = (SerialDescriptorBuilder) obj;
                // Calling getClass() on a null reference throws NullPointerException, so a null
                // builder fails here before any field is written.
                builder.getClass();
                List list = strokeState.annotations;
                // A null annotations list likewise fails here, so the builder never receives a
                // null list.
                list.getClass();
                builder.annotations = list;
                return UnitResult.INSTANCE;
            }
            case 1: {
                // Case 1 draws one of twelve small icons, chosen by the ordinal of the entry's
                // kind, with every coordinate given as a fraction of the drawing width f and
                // height f2.
                AppEntry appEntry = (AppEntry) this.target;
                DrawingScope drawScope = (DrawingScope) obj;
                drawScope.getClass();
                AppIcon kind = appEntry.kind;
                // The secondary colour appears only in cases 2 and 5, where an inner circle is
                // drawn over shapes painted in the accent colour.
                long family = appEntry.secondaryColor;
                // width and height unpacked from the packed size
                float f = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                // The low 32 bits hold the height. For a 100 by 50 area, f is 100.0 and f2 is
                // 50.0.
                float f2 = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
                long accent = Palette.colorPrimary;
                // One unit converted to pixels serves as the outline stroke width and as the width
                // of every drawLineDefault call.
                float e0 = drawScope.toPx(1.0f);
                StrokeStyle strokeStyle = new StrokeStyle(e0, 0.0f, 1, 0, null, 26);
                float e02 = drawScope.toPx(1.0f);
                float e03 = drawScope.toPx(1.0f);
                // Packs the same pixel value into both halves: the x value in the high 32 bits and
                // the y value in the low 32 bits. The round-rect branches pass it as the argument
                // that follows the size, and case 3 scales it by 1.6.
                long strokeDash2px = ((long) Float.floatToRawIntBits(e02) << 32) | (Float.floatToRawIntBits(e03) & 4294967295L);
                // An ordinal above 11 reaches the default branch, which calls
                // Errors.noBranchMatched() and otherwise returns null.
                switch (kind.ordinal()) {
                    case 0: {
                        // Case 0 fills a rectangle at (0, 0.24h) with size (0.56w, 0.52h). On a
                        // 100 by 50 area that is (0, 12) with size 56 by 26, and the path that
                        // follows runs (62, 19), (100, 10), (100, 40), (62, 31).
                        DrawingScope.drawRoundRectDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.24f * f2) & 4294967295L),
                                ((long) Float.floatToRawIntBits(0.56f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.52f) & 4294967295L),
                                strokeDash2px, null, 240);
                        Path2 buildPath = PathFactory.create();
                        float f3 = f * 0.62f;
                        buildPath.moveTo(f3, f2 * 0.38f);
                        buildPath.lineTo(f, f2 * 0.2f);
                        buildPath.lineTo(f, 0.8f * f2);
                        buildPath.lineTo(f3, f2 * 0.62f);
                        // close() joins the last point back to (0.62w, 0.38h), so the four points
                        // form a filled quadrilateral against the rectangle's right side.
                        buildPath.close();
                        DrawingScope.drawPathDefault(drawScope, buildPath, accent, null, 60);
                        return UnitResult.INSTANCE;
                    }
                    case 1: {
                        // Case 1 passes strokeStyle, so both the rectangle and the path that
                        // follows are outlined rather than filled.
                        DrawingScope.drawRoundRectDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.18f * f2) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(0.64f * f2) & 4294967295L),
                                strokeDash2px, strokeStyle, 224);
                        Path2 buildPath2 = PathFactory.create();
                        float f3 = 0.26f * f2;
                        buildPath2.moveTo(f * 0.06f, f3);
                        buildPath2.lineTo(0.5f * f, f2 * 0.56f);
                        // The path is never closed, so the stroke draws an open V from near the
                        // left edge down to (0.5w, 0.56h) and back up near the right edge.
                        buildPath2.lineTo(f * 0.94f, f3);
                        DrawingScope.drawPathDefault(drawScope, buildPath2, accent, strokeStyle, 52);
                        return UnitResult.INSTANCE;
                    }
                    case 2: {
                        float f3 = f2 * 0.34f;
                        float f4 = f * 0.5f;
                        // Case 2 fills an accent circle of radius 0.34h centred at (0.5w, 0.34h),
                        // then a triangle with its apex at the bottom edge and its base at 0.52h.
                        DrawingScope.drawCircleDefault(drawScope, accent, f3,
                                ((long) Float.floatToRawIntBits(f4) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L), null, 120);
                        Path2 buildPath3 = PathFactory.create();
                        float f5 = 0.27f * f2;
                        float f6 = f2 * 0.52f;
                        buildPath3.moveTo(f4 - f5, f6);
                        buildPath3.lineTo(f5 + f4, f6);
                        buildPath3.lineTo(f4, f2);
                        buildPath3.close();
                        DrawingScope.drawPathDefault(drawScope, buildPath3, accent, null, 60);
                        // A smaller circle of radius 0.14h in the secondary colour, on the same
                        // centre, is drawn last so that it sits on top of the accent circle.
                        DrawingScope.drawCircleDefault(drawScope, family, f2 * 0.14f,
                                ((long) Float.floatToRawIntBits(f4) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L), null, 120);
                        return UnitResult.INSTANCE;
                    }
                    case 3: {
                        // Case 3 enlarges the corner radius by 1.6 in each axis. If toPx(1)
                        // returns 3, both halves become 4.8.
                        float f3 = Float.intBitsToFloat((int) (strokeDash2px >> 32)) * 1.6f;
                        float f4 = Float.intBitsToFloat((int) (strokeDash2px & 4294967295L)) * 1.6f;
                        // The rectangle starts at the top-left corner and spans the full width and
                        // 0.66 of the height. The closed triangle below it starts at 0.55h and
                        // points down to (0.2w, 0.88h).
                        DrawingScope.drawRoundRectDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(0.66f * f2) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L),
                                null, 240);
                        Path2 buildPath4 = PathFactory.create();
                        float f5 = f2 * 0.55f;
                        buildPath4.moveTo(0.16f * f, f5);
                        buildPath4.lineTo(0.42f * f, f5);
                        buildPath4.lineTo(f * 0.2f, f2 * 0.88f);
                        buildPath4.close();
                        DrawingScope.drawPathDefault(drawScope, buildPath4, accent, null, 60);
                        return UnitResult.INSTANCE;
                    }
                    case 4: {
                        // Case 4 fills a circle of radius 0.17h at (0.34w, 0.76h), then a thin bar
                        // at x from 0.46w to 0.58w that rises from 0.78h to 0.08h.
                        DrawingScope.drawCircleDefault(drawScope, accent, 0.17f * f2,
                                ((long) Float.floatToRawIntBits(0.34f * f) << 32) | (Float.floatToRawIntBits(0.76f * f2) & 4294967295L), null, 120);
                        float f3 = f2 * 0.08f;
                        DrawingScope.drawRoundRectDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(f * 0.46f) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L),
                                ((long) Float.floatToRawIntBits(0.12f * f) << 32) | (Float.floatToRawIntBits(0.7f * f2) & 4294967295L),
                                strokeDash2px, null, 240);
                        Path2 buildPath5 = PathFactory.create();
                        float f4 = f * 0.58f;
                        buildPath5.moveTo(f4, f3);
                        // The curve goes through internalPath directly because Path2 only exposes
                        // moveTo, lineTo and close in this class. It bends out to (0.92w, 0.22h)
                        // and ends at (0.6w, 0.46h).
                        buildPath5.internalPath.quadTo(f * 0.92f, 0.22f * f2, f * 0.6f, f2 * 0.46f);
                        buildPath5.lineTo(f4, f2 * 0.3f);
                        buildPath5.close();
                        DrawingScope.drawPathDefault(drawScope, buildPath5, accent, null, 60);
                        return UnitResult.INSTANCE;
                    }
                    case 5:
                        // Case 5 fills a small top rectangle and a wide body rectangle, then draws
                        // a secondary-colour circle at (0.5w, 0.51h) over the body.
                        DrawingScope.drawRoundRectDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(0.28f * f) << 32) | (Float.floatToRawIntBits(0.1f * f2) & 4294967295L),
                                ((long) Float.floatToRawIntBits(0.44f * f) << 32) | (Float.floatToRawIntBits(0.18f * f2) & 4294967295L),
                                strokeDash2px, null, 240);
                        DrawingScope.drawRoundRectDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.2f * f2) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(0.62f * f2) & 4294967295L),
                                strokeDash2px, null, 240);
                        DrawingScope.drawCircleDefault(drawScope, family, 0.17f * f2,
                                ((long) Float.floatToRawIntBits(f * 0.5f) << 32) | (Float.floatToRawIntBits(f2 * 0.51f) & 4294967295L), null, 120);
                        return UnitResult.INSTANCE;
                    case 6: {
                        // Case 6 outlines a rectangle spanning 0.14h to 0.88h. Two vertical
                        // strokes at 0.3w and 0.7w run from y = 0 to 0.24h and cross the
                        // rectangle's top edge.
                        DrawingScope.drawRoundRectDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.14f * f2) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(0.74f * f2) & 4294967295L),
                                strokeDash2px, strokeStyle, 224);
                        float f3 = 0.3f * f;
                        float f4 = 0.24f * f2;
                        DrawingScope.drawLineDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L),
                                e0, null, 480);
                        float f5 = 0.7f * f;
                        DrawingScope.drawLineDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(f5) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f5) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L),
                                e0, null, 480);
                        float f6 = f2 * 0.4f;
                        // The divider across the full width at 0.4h uses a thinner width of
                        // toPx(0.8), unlike the two strokes above it.
                        DrawingScope.drawLineDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(f6) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f6) & 4294967295L),
                                drawScope.toPx(0.8f), null, 496);
                        return UnitResult.INSTANCE;
                    }
                    case 7: {
                        // Case 7 outlines a circle of radius 0.46w centred in the area and draws
                        // two lines from the centre, one straight up to 0.24h and one to (0.7w,
                        // 0.55h).
                        float f3 = f / 2.0f;
                        float f4 = f2 / 2.0f;
                        DrawingScope.drawCircleDefault(drawScope, accent, f * 0.46f,
                                ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L), strokeStyle, 104);
                        DrawingScope.drawLineDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(0.24f * f2) & 4294967295L),
                                e0, null, 480);
                        DrawingScope.drawLineDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f * 0.7f) << 32) | (Float.floatToRawIntBits(f2 * 0.55f) & 4294967295L),
                                e0, null, 480);
                        return UnitResult.INSTANCE;
                    }
                    case 8: {
                        // Case 8 shares the centre and radius between the outlined circle and the
                        // oval. The oval's top edge is the centre y minus the radius, that is f3 -
                        // f4.
                        float f3 = f2 / 2.0f;
                        long center = ((long) Float.floatToRawIntBits(f / 2.0f) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L);
                        float f4 = f * 0.46f;
                        DrawingScope.drawCircleDefault(drawScope, accent, f4, center, strokeStyle, 104);
                        // The oval's size is 0.44w by 0.92w, so its height follows the width
                        // rather than the height.
                        drawScope.drawOval(accent,
                                ((long) Float.floatToRawIntBits(0.28f * f) << 32) | (Float.floatToRawIntBits(f3 - f4) & 4294967295L),
                                ((long) Float.floatToRawIntBits(0.44f * f) << 32) | (Float.floatToRawIntBits(0.92f * f) & 4294967295L),
                                strokeStyle);
                        DrawingScope.drawLineDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(0.06f * f) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f * 0.94f) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L),
                                drawScope.toPx(0.8f), null, 496);
                        return UnitResult.INSTANCE;
                    }
                    case 9: {
                        // Case 9 outlines a frame from 0.1h to 0.9h, fills a small circle of
                        // radius 0.09h near the upper right, and fills a closed polyline of two
                        // peaks whose base lies at 0.78h.
                        DrawingScope.drawRoundRectDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.1f * f2) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(0.8f * f2) & 4294967295L),
                                strokeDash2px, strokeStyle, 224);
                        DrawingScope.drawCircleDefault(drawScope, accent, f2 * 0.09f,
                                ((long) Float.floatToRawIntBits(0.68f * f) << 32) | (Float.floatToRawIntBits(0.32f * f2) & 4294967295L), null, 120);
                        Path2 buildPath6 = PathFactory.create();
                        float f3 = 0.78f * f2;
                        buildPath6.moveTo(f * 0.08f, f3);
                        buildPath6.lineTo(f * 0.38f, f2 * 0.46f);
                        buildPath6.lineTo(f * 0.6f, f2 * 0.7f);
                        buildPath6.lineTo(f * 0.74f, f2 * 0.56f);
                        buildPath6.lineTo(f * 0.92f, f3);
                        buildPath6.close();
                        DrawingScope.drawPathDefault(drawScope, buildPath6, accent, null, 60);
                        return UnitResult.INSTANCE;
                    }
                    case 10: {
                        Path2 buildPath7 = PathFactory.create();
                        // Case 10 fills one closed polygon. A raised tab spans 0.06w to 0.36w at
                        // 0.16h and steps down to 0.3h at 0.46w, and the body then runs to the
                        // right edge at 0.94w and down to 0.82h.
                        float f3 = f * 0.06f;
                        float f4 = 0.16f * f2;
                        buildPath7.moveTo(f3, f4);
                        buildPath7.lineTo(0.36f * f, f4);
                        float f5 = f2 * 0.3f;
                        buildPath7.lineTo(f * 0.46f, f5);
                        float f6 = f * 0.94f;
                        buildPath7.lineTo(f6, f5);
                        float f7 = f2 * 0.82f;
                        buildPath7.lineTo(f6, f7);
                        buildPath7.lineTo(f3, f7);
                        buildPath7.close();
                        DrawingScope.drawPathDefault(drawScope, buildPath7, accent, null, 60);
                        return UnitResult.INSTANCE;
                    }
                    case 11:
                        // Case 11 starts the arc at 180 degrees and sweeps 180 degrees inside a
                        // box 0.4w by 0.4h at (0.3w, 0.08h). It is stroked, so it draws the upper
                        // half of an ellipse over the filled rectangle that follows.
                        drawScope.drawArc(accent, 180.0f, 180.0f,
                                ((long) Float.floatToRawIntBits(f * 0.3f) << 32) | (Float.floatToRawIntBits(0.08f * f2) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f * 0.4f) << 32) | (Float.floatToRawIntBits(0.4f * f2) & 4294967295L),
                                strokeStyle);
                        DrawingScope.drawRoundRectDefault(drawScope, accent,
                                ((long) Float.floatToRawIntBits(0.12f * f) << 32) | (Float.floatToRawIntBits(0.3f * f2) & 4294967295L),
                                ((long) Float.floatToRawIntBits(f * 0.76f) << 32) | (Float.floatToRawIntBits(f2 * 0.58f) & 4294967295L),
                                strokeDash2px, null, 240);
                        return UnitResult.INSTANCE;
                    default:
                        Errors.noBranchMatched();
                        return null;
                }
            }
            case 2: {
                // Case 2 turns a drag offset in pixels into a whole number of items. The offset is
                // divided by totalLength and rounded, and the current index plus that step is
                // clamped before seeking.
                PlaybackState playback = (PlaybackState) this.target;
                float floatValue = ((Float) obj).floatValue();
                PlaybackController playbackController = playback.controller;
                // A zero totalLength yields a step of 0 and so avoids a division by zero. With
                // totalLength 200, an offset of 350 gives 1.75, which rounds to 2, and an offset
                // of -130 gives -0.65, which rounds to -1.
                int roundToInt = MathUtils.roundToInt(playbackController.totalLength() != 0 ? floatValue / playbackController.totalLength() : 0.0f);
                int index = playbackController.clampIndex(playbackController.currentIndex() + roundToInt);
                playbackController.cursor.seekTo(index);
                return UnitResult.INSTANCE;
            }
            case 3: {
                // Case 3 receives codec configuration bytes, Base64-encodes them, stores a
                // ScreenMirrorVideoCodec on the holder and sends it as a SCREEN_MIRROR_VIDEO_CODEC
                // event.
                EncoderHolder encoderHolder = (EncoderHolder) this.target;
                byte[] annexB = (byte[]) obj;
                annexB.getClass();
                String config = Base64.encodeToString(annexB, 2);
                config.getClass();
                // The stream id comes from the holder's current stream at call time, so a
                // configuration received after a stream change is tagged with the new id.
                int streamId = encoderHolder.stream.getStreamId();
                // The codec object is stored on the holder before the event is sent, so a reader
                // of encoderHolder.videoCodec already sees the value being broadcast.
                ScreenMirrorVideoCodec data = encoderHolder.videoCodec = new ScreenMirrorVideoCodec(config, null, streamId);
                MessageType type = MessageType.SCREEN_MIRROR_VIDEO_CODEC;
                kotlinx.serialization.json.Json serializerFormat = JsonHolder.json;
                kotlinx.serialization.modules.SerializersModule serializersModule = serializerFormat.getSerializersModule();
                // The codec is serialized to a JSON string, and that string, not the object,
                // becomes the payload of the MirrorEvent.
                String data2 = serializerFormat.encodeToString((KSerializer) ScreenMirrorVideoCodec.Companion.serializer(), data);
                AppUtils.send(new MirrorEvent(type, data2));
                return UnitResult.INSTANCE;
            }
            case 4:
                // Cases 4, 5 and 15 pass the target and the argument to KtorLambdaBodies.call,
                // together with the owning class and the lambda name, and return whatever that
                // call returns.
                return KtorLambdaBodies.call(PingPongKt.class, "pinger$lambda$0", (CompletableJob) this.target, (Throwable) obj);
            case 5:
                return KtorLambdaBodies.call(PinnedCallExecutorKt.class, "callExecutorResolver$lambda$0", (EventExecutorGroup) this.target, (ChannelHandlerContext) obj);
            case 6: {
                // Case 6 formats one element of a descriptor. An element named "id" whose
                // descriptor has the serial name "kotlin.Int" yields "id: kotlin.Int".
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.target;
                int intValue = ((Integer) obj).intValue();
                return serialDescriptor.getElementName(intValue) + ": " + serialDescriptor.getElementDescriptor(intValue).getSerialName();
            }
            case 7: {
                GestureHolder gestureHolder = (GestureHolder) this.target;
                ((ClickListener) gestureHolder.getListener()).invoke((MotionEvent) obj);
                return UnitResult.INSTANCE;
            }
            case 8: {
                // Case 8 describes a polymorphic value as two elements: a String "type" and a
                // contextual "value". For a base class whose simple name is Shape, the value's
                // serial name is "kotlinx.serialization.Polymorphic<Shape>".
                PolymorphicHolder polymorphicHolder = (PolymorphicHolder) this.target;
                SerialDescriptorBuilder builder = (SerialDescriptorBuilder) obj;
                builder.getClass();
                SerialDescriptorBuilder.element(builder, "type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor());
                SerialDescriptorBuilder.element(builder, "value", AppHelpers.createSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicHolder.baseClass.getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0]));
                // Unlike case 0, this branch sets the annotations to the empty list rather than
                // copying them from the target.
                builder.annotations = EmptyItems.INSTANCE;
                return UnitResult.INSTANCE;
            }
            case 9:
                ((ItemDeque) ((ChannelOwner) this.target).queue).addLast(obj);
                return UnitResult.INSTANCE;
            case 10: {
                Object unit = UnitResult.INSTANCE;
                ((CompletableDeferred) this.target).complete(unit);
                return unit;
            }
            case 11: {
                CompletableDeferred completableDeferred = ((CompletionState) this.target).deferred;
                Object unit = UnitResult.INSTANCE;
                completableDeferred.complete(unit);
                return unit;
            }
            case 12: {
                SendState sendState = (SendState) this.target;
                // Case 12 wraps the camera session in a FrameWrapper and offers it to the holder's
                // channel.
                CameraSessionController session = (CameraSessionController) obj;
                session.getClass();
                ChannelHolder2 channelHolder2 = sendState.channelHolder;
                FrameWrapper frameWrapper = new FrameWrapper();
                frameWrapper.session = session;
                // The fence orders the write of the session field before the wrapper is handed to
                // the channel, so a receiver on another thread does not see the wrapper without
                // its session.
                VarHandle.storeStoreFence();
                // trySend does not suspend, and its result is ignored, so a full or closed channel
                // drops this wrapper silently.
                ChannelSends.trySend((Channel) channelHolder2.channel, frameWrapper);
                return UnitResult.INSTANCE;
            }
            case 13:
                ((ItemDeque) ((ChannelHolder2) this.target).queue).addLast(obj);
                return UnitResult.INSTANCE;
            case 14: {
                // Case 14 paints the true cells of a square boolean grid as filled squares. A null
                // grid draws nothing.
                boolean[][] grid = (boolean[][]) this.target;
                DrawingScope drawScope2 = (DrawingScope) obj;
                drawScope2.getClass();
                if (grid != null) {
                    int length = grid.length;
                    // The cell size is the smaller side of the area divided by the row count. On a
                    // 300 by 200 area with 25 rows, each cell is 8 pixels, and the cell at row 3,
                    // column 5 starts at (40, 24).
                    float min = SizeMath.minDimension(drawScope2.getSize()) / length;
                    for (int i = 0; i < length; i++) {
                        boolean[] row = grid[i];
                        // The inner loop also runs to the row count, so every row must hold at
                        // least that many entries or indexing throws.
                        for (int i2 = 0; i2 < length; i2++) {
                            if (row[i2]) {
                                DrawingScope.drawRectDefault(drawScope2, Palette.colorSecondary,
                                        ((long) Float.floatToRawIntBits(i2 * min) << 32) | (Float.floatToRawIntBits(i * min) & 4294967295L),
                                        ((long) Float.floatToRawIntBits(min) << 32) | (Float.floatToRawIntBits(min) & 4294967295L),
                                        0.0f, 120);
                            }
                        }
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 15:
                return KtorLambdaBodies.call(RawSourceChannel.class, "_init_$lambda$0", (RawSourceChannel) this.target, (Throwable) obj);
            case 16:
                ((ValueEmitter) this.target).emit(obj);
                return UnitResult.INSTANCE;
            case 17: {
                CompositionRecomposer recomposer = (CompositionRecomposer) this.target;
                Throwable th = (Throwable) obj;
                // Case 17 runs when the recomposer's effect job finishes, and it wraps the job's
                // cause in a CancellationException that carries the message "Recomposer effect job
                // completed".
                CancellationException cancellation = ExceptionsKt.CancellationException("Recomposer effect job completed", th);
                // Holding stateLock keeps the read of runner and the state transitions consistent
                // with other code that synchronizes on the same lock.
                synchronized (recomposer.stateLock) {
                    Job job = recomposer.runner;
                    // With a runner present, shutdown takes two steps: the state becomes
                    // ShuttingDown, and the handler registered below finishes the work once the
                    // runner job has completed.
                    if (job != null) {
                        recomposer.stateFlow.setValue(RecomposerState.ShuttingDown);
                        job.cancel(cancellation);
                        recomposer.pendingJob = null;
                        DisposeHandler disposeHandler = new DisposeHandler(21);
                        // The handler receives the recomposer and the original cause, not the
                        // wrapping CancellationException.
                        disposeHandler.recomposer = recomposer;
                        disposeHandler.cause = th;
                        // The fence publishes the handler's fields before the job can run it from
                        // another thread.
                        VarHandle.storeStoreFence();
                        job.invokeOnCompletion(disposeHandler);
                    } else {
                        // Without a runner, nothing remains to wait for, so the close cause is
                        // recorded and the state goes straight to ShutDown.
                        recomposer.closeCause = cancellation;
                        recomposer.stateFlow.setValue(RecomposerState.ShutDown);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 18:
                ((FrameSink) this.target).submit((Frame2) obj);
                return UnitResult.INSTANCE;
            case 19: {
                // Case 19 is a filter: each map entry pairs a CaptureResult key with the list of
                // values the snapshot must hold for that key.
                Map filters = (Map) this.target;
                SnapshotHolder snapshotHolder = (SnapshotHolder) obj;
                snapshotHolder.getClass();
                Iterator it = filters.entrySet().iterator();
                while (true) {
                    // TRUE is returned only after every entry has matched, so an empty filter map
                    // accepts every snapshot.
                    if (!it.hasNext()) {
                        return Boolean.TRUE;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    List list2 = (List) entry.getValue();
                    key.getClass();
                    // The first key whose snapshot values differ from the expected list ends the
                    // loop with FALSE, and the remaining entries are not checked.
                    if (!CollectionUtils.listsEqual(snapshotHolder.values.get(key), list2)) {
                        return Boolean.FALSE;
                    }
                }
            }
            case 20: {
                ValueTest predicate = ((ConditionHolder) this.target).predicate;
                // A holder without a predicate accepts every value.
                return predicate != null ? Boolean.valueOf(predicate.test(obj)) : Boolean.TRUE;
            }
            case 21: {
                // Case 21 stores the annex-B codec configuration in the MirrorConfig static with
                // stream id 0, passes the raw bytes to the black-frame detector when one exists,
                // and logs the byte count.
                MirrorPipeline pipeline = (MirrorPipeline) this.target;
                byte[] annexBData = (byte[]) obj;
                annexBData.getClass();
                MirrorConfig config2 = MirrorConfig.instance;
                String data3 = CodecUtils.encode(CodecUtils.annexB, annexBData);
                MirrorConfig.annexBConfig = new ScreenMirrorVideoCodec(data3, null, 0);
                BlackFrameDetector blackFrameDetector = pipeline.blackFrameDetector;
                if (blackFrameDetector != null) {
                    blackFrameDetector.frame = annexBData;
                }
                // For a 27-byte configuration, the message reads "MirrorPipeline: annex-B config
                // 27B", and it goes to both Logcat and ErrorLogger.
                String msg = "MirrorPipeline: annex-B config " + annexBData.length + "B";
                Log.d("PlainCast", msg);
                ErrorLogger.log(msg);
                return UnitResult.INSTANCE;
            }
            case 22: {
                // Case 22 applies a scroll delta in whole pixels and carries the fractional part
                // forward in remainder.
                ScrollState2 scrollState2 = (ScrollState2) this.target;
                float floatValue2 = ((Float) obj).floatValue();
                ScrollValue scrollValue = scrollState2.scroll;
                // Example: value 100, delta 3.4 and remainder 0.3 give 103.7. With a limit of 500
                // nothing is clamped, so the scroll becomes 104, the remainder becomes -0.3 and
                // the full 3.4 is reported as consumed.
                float value = scrollValue.value() + floatValue2 + scrollState2.remainder;
                float clamp = RangeUtils.clamp(value, 0.0f, scrollState2.limit.value());
                Boolean valueOf = Boolean.valueOf(value == clamp);
                float value2 = clamp - scrollValue.value();
                int round = Math.round(value2);
                scrollValue.setValue(scrollValue.value() + round);
                scrollState2.remainder = value2 - round;
                // When clamping changes the target, only the distance actually moved is returned.
                // At 498 with delta 5 and limit 500, the clamp gives 500, the scroll moves by 2
                // and 2 is returned.
                return Float.valueOf(valueOf.booleanValue() ? floatValue2 : value2);
            }
            case 23: {
                CameraSource cameraSource = (CameraSource) this.target;
                DurationValue settings = (DurationValue) obj;
                // Case 23 resolves a duration through the camera source using its facing and
                // camera id, then boxes the result as a DurationValue.
                return DurationValue.box(cameraSource.resolve(cameraSource.facing, settings.value, cameraSource.cameraId));
            }
            case 24: {
                KeyFilter filterState = (KeyFilter) this.target;
                KeyedCallback callback = (KeyedCallback) obj;
                // Case 24 runs the callback only when the filter accepts the callback's key, and
                // otherwise does nothing.
                if (filterState.matches(callback.key)) {
                    callback.run();
                }
                return UnitResult.INSTANCE;
            }
            case 25: {
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                // Case 25 connects the incoming DataSink to the sink kept by the listener holder.
                SinkConnector.connect((DataSink) obj, listenerHolder.sink);
                return UnitResult.INSTANCE;
            }
            case 26: {
                FloatProvider supplier = (FloatProvider) this.target;
                ((List) obj).add((Float) supplier.invoke());
                return Boolean.TRUE;
            }
            case 27: {
                ShadowLayerSpec shadowSpec = (ShadowLayerSpec) this.target;
                FloatSetter floatSetter = (FloatSetter) obj;
                float f4 = shadowSpec.elevation;
                // Case 27 scales the elevation by the setter's density. An elevation of 4 with a
                // scale of 2.5 gives 10.
                floatSetter.setElevation(floatSetter.density.scale() * f4);
                floatSetter.setShape(shadowSpec.shape);
                floatSetter.setClip(shadowSpec.clip);
                floatSetter.setAmbientColor(shadowSpec.ambientColor);
                floatSetter.setSpotColor(shadowSpec.spotColor);
                return UnitResult.INSTANCE;
            }
            case 28:
                ((ISpawnService) this.target).stop((ISpawnCallback) obj);
                return UnitResult.INSTANCE;
            default: {
                // The default branch copies every layer property from the StyleState to the
                // FloatSetter. Some properties go through setters, while others are compared and
                // written directly.
                StyleState styleState = (StyleState) this.target;
                FloatSetter floatSetter2 = (FloatSetter) obj;
                floatSetter2.setScaleX(styleState.scaleX);
                floatSetter2.setScaleY(styleState.scaleY);
                floatSetter2.setAlpha(styleState.alpha);
                floatSetter2.setTranslationX(styleState.translationX);
                floatSetter2.setTranslationY(styleState.translationY);
                floatSetter2.setElevation(styleState.elevation);
                float f9 = styleState.cameraDistance;
                // Each directly written field is assigned, and its own bit is OR-ed into
                // dirtyFlags, only when the value differs. An unchanged value therefore leaves
                // both the field and the flags as they were.
                if (floatSetter2.cameraDistance != f9) {
                    floatSetter2.dirtyFlags |= 256;
                    floatSetter2.cameraDistance = f9;
                }
                float f11 = styleState.rotationX;
                if (floatSetter2.rotationX != f11) {
                    floatSetter2.dirtyFlags |= 512;
                    floatSetter2.rotationX = f11;
                }
                floatSetter2.setRotationZ(styleState.rotationZ);
                float f13 = styleState.rotationY;
                if (floatSetter2.rotationY != f13) {
                    floatSetter2.dirtyFlags |= 2048;
                    floatSetter2.rotationY = f13;
                }
                floatSetter2.setTransformOrigin(styleState.transformOrigin);
                floatSetter2.setShape(styleState.shape);
                floatSetter2.setClip(styleState.clip);
                floatSetter2.setAmbientColor(styleState.ambientColor);
                floatSetter2.setSpotColor(styleState.spotColor);
                int compositingStrategy = styleState.compositingStrategy;
                if (floatSetter2.compositingStrategy != compositingStrategy) {
                    floatSetter2.dirtyFlags |= 32768;
                    floatSetter2.compositingStrategy = compositingStrategy;
                }
                int renderEffect = styleState.renderEffect;
                if (floatSetter2.renderEffect != renderEffect) {
                    floatSetter2.dirtyFlags |= 524288;
                    floatSetter2.renderEffect = renderEffect;
                }
                BlendModeFilter colorFilter = styleState.colorFilter;
                // The filter and the paint are objects, so they are compared with
                // AppUtils.areEqual rather than with !=.
                if (!AppUtils.areEqual(floatSetter2.colorFilter, colorFilter)) {
                    floatSetter2.dirtyFlags |= 262144;
                    floatSetter2.colorFilter = colorFilter;
                }
                Paint2 paint = styleState.paint;
                if (!AppUtils.areEqual(floatSetter2.paint, paint)) {
                    floatSetter2.dirtyFlags |= 1048576;
                    floatSetter2.paint = paint;
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
