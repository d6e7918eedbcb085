// Stand-in for kotlin-reflect's type model (TypeSubstitution, Annotations, TypeProjection, KotlinType and its
// TypeConstructor, ClassifierDescriptor, TypeParameterDescriptor, Variance, createCapturedIfNeeded and
// DescriptorRenderer's renderType) under the names TypeMapping, AnnotationSet, TypeArg / TypeProjectionModel,
// TypeRef / TypeModel, ClassifierRef, TypeParamRef, VarianceKind (also ProjectionVariance and TypeVariance),
// CapturedTypes and TypeTextRenderer.
package unnamed

/** A variance; its text is the keyword written before a type argument ("" for invariant). */
enum class VarianceKind(private val label: String) {
    INVARIANT(""),
    IN_VARIANCE("in"),
    OUT_VARIANCE("out"),
    ;

    override fun toString(): String = label
}

object ProjectionVariance {
    @JvmField
    val INVARIANT = VarianceKind.INVARIANT
}

object TypeVariance {
    @JvmField
    val INVARIANT = VarianceKind.INVARIANT
}

interface TypeModel

interface ClassifierRef

interface TypeParamRef : ClassifierRef {
    fun getVariance(): VarianceKind
}

interface TypeRef : TypeModel {
    fun constructorRef(): Constructor

    /** The type's constructor: [declaration] is its class or type parameter. */
    interface Constructor {
        fun declaration(): ClassifierRef?
    }
}

/** A type argument: a star, or a type with a variance. */
interface TypeProjectionModel {
    fun isStarProjection(): Boolean

    fun getType(): TypeModel

    fun getProjectionKind(): VarianceKind
}

interface TypeArg : TypeProjectionModel {
    override fun getType(): TypeRef
}

/** A set of annotations; EMPTY has none. */
interface AnnotationSet {
    companion object {
        @JvmField
        val EMPTY: AnnotationSet = object : AnnotationSet {
            override fun toString(): String = "EMPTY"
        }
    }
}

interface TypeTextRenderer {
    fun renderType(type: TypeModel): String
}

/** A substitution of types: [resolve] gives a type's replacement argument, or null to keep it. */
abstract class TypeMapping {
    open fun approximatesCaptured(): Boolean = false

    open fun approximatesContravariantCaptured(): Boolean = false

    open fun transform(annotations: AnnotationSet): AnnotationSet = annotations

    abstract fun resolve(type: TypeRef): TypeArg?

    open fun isEmpty(): Boolean = false

    open fun prepareTopLevel(type: TypeRef, variance: VarianceKind): TypeRef = type
}

object CapturedTypes {
    /**
     * createCapturedIfNeeded: an invariant argument, or one without a type parameter, stays as it is; any other is
     * captured, which makes it invariant over the same type.
     */
    @JvmStatic
    fun captureIfNeeded(argument: TypeArg, parameter: TypeParamRef?): TypeArg {
        if (parameter == null || argument.getProjectionKind() == VarianceKind.INVARIANT) return argument
        return Captured(argument)
    }

    private class Captured(private val original: TypeArg) : TypeArg {
        override fun isStarProjection(): Boolean = false

        override fun getType(): TypeRef = original.getType()

        override fun getProjectionKind(): VarianceKind = VarianceKind.INVARIANT

        override fun toString(): String = "Captured($original)"
    }
}
