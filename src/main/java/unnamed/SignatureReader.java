/*
 * Reads JVM names and descriptors for constructors, functions and properties from protobuf-encoded
 * metadata, and parses whole class, function and package messages with their string tables. Each
 * signature getter prefers the name and descriptor stored in a JVM extension. When a presence bit
 * is clear, the getter rebuilds that part from the declaration's own types through getTypeName,
 * and any type without a class name makes it return null. The parse methods decode the data, read
 * a length-delimited string table, then parse the message from the same stream with REGISTRY, so
 * that order must stay.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Pair;

public final class SignatureReader {
   /**
    * Passed to every parse, so that the listed JVM extension fields are recognised in parsed
    * messages.
    */
   public static final ExtensionTable REGISTRY;

   static {
      // Built once at class load, before any parse method can run.
      ExtensionTable registry = new ExtensionTable();
      registry.extensions = new HashMap();
      registry.add(JvmExtensions.constructorSignature);
      registry.add(JvmExtensions.methodSignature);
      registry.add(JvmExtensions.lambdaClassOrigin);
      registry.add(JvmExtensions.propertySignature);
      registry.add(JvmExtensions.propertyFlags);
      registry.add(JvmExtensions.typeAnnotation);
      registry.add(JvmExtensions.rawType);
      registry.add(JvmExtensions.typeParameterAnnotation);
      registry.add(JvmExtensions.classModuleName);
      registry.add(JvmExtensions.classLocalVariable);
      registry.add(JvmExtensions.anonymousObjectOrigin);
      registry.add(JvmExtensions.classFlags);
      registry.add(AdditionalExtensions.packageModuleName);
      REGISTRY = registry;
   }

   /**
    * The name falls back to "<init>" when bit 1 is clear. The descriptor falls back to the
    * parameter descriptors placed between "(" and ")V", so "I" and "J" give "(IJ)V".
    */
   public static MethodSignature getMethodSignature(ConstructorProto constructor, StringResolver resolver, TypeTable typeTable) {
      resolver.getClass();
      typeTable.getClass();
      ExtensionDescriptor extension = JvmExtensions.constructorSignature;
      extension.getClass();
      MethodSignatureProto signature = (MethodSignatureProto)ExtensionAccess.getExtension(constructor, extension);
      String name;
      // Mask 1 marks a stored name and mask 2 a stored descriptor; each is checked on its own.
      if (signature != null && (signature.bitField & 1) == 1) {
         name = resolver.getString(signature.name);
      } else {
         name = "<init>";
      }

      String descriptor;
      if (signature != null && (signature.bitField & 2) == 2) {
         descriptor = resolver.getString(signature.desc);
      } else {
         Iterable parameters = constructor.valueParameters;
         parameters.getClass();
         ArrayList parameterTypes = new ArrayList(CollectionUtils2.collectionSizeOrDefault(10, parameters));
         Iterator iterator = parameters.iterator();

         while(iterator.hasNext()) {
            ValueParameterProto parameter = (ValueParameterProto)iterator.next();
            parameter.getClass();
            String typeName = getTypeName(ProtoTypes.parameterType(parameter, typeTable), resolver);
            // One parameter whose type has no class name makes the whole signature unavailable.
            if (typeName == null) {
               return null;
            }

            parameterTypes.add(typeName);
         }

         // Joined with no separator between the "(" prefix and the ")V" postfix.
         descriptor = CollectionUtils.joinToString(parameterTypes, "", "(", ")V", null, 56);
      }

      return new MethodSignature(name, descriptor);
   }

   /**
    * Returns null without the extension, or when requireField is true and the extension holds no
    * field. Otherwise the name comes from the field or the property, and the descriptor from the
    * field or the property's return type.
    */
   public static FieldSignature getPropertySignature(PropertyProto property, StringResolver resolver, TypeTable typeTable, boolean requireField) {
      property.getClass();
      resolver.getClass();
      typeTable.getClass();
      ExtensionDescriptor extension = JvmExtensions.propertySignature;
      extension.getClass();
      PropertySignatureProto signature = (PropertySignatureProto)ExtensionAccess.getExtension(property, extension);
      if (signature != null) {
         FieldSignatureProto field;
         if ((signature.bitField & 1) == 1) {
            field = signature.field;
         } else {
            field = null;
         }

         // Without a field, a signature is still built from the property itself unless
         // requireField asks for a field.
         if (field != null || !requireField) {
            int nameIndex;
            if (field != null && (field.bitField & 1) == 1) {
               nameIndex = field.name;
            } else {
               nameIndex = property.name;
            }

            String descriptor;
            if (field != null && (field.bitField & 2) == 2) {
               descriptor = resolver.getString(field.desc);
            } else {
               descriptor = getTypeName(ProtoTypes.propertyReturnType(property, typeTable), resolver);
               if (descriptor == null) {
                  return null;
               }
            }

            // The name is resolved only after the descriptor, so a missing return-type name
            // returns null before any name lookup.
            String name = resolver.getString(nameIndex);
            FieldSignature result = new FieldSignature(27);
            result.name = name;
            result.descriptor = descriptor;
            VarHandle.storeStoreFence();
            return result;
         }
      }

      return null;
   }

   /**
    * When no descriptor is stored, it is built from the receiver and parameter types in
    * parentheses followed by the return type. Receiver "I", parameter "J" and return "V" give
    * "(IJ)V".
    */
   public static MethodSignature getFunctionSignature(FunctionProto function, StringResolver resolver, TypeTable typeTable) {
      function.getClass();
      resolver.getClass();
      typeTable.getClass();
      ExtensionDescriptor extension = JvmExtensions.methodSignature;
      extension.getClass();
      MethodSignatureProto signature = (MethodSignatureProto)ExtensionAccess.getExtension(function, extension);
      int nameIndex;
      if (signature != null && (signature.bitField & 1) == 1) {
         nameIndex = signature.name;
      } else {
         nameIndex = function.name;
      }

      String descriptor;
      if (signature == null || (signature.bitField & 2) != 2) {
         // The receiver, wrapped in a list, goes ahead of the value parameters so it becomes the
         // first descriptor argument.
         List receiverTypes = ApplicationModule.listOf(ProtoTypes.receiverType(function, typeTable));
         Iterable parameters = function.valueParameters;
         parameters.getClass();
         ArrayList parameterTypes = new ArrayList(CollectionUtils2.collectionSizeOrDefault(10, parameters));
         Iterator parameterIterator = parameters.iterator();

         while(parameterIterator.hasNext()) {
            ValueParameterProto parameter = (ValueParameterProto)parameterIterator.next();
            parameter.getClass();
            parameterTypes.add(ProtoTypes.parameterType(parameter, typeTable));
         }

         ArrayList allTypes = CollectionUtils.plus(receiverTypes, parameterTypes);
         ArrayList typeNames = new ArrayList(CollectionUtils2.collectionSizeOrDefault(10, allTypes));
         Iterator typeIterator = allTypes.iterator();

         while(typeIterator.hasNext()) {
            TypeProto type = (TypeProto)typeIterator.next();
            String typeName = getTypeName(type, resolver);
            // Any receiver or parameter type without a class name makes the signature unavailable.
            if (typeName == null) {
               return null;
            }

            typeNames.add(typeName);
         }

         String returnTypeName = getTypeName(ProtoTypes.functionReturnType(function, typeTable), resolver);
         // The return type needs a class name too, or there is no signature.
         if (returnTypeName == null) {
            return null;
         }

         descriptor = CollectionUtils.joinToString(typeNames, "", "(", ")", null, 56).concat(returnTypeName);
      } else {
         descriptor = resolver.getString(signature.desc);
      }

      return new MethodSignature(resolver.getString(nameIndex), descriptor);
   }

   /**
    * Reads the property's JVM flags extension as an int and tests it with PROPERTY_FLAG. A missing
    * extension value fails at getClass with NullPointerException.
    */
   public static final boolean hasFlag(PropertyProto property) {
      BooleanFlag flag = FieldFlags.PROPERTY_FLAG;
      Object flags = property.getExtension(JvmExtensions.propertyFlags);
      flags.getClass();
      return flag.get(((Number)flags).intValue());
   }

   /**
    * Only class-named types give a descriptor here; every other type yields null, which callers
    * pass on as a missing signature.
    */
   public static String getTypeName(TypeProto type, StringResolver resolver) {
      return type.hasClassName() ? DescriptorNames.toDescriptor(resolver.getClassIdentifier(type.className)) : null;
   }

   /**
    * Decodes the data strings to bytes, reads the string table, then parses a class message from
    * the rest of the stream. An incomplete message throws ParseException carrying the partial
    * message, and every throwable escapes through rethrow.
    */
   public static final Pair parseClass(String[] data, String[] strings) {
      try {
         strings.getClass();
         byte[] bytes = BytesDecoder.decode(data);
         ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
         StringTable table = readStringTable(stream, strings);
         ExtensionTable registry = SignatureReader.REGISTRY;
         ExtendableProto message = ClassProto.PARSER.parsePartialFrom(stream, registry);
         // parsePartialFrom allows missing required fields, so completeness is checked here.
         if (!message.isInitialized()) {
            String text = new IllegalStateError().getMessage();
            ParseException exception = new ParseException(text);
            exception.unfinishedMessage = message;
            throw exception;
         }

         ClassProto classProto = (ClassProto)message;
         return new Pair(table, classProto);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Follows the parseClass sequence, but the message after the string table is a function.
    */
   public static final Pair parseFunction(String[] data, String[] strings) {
      try {
         strings.getClass();
         byte[] bytes = BytesDecoder.decode(data);
         ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
         StringTable table = readStringTable(stream, strings);
         ExtensionTable registry = SignatureReader.REGISTRY;
         ExtendableProto message = FunctionProto.PARSER.parsePartialFrom(stream, registry);
         if (!message.isInitialized()) {
            String text = new IllegalStateError().getMessage();
            ParseException exception = new ParseException(text);
            exception.unfinishedMessage = message;
            throw exception;
         }

         FunctionProto functionProto = (FunctionProto)message;
         return new Pair(table, functionProto);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Reads one length-delimited string-table message and leaves the stream at the next message.
    * Each record is repeated range times so that list position matches string index: ranges 2 and
    * 1 expand to [r0, r0, r1].
    */
   public static StringTable readStringTable(ByteArrayInputStream stream, String[] strings) {
      // Touches StringTable's static state before parsing.
      Object defaultTable = StringTable.EMPTY;
      ExtensionTable registry = SignatureReader.REGISTRY;
      StringTableTypes types = (StringTableTypes)StringTableTypes.PARSER.parseDelimitedFrom(stream, registry);
      types.getClass();
      strings.getClass();
      List localNames = types.localName;
      Object localNameSet;
      // An empty local-name list maps to the shared empty set instead of a new one.
      if (localNames.isEmpty()) {
         localNameSet = EmptySet.INSTANCE;
      } else {
         localNameSet = CollectionUtils.toSet(localNames);
      }

      List records = types.records;
      records.getClass();
      ArrayList expanded = new ArrayList();
      // One slot per record is only a starting size; trimToSize below drops any excess after
      // expansion.
      expanded.ensureCapacity(records.size());
      Iterator iterator = records.iterator();

      while(iterator.hasNext()) {
         StringRecord record = (StringRecord)iterator.next();
         int range = record.range;

         for(int index = 0; index < range; ++index) {
            expanded.add(record);
         }
      }

      expanded.trimToSize();
      StringTable table = new StringTable();
      table.strings = strings;
      table.localNameIndices = (Set)localNameSet;
      table.records = expanded;
      VarHandle.storeStoreFence();
      return table;
   }

   /**
    * Follows the parseClass sequence; the message read after the string table is a package
    * message.
    */
   public static final Pair parseProperty(String[] data, String[] strings) {
      try {
         strings.getClass();
         byte[] bytes = BytesDecoder.decode(data);
         ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
         StringTable table = readStringTable(stream, strings);
         ExtensionTable registry = SignatureReader.REGISTRY;
         ExtendableProto message = PackageProto.PARSER.parsePartialFrom(stream, registry);
         if (!message.isInitialized()) {
            String text = new IllegalStateError().getMessage();
            ParseException exception = new ParseException(text);
            exception.unfinishedMessage = message;
            throw exception;
         }

         PackageProto packageProto = (PackageProto)message;
         return new Pair(table, packageProto);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown unchanged, checked or not.
      // The RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
