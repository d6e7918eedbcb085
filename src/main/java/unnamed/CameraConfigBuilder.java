/*
 * Reuses seven untyped fields for unrelated roles, and each method casts them to whatever it
 * needs. build() checks that six of them are set and copies them into a `to`; if any are missing
 * it reports all of them at once. The annotation-visitor methods record arguments by name in the
 * HashMap held in map. b then adds an AnnotationDescriptorImpl to list unless a loader accepts the
 * annotation. get() resolves the providers held in the fields into a CameraPipeOpener, and the
 * permission methods treat context as a MainActivity.
 */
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

public final class CameraConfigBuilder implements AnnotationArgumentVisitor,
    DaggerProvider {
  public Object context;
  public Object zslDisabled;
  public Object config;
  public Object provider;
  public Object map;
  public Object executor;
  public Object list;

  public to build() {
    // Each missing property adds a leading space plus its name. For example, missing map and
    // provider gives " originalConfiguredResolution sessionType".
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
    // Only an empty string means all six were present. list is not checked, so f receives whatever
    // list holds.
    if (str.isEmpty()) {
      to toVar = new to();
      toVar.a =
          (Size) this.context;
      toVar.b = (Size) this.map;
      toVar.c = (f11)
          this.config;
      // The unboxing cannot meet null here, because both values were checked above.
      toVar.d = ((Integer) this.provider).intValue();
      toVar.e =
          (Range) this.executor;
      toVar.f = (OptionsConfig) this.list;
      toVar.g = ((Boolean)
          this.zslDisabled).booleanValue();
      return toVar;
    }
    // The message reads, for example, "Missing required properties: dynamicRange"; null is
    // returned after Errors.q.
    Errors.q("Missing required properties:".concat(str));
    return null;
  }

  @Override
  public void b() {
    BinaryAnnotationLoader parent = ((BinaryAnnotationLoader) this.config);
    ClassId key = ((ClassId) this.executor);
    HashMap hashMap = ((HashMap) this.map);
    hashMap.getClass();
    boolean handled = false;
    // The "value" argument is inspected only when the annotation's ClassId equals
    // SpecialJvmAnnotations.b.
    if (key.equals(SpecialJvmAnnotations.b)) {
      // A "value" argument holding a class reference is checked by that class
      Object value = hashMap.get(DeclarationName.f("value"));
      ConstantValue entry = value instanceof KClassValue ? (KClassValue) value : null;
      if (entry != null) {
        Object content = entry.a;
        KClassNormalClassValue classValue = content instanceof KClassNormalClassValue ? (KClassNormalClassValue) content : null;
        if (classValue != null) {
          handled = parent.w(classValue.a.a);
        }
      }
    }
    // Nothing is recorded when the loader's w accepts either the referenced class or the
    // annotation's own ClassId.
    if (handled || parent.w(key)) {
      return;
    }
    List list = (List) this.list;
    // The descriptor combines the result of M() on the class descriptor in provider, the collected
    // arguments, and the source element held in zslDisabled.
    AnnotationDescriptorImpl annotation = new AnnotationDescriptorImpl(((ClassDescriptor)
        this.provider).M(), hashMap, (DeclarationSourceElement) this.zslDisabled);
    list.add(annotation);
  }

  public boolean isAudioPermissionGranted() {
    // checkSelfPermission returns 0, which is PERMISSION_GRANTED, only when the permission is
    // held.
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
    // HashKt.q joins the package name, "/" and the service class name so the result can be
    // compared against the settings string.
    String serviceName = HashKt.q(packageName, "/", PlainAccessibilityService.class.getName());
    // The state comes from the settings string, that name, and whether the service's static
    // instance is currently set.
    ServiceState accessibilityState = PermissionHelper.serviceState(string, serviceName,
        PlainAccessibilityService.instance != null);
    PermissionStates.audioGranted.setValue(
        Boolean.valueOf(isAudioPermissionGranted));
    PermissionStates.accessibilityService.setValue(accessibilityState);
  }

  @Override
  public void e(DeclarationName defaultKey, Object fallbackValue) {
    ConstantValue newEntry = ((BinaryAnnotationLoader)
        context).q(defaultKey, fallbackValue);
    HashMap map = (HashMap) this.map;
    map.put(defaultKey, newEntry);
  }

  @Override
  public Object get() {
    // Every call to get() resolves each provider again. The provider field is used as a DaggerLazy
    // rather than a DaggerProvider.
    Context context = (Context) ((DaggerProvider) this.context).get();
    CameraDeviceManager lo2Var = (CameraDeviceManager) ((DaggerProvider) this.map).get();
    CameraThreadHolder tz3Var = (CameraThreadHolder) ((DaggerProvider) this.config).get();
    CameraPipeBackends vjVar = (CameraPipeBackends) ((DaggerLazy) this.provider).get();
    Executor executor = (Executor) ((DaggerProvider) this.executor).get();
    CameraThreadHolder tz3Var2 = (CameraThreadHolder) ((DaggerProvider) this.list).get();
    // The two SurfaceConfigFactory objects are created fresh on each call with fixed arguments.
    SurfaceConfigFactory e63Var = new SurfaceConfigFactory(25);
    SurfaceConfigFactory e63Var2 = new SurfaceConfigFactory(21);
    CameraThreadHolder tz3Var3 = (CameraThreadHolder) ((DaggerProvider) this.zslDisabled).get();

    CameraPipeOpener vu0Var = new CameraPipeOpener();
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
  public void j(DeclarationName key,
      ClassLiteralValue valueSupplier) {
    // A class literal argument is stored wrapped in a KClassValue under its name.
    KClassValue content = new KClassValue(valueSupplier);
    HashMap map = (HashMap) this.map;
    map.put(key, content);
  }

  @Override
  public AnnotationArrayArgumentVisitor k(DeclarationName key) {
    // Array-valued arguments go to a visitor that gets the loader, the key, this builder as
    // parent, and an empty list for its elements.
    ArrayArgumentVisitor visitor = new ArrayArgumentVisitor(5);
    visitor.i = (BinaryAnnotationLoader) this.context;
    visitor.z = key;
    visitor.X = this;
    visitor.f = new ArrayList<>();
    return visitor;
  }

  @Override
  public void m(DeclarationName key,
      ClassId source, DeclarationName target) {
    // An enum argument is stored as an EnumValue built from its class id and entry name.
    EnumValue entry = new EnumValue(source, target);
    HashMap map = (HashMap) this.map;
    map.put(key, entry);
  }

  @Override
  public AnnotationArgumentVisitor o(ClassId source,
      DeclarationName target) {
    BinaryAnnotationLoader parent = (BinaryAnnotationLoader) this.context;
    ArrayList list = new ArrayList();
    // The loader's x creates a nested builder with its own argument list. The returned visitor
    // links that builder back to this one under the target name.
    CameraConfigBuilder nested = parent.x(
        source, DeclarationSourceElement.D, list);
    NestedAnnotationVisitor visitor = new NestedAnnotationVisitor(2);
    visitor.i = nested;
    visitor.z = this;
    visitor.X = target;
    visitor.Y = list;
    visitor.f = nested;
    return visitor;
  }
}
