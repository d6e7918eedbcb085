/*
 * Checks a screen-mirroring session for black frames on a background handler. scheduleCheck posts
 * a BlackFrameTask one second later. Before that, it starts a frame check only when the detector
 * is not stopped, the device is awake and unlocked, and lastCheckTime is unset or at least 2000 ms
 * old. stop clears pending callbacks, quits the thread and resets the detection fields, so the
 * state returns to NORMAL with zeroed counters. splitNalUnits is a static helper that cuts an
 * encoded byte stream into separate units.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.fentedor.plain.mirror.ScreenMirrorService;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class BlackFrameDetector {
   public ScreenMirrorService mirrorService;
   public HandlerThread handlerThread;
   public Handler handler;
   public volatile FrameSource frameSource;
   public volatile long lastCheckTime;
   public volatile byte[] frame;
   public DetectionState state;
   public int countDown;
   public long blackStartTime;
   public int frameCount;
   public boolean isCapturingFrame;
   public boolean isStopped;

   /**
    * Counts the device as unlocked whenever a service is unavailable: a missing PowerManager or
    * KeyguardManager yields true. A screen that is not interactive yields false before the
    * keyguard is asked.
    */
   public final boolean isDeviceUnlocked() {
      Context context = this.mirrorService;
      Object service = context.getSystemService("power");
      PowerManager powerManager;
      if (service instanceof PowerManager) {
         powerManager = (PowerManager)service;
      } else {
         powerManager = null;
      }

      PowerManager pm = powerManager;
      if (pm == null) {
         return true;
      } else if (!pm.isInteractive()) {
         return false;
      } else {
         service = context.getSystemService("keyguard");
         KeyguardManager keyguardManager;
         if (service instanceof KeyguardManager) {
            keyguardManager = (KeyguardManager)service;
         } else {
            keyguardManager = null;
         }

         KeyguardManager km = keyguardManager;
         return km != null ? !km.isKeyguardLocked() : true;
      }
   }

   // Splits an Annex B byte stream at its 3- and 4-byte start codes into payload copies.
   public static ArrayList splitNalUnits(byte[] data) {
      ArrayList starts = new ArrayList(2);
      int i = 0;

      // Records the index just past each 00 00 01 or 00 00 00 01 prefix. For example, 00 00 01 AA
      // 00 00 00 01 BB gives starts 3 and 8, and the payloads AA and BB.
      while (i + 3 < data.length) {
         boolean firstZero = data[i] == 0;
         boolean secondZero = data[i + 1] == 0;

         if (firstZero && secondZero && data[i + 2] == 1) {
            starts.add(i + 3);
            i += 3;
            continue;
         }

         if (firstZero && secondZero && data[i + 2] == 0 && i + 4 < data.length && data[i + 3] == 1) {
            starts.add(i + 4);
            i += 4;
            continue;
         }

         ++i;
      }

      ArrayList result = new ArrayList(starts.size());
      int size = starts.size();

      for (int index = 0; index < size; ++index) {
         int start = ((Number)starts.get(index)).intValue();
         int end = data.length;
         if (index + 1 < starts.size()) {
            int next = ((Number)starts.get(index + 1)).intValue();
            int prefixLength = 4;
            // A payload ends where the next start code begins. A zero four bytes before the next
            // start marks a 4-byte prefix, otherwise 3 bytes are trimmed. In the example, data[4]
            // is zero, so the first payload ends at 4.
            if (next < 4 || data[next - 4] != 0) {
               prefixLength = 3;
            }

            end = next - prefixLength;
         }

         // Empty payloads, such as back-to-back start codes, are dropped.
         if (end > start) {
            result.add(ByteArrayUtils.copyRange(data, start, end));
         }
      }

      return result;
   }

   public final void scheduleCheck() {
      Handler handler = this.handler;
      if (handler == null) {
         return;
      }

      if (!this.isStopped && this.isDeviceUnlocked()) {
         long now = SystemClock.elapsedRealtime();
         if (this.lastCheckTime == 0L || now - this.lastCheckTime >= 2000L) {
            CoreUtils.runBlock(new FrameCheckBlock(0, this));
         }
      }

      // The follow-up task is posted whether or not a check ran. Only a null handler, as after
      // stop, skips posting here.
      BlackFrameTask task = new BlackFrameTask(1);
      task.detector = this;
      // The fence orders the write of the detector field before the task is handed to the handler
      // thread.
      VarHandle.storeStoreFence();
      handler.postDelayed(task, 1000L);
   }

   public final void stop() {
      Handler h = this.handler;
      if (h != null) {
         h.removeCallbacksAndMessages(null);
      }

      HandlerThread thread = this.handlerThread;
      if (thread != null) {
         thread.quitSafely();
      }

      // Nulling the handler makes later scheduleCheck calls return at once.
      this.handlerThread = null;
      this.handler = null;
      this.frameSource = null;
      this.frame = null;
      this.state = DetectionState.NORMAL;
      this.countDown = 0;
      this.blackStartTime = 0L;
      this.lastCheckTime = 0L;
      this.frameCount = 0;
      this.isCapturingFrame = false;
      this.isStopped = false;
      Log.d("PlainCast", "BlackDetect: stopped");
      ErrorLogger.log("BlackDetect: stopped");
   }
}
