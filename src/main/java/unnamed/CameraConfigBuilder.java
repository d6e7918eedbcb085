package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.util.Range;
import android.util.Size;

import com.fentedor.plain.MainActivity;
import com.fentedor.plain.services.PlainAccessibilityService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class CameraConfigBuilder implements r62,
    so3 {
  public Object context;
  public Object zslDisabled;
  public Object config;
  public Object provider;
  public Object map;
  public Object executor;
  public Object list;

  public to build() {
    String str = "";
    if ((Size) this.context
        == null) {
      str = str.concat(" resolution");
    }
    if ((Size) this.map == null) {
      str = str.concat(" originalConfiguredResolution");
    }
    if ((f11) this.config == null) {
      str = str.concat(" dynamicRange");
    }
    if ((Integer) this.provider == null) {
      str = str.concat(" sessionType");
    }
    if ((Range) this.executor == null) {
      str = str.concat(" expectedFrameRateRange");
    }
    if ((Boolean) this.zslDisabled == null) {
      str = str.concat(" zslDisabled");
    }
    if (str.isEmpty()) {
      to toVar = new to();
      toVar.a =
          (Size) this.context;
      toVar.b = (Size) this.map;
      toVar.c = (f11)
          this.config;
      toVar.d = ((Integer) this.provider).intValue();
      toVar.e =
          (Range) this.executor;
      toVar.f = (zg0) this.list;
      toVar.g = ((Boolean)
          this.zslDisabled).booleanValue();
      return toVar;
    }
    Errors.q("Missing required properties:".concat(str));
    return null;
  }

  @Override
  public void b() {
    cj parent = ((cj) this.config);
    z90 key = ((z90) this.executor);
    HashMap hashMap = ((HashMap) this.map);
    hashMap.getClass();
    boolean handled = false;
    if (key.equals(yg4.b)) {
      // A "value" argument holding a class reference is checked by that class
      Object value = hashMap.get(aw2.f("value"));
      aj0 entry = value instanceof a22 ? (a22) value : null;
      if (entry != null) {
        Object content = entry.a;
        y12 classValue = content instanceof y12 ? (y12) content : null;
        if (classValue != null) {
          handled = parent.w(classValue.a.a);
        }
      }
    }
    if (handled || parent.w(key)) {
      return;
    }
    List list = (List) this.list;
    mh annotation = new mh(((xr2)
        this.provider).M(), hashMap, (rf4) this.zslDisabled);
    list.add(annotation);
  }

  public boolean isAudioPermissionGranted() {
    return ((MainActivity) this.context).checkSelfPermission(
        "android.permission.RECORD_AUDIO") ==
        0;
  }

  public void refreshPermissionState() {
    boolean isAudioPermissionGranted;
    String string;
    isAudioPermissionGranted = isAudioPermissionGranted();
    string = Settings.Secure.getString(
        ((MainActivity) this.context).getContentResolver(),
        "enabled_accessibility_services");
    String packageName = ((MainActivity) this.context).getPackageName();
    packageName.getClass();
    String serviceName = HashKt.q(packageName, "/", PlainAccessibilityService.class.getName());
    ServiceState accessibilityState = PermissionHelper.serviceState(string, serviceName,
        PlainAccessibilityService.instance != null);
    PermissionStates.audioGranted.setValue(
        Boolean.valueOf(isAudioPermissionGranted));
    PermissionStates.accessibilityService.setValue(accessibilityState);
  }

  @Override
  public void e(aw2 defaultKey, Object fallbackValue) {
    aj0 newEntry = ((cj)
        context).q(defaultKey, fallbackValue);
    HashMap map = (HashMap) this.map;
    map.put(defaultKey, newEntry);
  }

  @Override
  public Object get() {
    Context context = (Context) ((so3) this.context).get();
    lo2 lo2Var = (lo2) ((so3) this.map).get();
    tz3 tz3Var = (tz3) ((so3) this.config).get();
    vj vjVar = (vj) ((fj3) this.provider).get();
    Executor executor = (Executor) ((so3) this.executor).get();
    tz3 tz3Var2 = (tz3) ((so3) this.list).get();
    e63 e63Var = new e63(25);
    e63 e63Var2 = new e63(21);
    tz3 tz3Var3 = (tz3) ((so3) this.zslDisabled).get();

    vu0 vu0Var = new vu0();
    vu0Var.a =
        context;
    vu0Var.b = lo2Var;
    vu0Var.c = tz3Var;
    vu0Var.d = vjVar;
    vu0Var.e = executor;
    vu0Var.f = tz3Var2;
    vu0Var.g = e63Var;
    vu0Var.h = e63Var2;
    vu0Var.i = tz3Var3;

    return vu0Var;
  }

  @Override
  public void j(aw2 key,
      ca0 valueSupplier) {
    a22 content = new a22(valueSupplier);
    HashMap map = (HashMap) this.map;
    map.put(key, content);
  }

  @Override
  public s62 k(aw2 key) {
    on1 visitor = new on1(5);
    visitor.i = (cj) this.context;
    visitor.z = key;
    visitor.X = this;
    visitor.f = new ArrayList<>();
    return visitor;
  }

  @Override
  public void m(aw2 key,
      z90 source, aw2 target) {
    p51 entry = new p51(source, target);
    HashMap map = (HashMap) this.map;
    map.put(key, entry);
  }

  @Override
  public r62 o(z90 source,
      aw2 target) {
    cj parent = (cj) this.context;
    ArrayList list = new ArrayList();
    CameraConfigBuilder nested = parent.x(
        source, rf4.D, list);
    qo visitor = new qo(2);
    visitor.i = nested;
    visitor.z = this;
    visitor.X = target;
    visitor.Y = list;
    visitor.f = nested;
    return visitor;
  }
}
