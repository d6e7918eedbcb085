/*
 * Wraps a single preferences map in a protobuf-lite style message that has one shared default
 * instance, which is registered with the base class when the class loads. The runtime calls c(int)
 * to ask for things. The code is first translated by StringOpsKt.z, and the result selects an
 * initialization byte, a null, schema info, a new message, a builder, the default instance or a
 * lazily built parser. parseFrom decodes a file into a fresh message through the schema looked up
 * for its class. It turns every decoding or initialization failure into
 * ProtoInvalidBufferException.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

public final class AppPreferences extends GeneratedMessageLiteBase {

  public static final int PREFERENCES_FIELD_NUMBER = 1;

  private static final AppPreferences DEFAULT_INSTANCE = new AppPreferences();
  /**
   * Starts as the shared FreezableMap.EMPTY. getMutablePreferences swaps it for the result of
   * freezeCopy() whenever its frozen flag is false, and stores that copy back here.
   */
  private FreezableMap preferences_ = FreezableMap.EMPTY;
  private static volatile ProtoParser PARSER;

  /**
   * Passes 5 to c and casts the result to ChildWrapper. The case actually taken depends on how
   * StringOpsKt.z maps 5.
   */
  public static ChildWrapper newBuilder() {
    return ((ChildWrapper) (GeneratedMessageLiteBuilder)
        DEFAULT_INSTANCE.c(
            5));
  }

  /**
   * Callers get a read-only view, so any write through it throws UnsupportedOperationException.
   */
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

    // The switch runs on the translated code, not on i itself.
    switch (StringOpsKt.z(i)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Pairs the field name with the map entry default. i combines them with the default
          // instance and an empty info string to describe the layout.
          Object[] fields = {"preferences_", PreferenceMapDefaultEntry.a};
          return GeneratedMessageLiteBase.i(DEFAULT_INSTANCE,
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
          // Double-checked locking on the volatile PARSER means only one parser is created, even
          // when threads race on first use.
          ProtoParser parser = PARSER;
          if (parser == null) {
            synchronized (AppPreferences.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new ProtoDefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        // Codes with no matching case call ThreadGuard.d and then return null.
        ThreadGuard.d();
        return null;
    }
  }

  static {
    GeneratedMessageLiteBase.k(AppPreferences.class,
        DEFAULT_INSTANCE);
  }

  public static AppPreferences parseFrom(FileInputStream input)
      throws ProtoInvalidBufferException {
    GeneratedMessageLiteBase defaultInstance =
        DEFAULT_INSTANCE;
    CodedStreamDecoder codedInput =
        new CodedStreamDecoder();
    // The decoder reads from the file through a 4096-byte buffer with no size limit, and its
    // positions start at zero.
    codedInput.j = Integer.MAX_VALUE;
    Charset charset = ProtoCharsets.a;
    codedInput.c = input;
    codedInput.d = new byte[4096];
    codedInput.e = 0;
    codedInput.g = 0;
    codedInput.i = 0;

    ProtoExtensionRegistry registry = ProtoExtensionRegistry.a();
    // j() on the default instance gives the new message that the schema fills.
    GeneratedMessageLiteBase message = defaultInstance.j();
    try {
      ProtobufSchemaLookup protobuf = ProtobufSchemaLookup.c;
      protobuf.getClass();
      ProtobufSchema schema = protobuf.a(message.getClass());
      schema.f(message, CodedInputStreamReader.a(codedInput), registry);
      schema.c(message);
    } catch (ProtoInvalidBufferException e) {
      // When the exception's e flag is set, it is rewrapped in a new ProtoInvalidBufferException
      // with the same message.
      if (e.e) {
        e = new ProtoInvalidBufferException(e.getMessage(), e);
      }
      throw e;
    } catch (ProtoUninitializedMessageException e2) {
      throw new ProtoInvalidBufferException(e2.getMessage());
    } catch (IOException e3) {
      // An IOException that already carries a ProtoInvalidBufferException rethrows that cause
      // unchanged. Any other IOException is wrapped.
      if (e3.getCause() instanceof ProtoInvalidBufferException) {
        throw ((ProtoInvalidBufferException) e3.getCause());
      }
      throw new ProtoInvalidBufferException(e3.getMessage(), e3);
    } catch (RuntimeException e4) {
      if (e4.getCause() instanceof ProtoInvalidBufferException) {
        throw ((ProtoInvalidBufferException) e4.getCause());
      }
      throw e4;
    }
    // The message is returned only when GeneratedMessageLiteBase.f accepts it. Otherwise the
    // message of an uninitialized-message exception is rethrown as an invalid buffer.
    if (GeneratedMessageLiteBase.f(
        message, true)) {
      return ((AppPreferences) message);
    }
    Throwable uninitialized = new ProtoUninitializedMessageException();
    throw new ProtoInvalidBufferException(uninitialized.getMessage());
  }
}
