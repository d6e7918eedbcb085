// Stand-in for kotlin-reflect's type system context (ClassicTypeSystemContext with the marker interfaces of its
// types.model package, FlexibleType, NewCapturedType / CapturedType, TypeCheckerState, KotlinTypeRefiner,
// KotlinTypePreparator, TypeUtils.areEqual and intersectTypes) under the names TypeFactory (with its parts
// TypeConstructorAware, Variance and Nullable), CoroutineDispatcher2 (the context's default bodies), Measurable
// (SimpleTypeMarker), RigidType, TypeModelBase, TypeConstructor, TypeConstructorImpl, TypeConstructorRef
// (CapturedTypeMarker), NotNullConstructorRef (the captured type), CapturedConstructor, CaptureMode (CaptureStatus),
// TypeArgument, TypeArgumentList, TypeListBase, ArgumentArray, TypeParameterModel, FlexibleType, FlexibleTypeImpl,
// TypeIntersection, FunctionTypeModel, ReifiableParam, ConstructorEquality, TypeCheckerState, TypeRefiner,
// TypePreparator and TypeUtils2. Types are sw3's KotlinType model (SimpleType, DefinitelyNotNullType,
// IntersectionTypeConstructor); a type's constructor is a TypeConstructor, or any other object wrapped as one.
package unnamed

interface RigidType : TypeModel

interface Measurable : RigidType

interface TypeModelBase : TypeModel

interface FunctionTypeModel : TypeModel

/** A type that is a lower and an upper bound at once (a platform type). */
interface FlexibleType : TypeModel

/** Two types taken together. */
interface TypeIntersection : TypeModel

interface TypeConstructor

interface TypeArgument

interface TypeArgumentList

/** A list of type arguments; [requireSet] is Dagger's Preconditions.checkBuilderRequirement. */
interface TypeListBase : TypeArgumentList {
    companion object {
        @JvmStatic
        fun requireSet(type: Class<*>, value: Any?) {
            if (value == null) throw IllegalStateException(type.canonicalName + " must be set")
        }
    }
}

/** A type's arguments as a list. */
class ArgumentArray(arguments: Collection<Any?> = emptyList()) : ArrayList<Any?>(arguments), TypeListBase

interface TypeParameterModel : TypeParamRef

/** A type variable of inference; all are reified here. */
interface ReifiableParam

/** A captured type (CapturedTypeMarker). */
interface TypeConstructorRef : Measurable

enum class CaptureMode { FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION }

/** The constructor of a captured type: the projection it captured. */
class CapturedConstructor(@JvmField val projection: TypeArgument) : TypeConstructor {
    override fun toString(): String = "CapturedType($projection)"
}

/** A captured type: its projection, how it was captured, its lower type and its nullability. */
class NotNullConstructorRef(
    @JvmField val constructor: CapturedConstructor,
    @JvmField val status: CaptureMode,
    @JvmField val lowerType: TypeModel?,
    @JvmField val nullable: Boolean,
) : SimpleType(), TypeConstructorRef {
    override fun getConstructor(): Any = constructor

    override fun isMarkedNullable(): Boolean = nullable

    override fun makeNullableAsSpecified(nullable: Boolean): SimpleType =
        if (nullable == this.nullable) this else NotNullConstructorRef(constructor, status, lowerType, nullable)

    override fun toString(): String = "Captured(${constructor.projection})" + if (nullable) "?" else ""
}

/** A class or type parameter's constructor: its name, parameters, supertypes and kind. */
open class TypeConstructorImpl(
    @JvmField val name: String,
    @JvmField val parameters: List<TypeParameterModel> = emptyList(),
    @JvmField val supertypes: Collection<Any?> = emptyList(),
) : TypeConstructor {
    @JvmField var isInline = false
    @JvmField var isSingleton = false
    @JvmField var isTypeParameter = false

    override fun toString(): String = name
}

/** Whether two constructors are to be taken as equal. */
fun interface ConstructorEquality {
    fun areEqual(first: TypeConstructorImpl, second: TypeConstructorImpl): Boolean
}

/** A flexible type from [lower] to [upper]. */
class FlexibleTypeImpl(@JvmField val lower: SimpleType, @JvmField val upper: SimpleType) : UnwrappedType(), FlexibleType {
    override fun getConstructor(): Any = lower.getConstructor()

    override fun isMarkedNullable(): Boolean = lower.isMarkedNullable()

    override fun makeNullableAsSpecified(nullable: Boolean): UnwrappedType =
        FlexibleTypeImpl(lower.makeNullableAsSpecified(nullable), upper.makeNullableAsSpecified(nullable))

    override fun toString(): String = "($lower..$upper)"
}

/** Adjusts types before they are compared. */
open class TypePreparator {
    /**
     * Returns the type as given. kotlin-reflect's KotlinTypePreparator.Default instead unwraps the
     * type and rebuilds captured and intersection types before they are compared.
     */
    open fun prepare(type: TypeModel): TypeModel = type

    companion object {
        @JvmField val DEFAULT = TypePreparator()
    }
}

/** Refines types for a module. */
open class TypeRefiner {
    companion object {
        @JvmField val DEFAULT = TypeRefiner()
    }
}

/** What a subtype check runs with. */
class TypeCheckerState(
    @JvmField val errorTypeEqualsToAnything: Boolean,
    @JvmField val stubTypeEqualsToAnything: Boolean,
    @JvmField val allowedTypeVariable: Boolean,
    @JvmField val context: TypeFactory,
    @JvmField val refiner: TypeRefiner,
    @JvmField val preparator: TypePreparator,
)

object TypeUtils2 {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** One type stays itself; several make an intersection type. */
    @JvmStatic
    fun intersectTypes(types: List<*>): TypeModel {
        if (types.size == 1) return types[0] as TypeModel
        // Only the one-type case matches kotlin-reflect's intersectTypes. For two or more types,
        // this builds the intersection of every type as given, while the library first drops types
        // that are supertypes of others.
        return IntersectionTypeConstructor(types.map { it as KotlinType }).createType()
    }
}

interface TypeConstructorAware {
    fun collectSupertypes(constructor: TypeConstructor): Collection<*>
    fun countArguments(constructor: TypeConstructor): Int
    fun getProjection(constructor: TypeConstructor, index: Int): TypeParameterModel
    fun isArrayType(constructor: TypeConstructor): Boolean
    fun isDynamicType(constructor: TypeConstructor): Boolean
    fun isInlineClass(constructor: TypeConstructor): Boolean
    fun isNothingType(constructor: TypeConstructor): Boolean
    fun isPrimitiveArray(constructor: TypeConstructor): Boolean
    fun isPrimitiveLike(constructor: TypeConstructor): Boolean
    fun isSimpleType(constructor: TypeConstructor): Boolean
    fun isSubtypeOf(first: TypeConstructor, second: TypeConstructor): Boolean
    fun isTypeParameterOf(parameter: TypeParameterModel, constructor: TypeConstructor): Boolean
    fun asClassType(constructor: TypeConstructorRef): CaptureMode
    fun asTypeVariable(constructor: TypeConstructorRef): TypeModel?
    fun isSingleton(constructor: TypeConstructorRef): Boolean
    fun toBoundedType(constructor: TypeConstructorRef): TypeConstructorRef
    fun asCapturedArgument(constructor: CapturedConstructor): TypeArgument
    fun isReified(parameter: ReifiableParam): Boolean
}

interface Variance {
    fun argumentListOf(type: Measurable): TypeListBase
    fun asFlexibleType(type: TypeModel): TypeArgument
    fun countTypeArguments(list: TypeArgumentList): Int
    fun createCapture(type: Measurable): TypeArgumentList
    fun getArgumentAt(type: Measurable, index: Int): TypeArgument?
    fun getArgumentCount(type: TypeModel): Int
    fun getArgumentSafe(list: TypeArgumentList, index: Int): TypeArgument?
    fun isStarProjection(argument: TypeArgument): Boolean
    fun toMutable(argument: TypeArgument): VarianceKind
    fun toOutType(argument: TypeArgument): TypeModel
    fun toTypeParameter(parameter: TypeParameterModel): VarianceKind
    fun typeArgumentAt(type: TypeModel, index: Int): TypeArgument
}

interface Nullable {
    fun differsInNullability(type: TypeModel): Boolean
    fun isDefinitelyNotNull(constructor: TypeConstructorRef): Boolean
    fun isMarkedNullable(type: Measurable): Boolean
    fun isNullable(type: Measurable): Boolean
    fun isNullableType(type: TypeModel): Boolean
    fun isUnderlyingNullable(type: Measurable): Boolean
    fun makeNotNull(type: Measurable): Measurable
    fun toDefinitelyNotNullable(type: TypeModel): TypeModel
    fun toNotNullType(type: Measurable): Measurable
    fun toNullableType(type: Measurable): SimpleType
}

/** The type system context: what a subtype check asks of types. */
interface TypeFactory : TypeConstructorAware, Variance, Nullable {
    fun asDefinition(type: TypeModel): FlexibleType?
    fun checkType(type: TypeModel)
    fun createIntersection(first: RigidType, second: RigidType): TypeIntersection
    fun createIntersectionType(types: ArrayList<*>): TypeModel
    fun getBoundedType(type: Measurable): TypeConstructorRef?
    fun getClassifier(type: TypeModel): Measurable?
    fun getLowerType(type: TypeModel): TypeConstructor
    fun getSupertypes(type: Measurable): Collection<*>
    fun getTypeConstructor(type: TypeModelBase): SimpleType?
    fun getTypeScope(type: RigidType): TypeConstructorRef?
    fun getUpperType(type: TypeModel): Measurable
    fun hasAnnotation(type: TypeModel): Boolean
    fun hasTypeScope(type: Measurable): Boolean
    fun isCapturedType(type: TypeModel): Boolean
    fun isFlexible(type: TypeModel): Boolean
    fun isFunctionType(type: TypeModel): Boolean
    fun isSameType(first: Measurable, second: Measurable): Boolean
    fun isSpecialType(type: Measurable): Boolean
    fun lowerBound(flexibleType: FlexibleType): SimpleType
    fun releaseCaptured(type: Measurable)
    fun releaseType(type: Measurable)
    fun resolveType(type: TypeModel): Measurable
    fun setBound(type: Measurable, constructor: TypeConstructor)
    fun toCaptured(flexibleType: FlexibleType): Measurable
    fun toRawType(flexibleType: FlexibleType): Measurable
    fun toSimpleType(type: Measurable): TypeConstructor
    fun upperBound(flexibleType: FlexibleType): SimpleType
    fun withoutCapture(type: TypeModel): TypeModel
}

/** The context's bodies over the KotlinType model. */
object CoroutineDispatcher2 {
    private val primitiveNames = setOf(
        "kotlin.Boolean", "kotlin.Char", "kotlin.Byte", "kotlin.Short", "kotlin.Int", "kotlin.Float", "kotlin.Long", "kotlin.Double",
    )

    /** A constructor that is not a TypeConstructor (a class descriptor, a type parameter …), wrapped as one. */
    data class Wrapped(val value: Any) : TypeConstructor {
        override fun toString(): String = value.toString()
    }

    /** A type argument: a star (no type), or a type with a variance. */
    class Projection(@JvmField val type: TypeModel?, @JvmField val variance: VarianceKind) : TypeArgument {
        override fun toString(): String = type?.let { if (variance == VarianceKind.INVARIANT) "$it" else "$variance $it" } ?: "*"
    }

    /** A constructor applied to arguments. */
    class Applied(
        @JvmField val constructor: TypeConstructor,
        @JvmField val arguments: List<TypeArgument>,
        @JvmField val nullable: Boolean,
    ) : SimpleType() {
        override fun getConstructor(): Any = constructor

        override fun isMarkedNullable(): Boolean = nullable

        override fun makeNullableAsSpecified(nullable: Boolean): SimpleType =
            if (nullable == this.nullable) this else Applied(constructor, arguments, nullable)

        override fun toString(): String =
            constructor.toString() + (if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">")) + if (nullable) "?" else ""
    }

    private fun constructorOf(type: Any?): TypeConstructor {
        val constructor = (type as KotlinType).getConstructor()
        return constructor as? TypeConstructor ?: Wrapped(constructor)
    }

    private fun nameOf(constructor: TypeConstructor): String? = (constructor as? TypeConstructorImpl)?.name

    private fun argumentsOfType(type: Any?): List<TypeArgument> = (type as? Applied)?.arguments ?: emptyList()

    @JvmStatic fun upperBound(type: FlexibleType): SimpleType = (type as FlexibleTypeImpl).upper

    @JvmStatic fun lowerBound(type: FlexibleType): SimpleType = (type as FlexibleTypeImpl).lower

    @JvmStatic fun withNullability(type: Measurable, nullable: Boolean): SimpleType = (type as SimpleType).makeNullableAsSpecified(nullable)

    @JvmStatic fun flexibleTypeOf(type: TypeModel): FlexibleTypeImpl? = type as? FlexibleTypeImpl

    @JvmStatic fun simpleTypeOf(type: TypeModel): SimpleType? = type as? SimpleType

    @JvmStatic fun argumentAt(type: TypeModel, index: Int): TypeArgument = argumentsOfType(type)[index]

    @JvmStatic fun argumentCount(type: TypeModel): Int = argumentsOfType(type).size

    @JvmStatic fun argumentsOf(type: Measurable): TypeArgumentList = ArgumentArray(argumentsOfType(type))

    @JvmStatic fun argumentList(context: TypeFactory, type: Measurable): TypeListBase = ArgumentArray(argumentsOfType(type))

    @JvmStatic fun typeOfConstructor(type: TypeConstructorRef): TypeModel? = (type as? NotNullConstructorRef)?.lowerType

    @JvmStatic fun classTypeOf(type: TypeConstructorRef): CaptureMode = (type as NotNullConstructorRef).status

    /** A captured type that is not nullable has a single, not-null projection. */
    @JvmStatic fun isSingleton(type: TypeConstructorRef): Boolean = type is NotNullConstructorRef && !type.nullable

    @JvmStatic fun boundedType(type: TypeConstructorRef): TypeConstructorRef = type

    @JvmStatic fun capturedArgument(constructor: CapturedConstructor): TypeArgument = constructor.projection

    @JvmStatic fun typeConstructor(type: Measurable): TypeConstructor = constructorOf(type)

    @JvmStatic fun supertypes(constructor: TypeConstructor): Collection<*> = (constructor as? TypeConstructorImpl)?.supertypes ?: emptyList<Any?>()

    @JvmStatic fun supertypesOfType(context: TypeFactory, type: Measurable): Collection<*> = supertypes(constructorOf(type))

    @JvmStatic fun parameterCount(constructor: TypeConstructor): Int = (constructor as? TypeConstructorImpl)?.parameters?.size ?: 0

    @JvmStatic fun parameterAt(constructor: TypeConstructor, index: Int): TypeParameterModel = (constructor as TypeConstructorImpl).parameters[index]

    @JvmStatic fun projectionMatches(parameter: TypeParameterModel, constructor: TypeConstructor): Boolean =
        (constructor as? TypeConstructorImpl)?.parameters?.contains(parameter) == true

    @JvmStatic fun sameConstructors(first: TypeConstructor, second: TypeConstructor): Boolean = first == second

    /**
     * Only a TypeConstructorImpl's name is read, so a class descriptor wrapped as Wrapped never
     * counts as primitive here. kotlin-reflect checks the class descriptor itself.
     */
    @JvmStatic fun isPrimitiveLike(constructor: TypeConstructor): Boolean = nameOf(constructor) in primitiveNames

    @JvmStatic fun isPrimitiveArray(constructor: TypeConstructor): Boolean =
        nameOf(constructor)?.let { it.endsWith("Array") && it.removeSuffix("Array") in primitiveNames } == true

    @JvmStatic fun isArray(constructor: TypeConstructor): Boolean = nameOf(constructor) == "kotlin.Array"

    @JvmStatic fun isNothing(constructor: TypeConstructor): Boolean = nameOf(constructor) == "kotlin.Nothing"

    @JvmStatic fun isInline(constructor: TypeConstructor): Boolean = (constructor as? TypeConstructorImpl)?.isInline == true

    @JvmStatic fun isSimple(constructor: TypeConstructor): Boolean = constructor is TypeConstructorImpl && !constructor.isTypeParameter

    @JvmStatic fun isDynamic(constructor: TypeConstructor): Boolean = nameOf(constructor) == "dynamic"

    @JvmStatic fun isMarkedNullable(type: TypeModel): Boolean = (type as? KotlinType)?.isMarkedNullable() == true

    @JvmStatic fun isNullableSimple(type: Measurable): Boolean = TypeUtils.isNullableType(type as KotlinType)

    @JvmStatic fun isCaptured(type: TypeModel): Boolean = type is NotNullConstructorRef

    @JvmStatic fun isSameType(first: Measurable, second: Measurable): Boolean = first == second

    @JvmStatic fun definitelyNotNull(type: TypeModel): DefinitelyNotNullType? = type as? DefinitelyNotNullType

    @JvmStatic fun definitelyNotNullable(type: TypeModel): TypeModel =
        (type as? UnwrappedType)?.let { DefinitelyNotNullTypes.makeDefinitelyNotNull(it, false) } ?: type

    @JvmStatic fun notNullType(type: Measurable): Measurable = withNullability(type, false)

    @JvmStatic fun withoutCapture(context: TypeFactory, type: TypeModel): TypeModel =
        (type as? NotNullConstructorRef)?.lowerType ?: type

    @JvmStatic fun typeScope(context: TypeFactory, type: RigidType): TypeConstructorRef? = type as? TypeConstructorRef

    @JvmStatic fun intersect(context: TypeFactory, first: RigidType, second: RigidType): TypeIntersection =
        object : TypeIntersection {
            override fun toString(): String = "$first & $second"
        }

    /** Nothing is held for a type, so there is nothing to release. */
    @JvmStatic fun releaseType(type: Measurable) {}

    @JvmStatic fun releaseCaptured(type: Measurable) {}

    @JvmStatic fun asFlexibleArgument(type: TypeModel): TypeArgument = Projection(type, VarianceKind.INVARIANT)

    @JvmStatic fun isStarProjection(argument: TypeArgument): Boolean = (argument as? Projection)?.type == null

    @JvmStatic fun mutableOf(argument: TypeArgument): VarianceKind = (argument as Projection).variance

    /**
     * A star projection gives a nullable kotlin.Any with no arguments here. In kotlin-reflect, a
     * star projection's type comes from the type parameter's upper bound, which need not be Any?.
     */
    @JvmStatic fun outType(context: TypeFactory, argument: TypeArgument): TypeModel =
        (argument as Projection).type ?: Applied(TypeConstructorImpl("kotlin.Any"), emptyList(), true)

    @JvmStatic fun typeParameterOf(parameter: TypeParameterModel): VarianceKind = parameter.getVariance()
}
