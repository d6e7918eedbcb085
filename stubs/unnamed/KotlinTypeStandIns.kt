// Stand-in for kotlin-reflect's type internals that the type helpers use (KotlinType, UnwrappedType, SimpleType,
// IntersectionTypeConstructor, TypeUtils.isNullableType, DefinitelyNotNullType.makeDefinitelyNotNull,
// ErrorUtils.isError, AbbreviatedType, a type alias descriptor and its type parameters) under the names KotlinType,
// UnwrappedType, SimpleType, PlainSimpleType, IntersectionTypeConstructor, TypeUtils, DefinitelyNotNullTypes,
// ErrorTypes, AbbreviatedType, TypeAliasInfo and TypeParameter. A type is its constructor and its nullability.
package unnamed

abstract class KotlinType {
    abstract fun getConstructor(): Any

    abstract fun isMarkedNullable(): Boolean

    abstract fun unwrap(): UnwrappedType
}

abstract class UnwrappedType : KotlinType() {
    override fun unwrap(): UnwrappedType = this

    abstract fun makeNullableAsSpecified(nullable: Boolean): UnwrappedType
}

abstract class SimpleType : UnwrappedType(), Measurable {
    abstract override fun makeNullableAsSpecified(nullable: Boolean): SimpleType
}

/** A simple type: a constructor (a class, a type parameter or an intersection) and whether it is nullable. */
open class PlainSimpleType(private val constructor: Any, private val nullable: Boolean) : SimpleType() {
    override fun getConstructor(): Any = constructor

    override fun isMarkedNullable(): Boolean = nullable

    override fun makeNullableAsSpecified(nullable: Boolean): SimpleType =
        if (nullable == this.nullable) this else PlainSimpleType(constructor, nullable)

    override fun toString(): String = constructor.toString() + if (nullable) "?" else ""
}

/** A type made definitely not-null (T & Any). */
class DefinitelyNotNullType(@JvmField val original: SimpleType) : PlainSimpleType(original.getConstructor(), false) {
    override fun makeNullableAsSpecified(nullable: Boolean): SimpleType =
        if (nullable) original.makeNullableAsSpecified(true) else this

    override fun toString(): String = "$original & Any"
}

/** The constructor of an intersection of [supertypes], with the type it may be written as instead. */
class IntersectionTypeConstructor(supertypes: Collection<KotlinType>) {
    @JvmField val supertypes: LinkedHashSet<KotlinType> = LinkedHashSet(supertypes)
    @JvmField var alternative: KotlinType? = null

    fun createType(): SimpleType = PlainSimpleType(this, false)

    override fun equals(other: Any?): Boolean = other is IntersectionTypeConstructor && other.supertypes == supertypes

    override fun hashCode(): Int = supertypes.hashCode()

    override fun toString(): String = supertypes.joinToString(" & ", "{", "}")
}

object TypeUtils {
    /** Marked nullable, or an intersection whose every supertype is nullable. */
    @JvmStatic
    fun isNullableType(type: KotlinType): Boolean {
        if (type.isMarkedNullable()) return true
        val constructor = type.getConstructor()
        return constructor is IntersectionTypeConstructor && constructor.supertypes.all { isNullableType(it) }
    }
}

object DefinitelyNotNullTypes {
    /** T & Any for a nullable type-parameter type; null for any other type. */
    @JvmStatic
    fun makeDefinitelyNotNull(type: UnwrappedType, useCorrectedNullability: Boolean): SimpleType? {
        if (type is DefinitelyNotNullType) return type
        if (type !is SimpleType || type.getConstructor() !is TypeParameter || !TypeUtils.isNullableType(type)) return null
        return DefinitelyNotNullType(type)
    }
}

object ErrorTypes {
    /** The constructor of types that could not be resolved. */
    @JvmField val errorConstructor: Any = object {
        override fun toString(): String = "[Error type]"
    }

    @JvmStatic
    fun isErrorType(type: KotlinType?): Boolean = type != null && type.getConstructor() === errorConstructor
}

/** [expanded] as written through the type alias [abbreviation]. */
class AbbreviatedType(@JvmField val expanded: SimpleType, @JvmField val abbreviation: SimpleType) : SimpleType() {
    override fun getConstructor(): Any = expanded.getConstructor()

    override fun isMarkedNullable(): Boolean = expanded.isMarkedNullable()

    override fun makeNullableAsSpecified(nullable: Boolean): SimpleType =
        AbbreviatedType(expanded.makeNullableAsSpecified(nullable), abbreviation.makeNullableAsSpecified(nullable))

    override fun toString(): String = "$expanded /* = $abbreviation */"
}

/** A type parameter; [getOriginal] is the declaration it was substituted from (itself here). */
class TypeParameter(@JvmField val name: String) {
    fun getOriginal(): TypeParameter = this

    override fun toString(): String = name
}

/** A type alias: its name and its type constructor, which holds its type parameters. */
class TypeAliasInfo(@JvmField val name: String, parameters: List<TypeParameter>) {
    @JvmField val typeConstructor: Constructor = Constructor(parameters)

    class Constructor(private val parameters: List<TypeParameter>) {
        fun getParameters(): List<TypeParameter> = parameters
    }

    override fun toString(): String = name
}
