// Stand-in for kotlin-reflect's DeclarationDescriptorVisitor and the descriptors it visits (DeclarationDescriptor,
// CallableDescriptor, function / constructor / property / package / value parameter / type alias … descriptors),
// the KPropertyImpl family that CreateKCallableVisitor makes (KProperty0Impl … KMutableProperty2Impl,
// KFunctionImpl, CallableReference.NO_RECEIVER), and kotlinx-metadata's boolean flag delegate pieces (FlagImpl,
// KProperty, the require message and "$a$b$c" concatenation), under the names Visitor, NodeBase, CallableNode,
// DeclarationNode, FunctionNode, ConstructorNode, PropertyNode, PackageNode, ParameterNode, ValueParameterNode,
// TypeAliasNode, AnnotationNode, TypeProjectionNode, TypeCastNode, VisitorData, GenericPropertyRef, PropertyRef0..2,
// GenericMutablePropertyRef, MutablePropertyRef0..2, TypeParameterRef, Receivers, BitFlag, PropertyDescriptor,
// FlagErrors and StringUtils2.
package unnamed

import kotlin.reflect.KProperty

interface NodeBase

interface CallableNode : NodeBase

interface DeclarationNode : CallableNode

interface FunctionNode : CallableNode

interface ConstructorNode : CallableNode

interface PackageNode : NodeBase

interface ParameterNode : NodeBase

interface ValueParameterNode : NodeBase

interface TypeAliasNode : NodeBase

interface AnnotationNode : NodeBase

interface TypeProjectionNode : NodeBase

interface TypeCastNode : NodeBase

/** A property: its type parameters, its receivers and whether it is a var. */
open class PropertyNode(@JvmField val name: String) : CallableNode {
    @JvmField var parameters: List<Any?> = emptyList()
    @JvmField var dispatchReceiver: Any? = null
    @JvmField var extensionReceiver: Any? = null
    @JvmField var isVar = false

    fun getTypeParameters(): Collection<*> = parameters

    override fun toString(): String = (if (isVar) "var " else "val ") + name
}

/** The data passed along a visit (none). */
class VisitorData

interface Visitor {
    fun visitAnnotation(node: AnnotationNode, data: Any?): Any?
    fun visitConstructor(node: ConstructorNode, data: Any?): Any?
    fun visitDeclaration(node: DeclarationNode, data: Any?): Any?
    fun visitFunction(node: FunctionNode, data: Any?): Any?
    fun visitNode(node: NodeBase, data: Any?): Any?
    fun visitPackage(node: PackageNode, data: Any?): Any?
    fun visitParameter(node: ParameterNode, data: Any?): Any?
    fun visitProperty(property: PropertyNode, data: Any?): Any?
    fun visitTypeAlias(node: TypeAliasNode, data: Any?): Any?
    fun visitTypeCast(node: TypeCastNode, data: Any?): Any?
    fun visitTypeParameter(node: CallableNode, data: Any?): Any?
    fun visitTypeProjection(node: TypeProjectionNode, data: Any?): Any?
    fun visitValueParameter(node: ValueParameterNode, data: Any?): Any?
}

object Receivers {
    /** No bound receiver. */
    @JvmField val NONE: Any = Any()
}

/** A reflected property of [container], described by [property], bound to [receiver] unless that is Receivers.NONE. */
open class GenericPropertyRef(
    @JvmField val container: DeclarationContainer,
    @JvmField val property: PropertyNode,
    @JvmField val receiver: Any?,
) {
    override fun toString(): String = "property ${property.name}"
}

open class PropertyRef0(container: DeclarationContainer, property: PropertyNode, receiver: Any?) : GenericPropertyRef(container, property, receiver)

open class PropertyRef1(container: DeclarationContainer, property: PropertyNode, receiver: Any?) : GenericPropertyRef(container, property, receiver)

open class PropertyRef2(container: DeclarationContainer, property: PropertyNode, receiver: Any?) : GenericPropertyRef(container, property, receiver)

open class GenericMutablePropertyRef(container: DeclarationContainer, property: PropertyNode, receiver: Any?) : GenericPropertyRef(container, property, receiver)

class MutablePropertyRef0(container: DeclarationContainer, property: PropertyNode, receiver: Any?) : PropertyRef0(container, property, receiver)

class MutablePropertyRef1(container: DeclarationContainer, property: PropertyNode, receiver: Any?) : PropertyRef1(container, property, receiver)

class MutablePropertyRef2(container: DeclarationContainer, property: PropertyNode, receiver: Any?) : PropertyRef2(container, property, receiver)

/** A reflected function or constructor of [container]. */
class TypeParameterRef(@JvmField val container: DeclarationContainer, @JvmField val node: CallableNode) {
    override fun toString(): String = "function $node"
}

/** A flag: [bitWidth] bits from [shift] that must equal [value]. */
class BitFlag(@JvmField val shift: Int, @JvmField val bitWidth: Int, @JvmField val value: Int) {
    override fun toString(): String = "Flag(shift=$shift, bitWidth=$bitWidth, value=$value)"
}

/** The property a delegate is read for. */
interface PropertyDescriptor : KProperty<Any?>

object FlagErrors {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

object StringUtils2 {
    /** Sets the compound key hash on the node being emitted (Updater.set with SetCompositeKeyHash). */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Any?, hash2: Int, setter: NodeSetter) = (composer as kh1).applySetter(setter, hash)

    @JvmStatic
    fun concat(first: String, value: Any?, last: String): String = first + value + last

    /** [prefix], [text], then [suffix]. */
    @JvmStatic
    fun surround(suffix: Char, prefix: String, text: String): String = prefix + text + suffix
}
