// Stand-in for kotlin-reflect's deserialization context as MemberDeserializer's property lambdas use it
// (MemberDeserializer, DeserializationContext, DeserializationComponents, StorageManager, NullableLazyValue,
// DeclarationDescriptor, ProtoContainer, AnnotationAndConstantLoader, ConstantValue, ProtoBuf.Property,
// DeserializedPropertyDescriptor and KotlinType) under the names MemberLoader, LoadContext, LoadComponents,
// LazyStorage, LazyEntry, DeclarationOwner, ProtoOwner, ConstantLoader, ConstantEntry, PropertyRecord, LoadedProperty /
// PropertyInfo and TypeInfo.
package unnamed

interface DeclarationOwner

/** A declaration's place in the metadata: its package or class. */
interface ProtoOwner

interface TypeInfo

interface PropertyInfo {
    fun getReturnType(): TypeInfo?
}

/** A property read from metadata. */
open class LoadedProperty(private val returnType: TypeInfo?) : PropertyInfo {
    override fun getReturnType(): TypeInfo? = returnType
}

interface PropertyRecord

interface ConstantEntry

/** Reads a property's constant (compile-time initializer) and its default value from the metadata. */
interface ConstantLoader {
    fun loadPropertyConstant(container: ProtoOwner, proto: PropertyRecord, type: TypeInfo): ConstantEntry?

    fun loadDefaultValue(container: ProtoOwner, proto: PropertyRecord, type: TypeInfo): ConstantEntry?
}

/** Makes the lazily computed values of loaded declarations. */
open class LazyStorage

/** A value computed by [compute] on first read, null allowed. */
class LazyEntry(@JvmField val storage: LazyStorage, compute: () -> Any?) : () -> Any? {
    private val value = lazy(compute)

    override fun invoke(): Any? = value.value
}

class LoadComponents(@JvmField val storageManager: LazyStorage, @JvmField val constantLoader: ConstantLoader)

class LoadContext(@JvmField val components: Any?, @JvmField val containingDeclaration: Any?)

open class MemberLoader(@JvmField val context: LoadContext) {
    /** The container a declaration's members are read in: the declaration itself when it is one, else null. */
    open fun protoContainerOf(owner: DeclarationOwner): ProtoOwner? = owner as? ProtoOwner
}
