/*
 * Serves many zero-argument callbacks from one class, chosen by the id given at construction.
 * invoke switches on that id to build serializers, state holders, a colour set and an id
 * generator, to send UI events, to launch background restores, to stop screen mirroring or to look
 * up the system Context. Action cases return Unit and factory cases return the new object. Ids 3,
 * 10 and 17 return null, id 12 throws, and any id not listed falls to the default, which sends a
 * ClickEvent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.savedstate.serialization.serializers.SavedStateSerializer;

import com.fentedor.plain.data.ScreenMirrorControlInput;
import com.fentedor.plain.ui.nav.Routing;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.internal.ClassReference;
import kotlinx.serialization.internal.IntSerializer;

public final class ModuleProvider implements Supplier0 {
   public final int id;

   public ModuleProvider(int id) {
      super();
      this.id = id;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      DefaultEvent defaultEvent = DefaultEvent.INSTANCE;
      Unit unit = Unit.INSTANCE;
      switch(id) {
         case 0:
            return new StrokeState("com.fentedor.plain.ui.nav.Routing.Theme", Routing.Theme.INSTANCE, new Annotation[0]);
         case 1:
            // The stop flag is raised before screen mirroring is told to stop.
            MirrorConfig.stopRequested.setValue(Boolean.TRUE);
            AppHelpers.stopScreenMirror();
            return unit;
         case 2:
            return new ConditionHolder(new LinkedHashMap<>());
         case 3:
            return null;
         case 4:
            {
               return new ObjectArraySerializer(new ClassReference(Bundle.class), SavedStateSerializer.INSTANCE);
            }
         case 5:
            {
               return new CollectionKindSerializer(SavedStateSerializer.INSTANCE, 0);
            }
         case 6:
            return ScreenMirrorControlInput.actionSerializer();
         case 7:
            return ScreenMirrorControlInput.pathPointsSerializer();
         case 8:
            return new ScrollState2(0);
         case 9:
            return new IdGenerator(1L);
         case 10:
            return null;
         case 11:
            return new IdRegistry();
         case 12:
            // Id 12 always throws, since an array serializer cannot be built from a class
            // reference alone.
            throw new kotlinx.serialization.SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
         case 13:
            ColorKt.sendEvent(defaultEvent);
            return unit;
         case 14:
            IoLauncher.launchIo(new RestoreLambda(2, null, 24));
            return unit;
         case 15:
            ColorKt.sendEvent(defaultEvent);
            return unit;
         case 16:
            IoLauncher.launchIo(new RestoreLambda(2, null, 25));
            return unit;
         case 17:
            return null;
         case 18:
            // Opens a support mail link with a preset subject, then returns Unit.
            ColorKt.openUrl("mailto:support@mail.example?subject=PlainCast%20Support");
            return unit;
         case 19:
            return new ColorSet(ColorDefaults.primary, ColorDefaults.secondary, ColorDefaults.tertiary, ColorDefaults.background, ColorDefaults.surface);
         case 20:
            Object result;
            try {
               // Reads the platform's system Context by reflection, using the current
               // ActivityThread when there is one and otherwise the one from systemMain. Any
               // reflective failure is wrapped as a failure result instead of being thrown.
               Class activityThreadClass = Class.forName("android.app.ActivityThread");
               Object currentThread = activityThreadClass.getMethod("currentActivityThread", new Class[0]).invoke(null);
               Object thread = currentThread;
               if (currentThread == null) {
                  thread = activityThreadClass.getMethod("systemMain", new Class[0]).invoke(null);
               }

               Object systemContext = activityThreadClass.getMethod("getSystemContext", new Class[0]).invoke(thread);
               // A non-Context result becomes null rather than failing the cast.
               boolean isContext = systemContext instanceof Context;
               result = systemContext;
               if (!isContext) {
                  result = null;
               }

               result = (Context)result;
            } catch (Throwable failure) {
               result = AppUiHelpers.wrapFailure(failure);
            }

            // A failure is logged and then mapped to null, so callers get either a Context or
            // null.
            Throwable error = ErrorRethrower.exceptionOf(result);
            if (error != null) {
               Log.e("PlainCore", "system context unavailable", error);
            }

            if (result instanceof FailureResult) {
               result = null;
            }

            return (Context)result;
         case 21:
            {
               return new CollectionKindSerializer(IntSerializer.INSTANCE, 0);
            }
         case 22:
            // Monotonic time in whole milliseconds, boxed as a Long; 5,000,000,000 ns gives 5000.
            return System.nanoTime() / 1000000L;
         case 23:
            ColorKt.sendEvent(new ToggleEvent());
            return unit;
         case 24:
            ColorKt.sendEvent(new ClickEvent());
            return unit;
         case 25:
            ColorKt.sendEvent(new ClickEvent());
            return unit;
         case 26:
            ColorKt.sendEvent(new ToggleEvent());
            return unit;
         case 27:
            ColorKt.sendEvent(new ClickEvent());
            return unit;
         case 28:
            ColorKt.sendEvent(new RefreshEvent());
            return unit;
         default:
            ColorKt.sendEvent(new ClickEvent());
            return unit;
      }
   }
}
