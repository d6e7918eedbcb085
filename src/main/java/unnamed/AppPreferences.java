package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

public final class AppPreferences extends di1 {

  public static final int PREFERENCES_FIELD_NUMBER = 1;

  private static final AppPreferences DEFAULT_INSTANCE = new AppPreferences();
  private FreezableMap preferences_ = FreezableMap.EMPTY;
  private static volatile od3 PARSER;

  public static ChildWrapper newBuilder() {
    return ((ChildWrapper) (wh1)
        DEFAULT_INSTANCE.c(
            5));
  }

  public final Map getPreferencesMap() {
    return Collections.unmodifiableMap(this
        .preferences_);
  }

  public final FreezableMap getMutablePreferences() {
    FreezableMap map = this.preferences_;
    if (!map.frozen) {
      map = map.freezeCopy();
      this.preferences_ = map;
    }
    return map;
  }

  @Override
  public final Object c(int i) {

    switch (StringOpsKt.z(i)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] fields = {"preferences_", wi3.a};
          return di1.i(DEFAULT_INSTANCE,
              "",
              fields);
        }
      case 3:
        return new AppPreferences();
      case 4:
        return new ChildWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          od3 parser = PARSER;
          if (parser == null) {
            synchronized (AppPreferences.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new xh1(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        ThreadGuard.d();
        return null;
    }
  }

  static {
    di1.k(AppPreferences.class,
        DEFAULT_INSTANCE);
  }

  public static AppPreferences parseFrom(FileInputStream input)
      throws vv1 {
    di1 defaultInstance =
        DEFAULT_INSTANCE;
    pb0 codedInput =
        new pb0();
    codedInput.j = Integer.MAX_VALUE;
    Charset charset = mu1.a;
    codedInput.c = input;
    codedInput.d = new byte[4096];
    codedInput.e = 0;
    codedInput.g = 0;
    codedInput.i = 0;

    h71 registry = h71.a();
    di1 message = defaultInstance.j();
    try {
      ko3 protobuf = ko3.c;
      protobuf.getClass();
      u14 schema = protobuf.a(message.getClass());
      schema.f(message, sb0.a(codedInput), registry);
      schema.c(message);
    } catch (vv1 e) {
      if (e.e) {
        e = new vv1(e.getMessage(), e);
      }
      throw e;
    } catch (u05 e2) {
      throw new vv1(e2.getMessage());
    } catch (IOException e3) {
      if (e3.getCause() instanceof vv1) {
        throw ((vv1) e3.getCause());
      }
      throw new vv1(e3.getMessage(), e3);
    } catch (RuntimeException e4) {
      if (e4.getCause() instanceof vv1) {
        throw ((vv1) e4.getCause());
      }
      throw e4;
    }
    if (di1.f(
        message, true)) {
      return ((AppPreferences) message);
    }
    Throwable uninitialized = new u05();
    throw new vv1(uninitialized.getMessage());
  }
}
