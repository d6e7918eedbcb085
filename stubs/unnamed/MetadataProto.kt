// Stand-in for kotlin-metadata's protobuf messages and their helpers, as the first commit reads them (public fields,
// bit fields), under the names ExtensionTable, ExtensionDescriptor, JvmExtensions, AdditionalExtensions,
// ClassProto, PackageProto, FunctionProto, PropertyProto, ConstructorProto, ValueParameterProto, TypeProto,
// TypeTable, MethodSignatureProto, PropertySignatureProto, FieldSignatureProto, StringTableTypes, StringRecord,
// StringTable, StringResolver, ProtoTypes, BooleanFlag, FieldFlags, DescriptorNames and BytesDecoder (ExtendableProto
// is their common base, ProtoReader their parser). Each hands on to kotlin-reflect's copy of that library (kotlin.reflect.jvm.internal.impl).
package unnamed

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoTypeTableUtilKt
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmFlags
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolverBase
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/** An extension field of the metadata messages; [wrap] turns its value into the first commit's message type. */
class ExtensionDescriptor(
    @JvmField val extension: GeneratedMessageLite.GeneratedExtension<*, *>?,
    private val wrap: (Any?) -> Any? = { it },
) {
    fun wrapValue(value: Any?): Any? = wrap(value)
}

/** The extensions a parse knows of. */
class ExtensionTable {
    @JvmField
    var extensions: MutableMap<Any?, Any?>? = null

    @JvmField
    val registry: ExtensionRegistryLite = ExtensionRegistryLite.newInstance()

    /** An extension this kotlin-reflect does not have (none given) is left out. */
    fun add(extension: ExtensionDescriptor) {
        val real = extension.extension ?: return
        registry.add(real)
        extensions?.put(real, extension)
    }
}

object JvmExtensions {
    @JvmField
    val constructorSignature = ExtensionDescriptor(JvmProtoBuf.constructorSignature) { MethodSignatureProto(it as JvmProtoBuf.JvmMethodSignature) }

    @JvmField
    val methodSignature = ExtensionDescriptor(JvmProtoBuf.methodSignature) { MethodSignatureProto(it as JvmProtoBuf.JvmMethodSignature) }

    @JvmField
    val lambdaClassOrigin = ExtensionDescriptor(JvmProtoBuf.lambdaClassOriginName)

    @JvmField
    val propertySignature = ExtensionDescriptor(JvmProtoBuf.propertySignature) { PropertySignatureProto(it as JvmProtoBuf.JvmPropertySignature) }

    @JvmField
    val propertyFlags = ExtensionDescriptor(JvmProtoBuf.flags)

    /** Type annotations are no longer a metadata extension in this kotlin-reflect. */
    @JvmField
    val typeAnnotation = ExtensionDescriptor(null)

    @JvmField
    val rawType = ExtensionDescriptor(JvmProtoBuf.isRaw)

    /** Type parameter annotations are no longer a metadata extension in this kotlin-reflect. */
    @JvmField
    val typeParameterAnnotation = ExtensionDescriptor(null)

    @JvmField
    val classModuleName = ExtensionDescriptor(JvmProtoBuf.classModuleName)

    @JvmField
    val classLocalVariable = ExtensionDescriptor(JvmProtoBuf.classLocalVariable)

    @JvmField
    val anonymousObjectOrigin = ExtensionDescriptor(JvmProtoBuf.anonymousObjectOriginName)

    @JvmField
    val classFlags = ExtensionDescriptor(JvmProtoBuf.jvmClassFlags)
}

object AdditionalExtensions {
    @JvmField
    val packageModuleName = ExtensionDescriptor(JvmProtoBuf.packageModuleName)
}

/** A metadata message that may carry extensions. */
abstract class ExtendableProto(@JvmField val proto: GeneratedMessageLite.ExtendableMessage<*>) {
    fun isInitialized(): Boolean = proto.isInitialized

    /** The extension's value, or its default when the message does not carry it. */
    fun getExtension(extension: ExtensionDescriptor): Any? = ExtensionAccess.valueOf(this, extension)
}

/** Reads one message kind from a stream. */
class ProtoReader<T>(private val read: (CodedInputStream, ExtensionRegistryLite) -> T) {
    fun parsePartialFrom(stream: InputStream, registry: ExtensionTable): T = read(CodedInputStream.newInstance(stream), registry.registry)
}

class ClassProto(proto: ProtoBuf.Class) : ExtendableProto(proto) {
    companion object {
        @JvmField
        val PARSER = ProtoReader { input, registry -> ClassProto(ProtoBuf.Class.PARSER.parsePartialFrom(input, registry)) }
    }
}

class PackageProto(proto: ProtoBuf.Package) : ExtendableProto(proto) {
    companion object {
        @JvmField
        val PARSER = ProtoReader { input, registry -> PackageProto(ProtoBuf.Package.PARSER.parsePartialFrom(input, registry)) }
    }
}

class FunctionProto(@JvmField val function: ProtoBuf.Function) : ExtendableProto(function) {
    @JvmField
    val name: Int = function.name

    @JvmField
    val valueParameters: List<ValueParameterProto> = function.valueParameterList.map(::ValueParameterProto)

    companion object {
        @JvmField
        val PARSER = ProtoReader { input, registry -> FunctionProto(ProtoBuf.Function.PARSER.parsePartialFrom(input, registry)) }
    }
}

class PropertyProto(@JvmField val property: ProtoBuf.Property) : ExtendableProto(property), PropertyRecord {
    @JvmField
    val name: Int = property.name
}

class ConstructorProto(constructor: ProtoBuf.Constructor) : ExtendableProto(constructor) {
    @JvmField
    val valueParameters: List<ValueParameterProto> = constructor.valueParameterList.map(::ValueParameterProto)
}

class ValueParameterProto(@JvmField val parameter: ProtoBuf.ValueParameter)

class TypeProto(@JvmField val type: ProtoBuf.Type) {
    @JvmField
    val className: Int = type.className

    fun hasClassName(): Boolean = type.hasClassName()
}

class TypeTable(@JvmField val table: kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable)

/** Bit 1: the name is set; bit 2: the descriptor is set. */
class MethodSignatureProto(signature: JvmProtoBuf.JvmMethodSignature) {
    @JvmField
    val bitField: Int = (if (signature.hasName()) 1 else 0) or (if (signature.hasDesc()) 2 else 0)

    @JvmField
    val name: Int = signature.name

    @JvmField
    val desc: Int = signature.desc
}

/** Bit 1: the field is set. */
class PropertySignatureProto(signature: JvmProtoBuf.JvmPropertySignature) {
    @JvmField
    val bitField: Int = if (signature.hasField()) 1 else 0

    @JvmField
    val field: FieldSignatureProto = FieldSignatureProto(signature.field)
}

/** Bit 1: the name is set; bit 2: the descriptor is set. */
class FieldSignatureProto(signature: JvmProtoBuf.JvmFieldSignature) {
    @JvmField
    val bitField: Int = (if (signature.hasName()) 1 else 0) or (if (signature.hasDesc()) 2 else 0)

    @JvmField
    val name: Int = signature.name

    @JvmField
    val desc: Int = signature.desc
}

class StringTableTypes(types: JvmProtoBuf.StringTableTypes) {
    @JvmField
    val localName: List<Int> = types.localNameList

    @JvmField
    val records: List<StringRecord> = types.recordList.map(::StringRecord)

    /** Reads a length-prefixed string table. */
    class Reader {
        fun parseDelimitedFrom(stream: InputStream, registry: ExtensionTable): StringTableTypes? =
            JvmProtoBuf.StringTableTypes.parseDelimitedFrom(stream, registry.registry)?.let(::StringTableTypes)
    }

    companion object {
        @JvmField
        val PARSER = Reader()
    }
}

/** One record of the string table; it stands for [range] strings in a row. */
class StringRecord(@JvmField val record: JvmProtoBuf.StringTableTypes.Record) {
    @JvmField
    val range: Int = record.range
}

interface StringResolver {
    fun getString(index: Int): String

    /** The class name at [index], with '/' between packages and '.' between nested classes. */
    fun getClassIdentifier(index: Int): String
}

/** The metadata's strings, read through its records (kotlin-reflect's JvmNameResolver). */
class StringTable : StringResolver {
    @JvmField
    var strings: Array<String> = emptyArray()

    @JvmField
    var localNameIndices: Set<*> = emptySet<Int>()

    @JvmField
    var records: List<*> = emptyList<StringRecord>()

    private val resolver by lazy {
        @Suppress("UNCHECKED_CAST")
        JvmNameResolverBase(strings, localNameIndices as Set<Int>, records.map { (it as StringRecord).record })
    }

    override fun getString(index: Int): String = resolver.getString(index)

    override fun getClassIdentifier(index: Int): String = resolver.getQualifiedClassName(index)

    companion object {
        @JvmField
        val EMPTY = StringTable()
    }
}

object ProtoTypes {
    @JvmStatic
    fun parameterType(parameter: ValueParameterProto, table: TypeTable): TypeProto =
        TypeProto(ProtoTypeTableUtilKt.type(parameter.parameter, table.table))

    @JvmStatic
    fun propertyReturnType(property: PropertyProto, table: TypeTable): TypeProto =
        TypeProto(ProtoTypeTableUtilKt.returnType(property.property, table.table))

    @JvmStatic
    fun receiverType(function: FunctionProto, table: TypeTable): TypeProto? =
        ProtoTypeTableUtilKt.receiverType(function.function, table.table)?.let(::TypeProto)

    @JvmStatic
    fun functionReturnType(function: FunctionProto, table: TypeTable): TypeProto =
        TypeProto(ProtoTypeTableUtilKt.returnType(function.function, table.table))
}

class BooleanFlag(private val flag: Flags.BooleanFlagField) {
    fun get(flags: Int): Boolean = flag.get(flags)
}

object FieldFlags {
    /** A property moved out of an interface's companion into the interface. */
    @JvmField
    val PROPERTY_FLAG = BooleanFlag(JvmFlags.INSTANCE.iS_MOVED_FROM_INTERFACE_COMPANION)
}

object DescriptorNames {
    /** The JVM descriptor of a class name (kotlin/Int gives I, a/B gives La/B;). */
    @JvmStatic
    fun toDescriptor(className: String): String = ClassMapperLite.mapClass(className)
}

object BytesDecoder {
    @JvmStatic
    fun decode(data: Array<String>): ByteArray = BitEncoding.decodeBytes(data)
}
