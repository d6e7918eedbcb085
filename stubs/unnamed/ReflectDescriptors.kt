// Stand-in for kotlin-reflect's descriptor model as NotFoundClasses uses it (StorageManager, MemoizedFunctionToNotNull,
// SourceElement.NO_SOURCE, the NotFoundClasses request and mock class descriptor, the empty package fragment,
// ModuleDescriptor with its built-ins, ClassTypeConstructorImpl, TypeParameterDescriptorImpl.createWithDefaultBound,
// computeConstructorTypeParameters, getContainingModule and an int range with its iterator) under the names
// DescriptorStorage, MemoizedFunction, SourceElement / SourceDefaults, ClassRequest, MissingClassDescriptor,
// EmptyPackageFragment, DeclarationContainer, ModuleInfo, BuiltinTypes, ClassTypeConstructor, TypeParameterFactory,
// DescriptorHelpers, DescriptorModules, DescriptorConstants, IntRangeValue and IntRangeIterator.
package unnamed

/** Makes the lazily computed values of a descriptor tree. */
open class DescriptorStorage

/** A function that computes each argument's value once and keeps it. */
class MemoizedFunction(private val compute: (Any?) -> Any?) {
    private val values = HashMap<Any?, Any?>()

    @Synchronized
    fun invoke(argument: Any?): Any? = values.getOrPut(argument) { compute(argument) }
}

/** Something a class descriptor can be declared in: a package fragment or an outer class. */
interface DeclarationContainer

interface SourceElement

object SourceDefaults {
    @JvmField
    val NONE: SourceElement = object : SourceElement {
        override fun toString(): String = "NO_SOURCE"
    }
}

/** A class to stand in for: its id and the type parameter counts of it and its outer classes. */
class ClassRequest(@JvmField val classId: ClassIdentifier, @JvmField val typeParametersCount: List<*>) {
    override fun equals(other: Any?): Boolean =
        other is ClassRequest && other.classId == classId && other.typeParametersCount == typeParametersCount

    override fun hashCode(): Int = classId.hashCode() * 31 + typeParametersCount.hashCode()

    override fun toString(): String = "ClassRequest(classId=$classId, typeParametersCount=$typeParametersCount)"
}

/** The types every module knows, by their class names. */
open class BuiltinTypes {
    open fun getAnyType(): Any = "kotlin.Any"

    open fun primitiveType(type: PrimitiveType): Any = "kotlin." + type.typeName

    open fun unitType(): Any = "kotlin.Unit"

    companion object {
        /** A declaration of the built-ins: one in kotlin or a package below it. */
        @JvmStatic
        fun isBuiltIn(declaration: Any?): Boolean =
            declaration is Declaration && Descriptors.pathOf(declaration).toString().startsWith("kotlin.")
    }
}

interface ModuleInfo {
    fun getBuiltIns(): BuiltinTypes
}

/** A package with no declarations, in [module], for [path]. */
class EmptyPackageFragment(@JvmField val module: ModuleInfo, @JvmField val path: NodePath, @JvmField val kind: Int) : DeclarationContainer {
    override fun toString(): String = "empty package fragment $path"
}

/** The placeholder for a class that could not be found: [name] in [container]. */
class MissingClassDescriptor(
    @JvmField val storage: DescriptorStorage,
    @JvmField val container: DeclarationContainer,
    @JvmField val name: SimpleName,
    @JvmField val source: SourceElement,
) : DeclarationContainer {
    @JvmField
    var isInner = false

    @JvmField
    var declaredTypeParameters: List<*> = emptyList<Any?>()

    @JvmField
    var typeConstructor: ClassTypeConstructor? = null

    override fun toString(): String = "class $name (not found)"
}

/** A class's type constructor: its parameters and its supertypes. */
class ClassTypeConstructor(
    @JvmField val descriptor: MissingClassDescriptor,
    @JvmField val parameters: List<*>,
    @JvmField val supertypes: Collection<*>,
    @JvmField val storage: DescriptorStorage,
) {
    override fun toString(): String = descriptor.name.text
}

object TypeParameterFactory {
    /** A type parameter of [owner] bounded by Any?. */
    @JvmStatic
    fun createWithDefaultBound(owner: Any, variance: VarianceKind, name: SimpleName, index: Int, storage: DescriptorStorage): Parameter =
        Parameter(owner, variance, name, index)

    class Parameter(@JvmField val owner: Any, private val variance: VarianceKind, @JvmField val name: SimpleName, @JvmField val index: Int) : TypeParamRef {
        override fun getVariance(): VarianceKind = variance

        override fun toString(): String = name.text
    }
}

object DescriptorHelpers {
    /** The numbers from [from] up to but not including [to]. */
    @JvmStatic
    fun until(from: Int, to: Int): IntRangeValue = IntRangeValue(from, to - 1)

    /** The class's own type parameters, then, for an inner class, those of the classes around it. */
    @JvmStatic
    fun computeTypeParameters(descriptor: MissingClassDescriptor): List<Any?> {
        val outer = descriptor.container
        val own = descriptor.declaredTypeParameters.toList()
        return if (descriptor.isInner && outer is MissingClassDescriptor) own + computeTypeParameters(outer) else own
    }
}

object DescriptorModules {
    /** The module a descriptor belongs to, found through its containers. */
    @JvmStatic
    fun moduleOf(descriptor: Any?): ModuleInfo {
        var current = descriptor
        while (true) {
            current = when (current) {
                is EmptyPackageFragment -> return current.module
                is MissingClassDescriptor -> current.container
                else -> throw IllegalStateException("No module for $descriptor")
            }
        }
    }
}

object DescriptorConstants {
    /** Read only so that the class is loaded first. */
    @JvmField
    val MARKER: Int = 0
}

/** The numbers [first]..[last]. */
class IntRangeValue(@JvmField val first: Int, @JvmField val last: Int) : Iterable<Int> {
    override fun iterator(): IntRangeIterator = IntRangeIterator(first, last)
}

/** Walks [first]..[last]; [hasNext] says whether a number is left. */
class IntRangeIterator(first: Int, private val last: Int) : IntIterator() {
    @JvmField
    var hasNext: Boolean = first <= last

    private var next = first

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        if (!hasNext) throw NoSuchElementException()
        val value = next
        if (value == last) hasNext = false else next++
        return value
    }
}

interface MethodRemapper : (Any?) -> Any?
