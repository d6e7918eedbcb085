// Stand-in for kotlin-reflect's Java-reflection model (ReflectJavaElement, JavaAnnotationOwner, JavaAnnotation,
// ReflectJavaAnnotation, JavaTypeParameter, ReflectJavaClass's class holder, the description of a class source and
// the metadata source) under the names AnnotationBase, ReflectElement, Annotatable, AnnotationOwner, AnnotationValue,
// ReflectAnnotation, TypeParameterElement, ClassDescriptorHolder, DescriptionSource and MetadataSource.
package unnamed

abstract class AnnotationBase

abstract class ReflectElement : AnnotationBase()

interface AnnotationValue

/** Something that carries annotations, looked up by the annotation class's name. */
interface Annotatable {
    fun findAnnotation(path: NodePath): AnnotationValue?

    fun getAnnotations(): Collection<*>
}

interface AnnotationOwner : Annotatable

interface TypeParameterElement

/** A Java annotation; [path] is its class's dotted name. */
class ReflectAnnotation(@JvmField val annotation: Annotation) : AnnotationValue {
    val path: String get() = annotation.annotationClass.java.name.replace('$', '.')

    override fun equals(other: Any?): Boolean = other is ReflectAnnotation && other.annotation == annotation

    override fun hashCode(): Int = annotation.hashCode()

    override fun toString(): String = ReflectAnnotation::class.java.name + ": " + annotation
}

class ClassDescriptorHolder(@JvmField val klass: Class<*>)

interface DescriptionSource {
    fun describeClass(): String
}

interface MetadataSource
