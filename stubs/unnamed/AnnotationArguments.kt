// Stand-in for kotlin-reflect's binary annotation loading under R8 names: KotlinJvmBinaryClass's
// AnnotationArgumentVisitor and AnnotationArrayArgumentVisitor, the annotation loader (BinaryAnnotationLoader), ClassId,
// Name (DeclarationName, a Segment), SpecialJvmAnnotations' Repeatable id (SpecialJvmAnnotations.b), ConstantValue, KClassValue with
// its NormalClass value (KClassNormalClassValue), ClassLiteralValue, EnumValue, AnnotationDescriptorImpl, a class
// descriptor's default type (ClassDescriptor.M; ClassDescriptor is in EditorR8.kt), SourceElement with NO_SOURCE (DeclarationSourceElement, DeclarationSourceElement.D) and the loader's nested visitors
// (ArrayArgumentVisitor: an array argument, NestedAnnotationVisitor: a nested annotation).
package unnamed

/** Visits an annotation's arguments. */
interface AnnotationArgumentVisitor {
    fun b()

    fun e(name: DeclarationName?, value: Any?)

    fun j(name: DeclarationName?, value: ClassLiteralValue)

    fun k(name: DeclarationName?): AnnotationArrayArgumentVisitor?

    fun m(name: DeclarationName?, enumClassId: ClassId, enumEntryName: DeclarationName)

    fun o(classId: ClassId, name: DeclarationName?): AnnotationArgumentVisitor?
}

/** Visits an array argument's elements. */
interface AnnotationArrayArgumentVisitor

/** A class id: its qualified name. */
data class ClassId(@JvmField val fqName: String)

/** A name. */
class DeclarationName(text: String) : Segment(text) {
    companion object {
        @JvmStatic
        fun f(text: String): DeclarationName = DeclarationName(text)
    }
}

object SpecialJvmAnnotations {
    /** java.lang.annotation.Repeatable. */
    @JvmField
    val b = ClassId("java/lang/annotation/Repeatable")
}

/** A constant argument: its value [a]. */
open class ConstantValue(@JvmField val a: Any?) {
    override fun toString(): String = a.toString()
}

/** A class literal: its class id [a]. */
class ClassLiteralValue(@JvmField val a: ClassId)

/** A class literal's value. */
class KClassNormalClassValue(@JvmField val a: ClassLiteralValue)

/** A class literal argument. */
class KClassValue(value: ClassLiteralValue) : ConstantValue(KClassNormalClassValue(value))

/** An enum entry argument. */
class EnumValue(enumClassId: ClassId, entryName: DeclarationName) : ConstantValue(enumClassId to entryName)

/** A loaded annotation: its type, its arguments by name and its source. */
class AnnotationDescriptorImpl(@JvmField val type: Any?, @JvmField val arguments: Map<*, *>, @JvmField val source: DeclarationSourceElement?)

/** Where a declaration comes from. */
interface DeclarationSourceElement : SourceElement {
    companion object {
        @JvmField
        val D: DeclarationSourceElement = object : DeclarationSourceElement {
            override fun toString(): String = "NO_SOURCE"
        }
    }
}

/**
 * The annotation loader: [implicitContainers] are the annotation classes that only hold repeated annotations,
 * which are not loaded themselves.
 */
open class BinaryAnnotationLoader {
    @JvmField
    val implicitContainers = HashSet<ClassId>()

    /** Whether annotations of [classId] are left out. */
    fun w(classId: ClassId): Boolean = classId in implicitContainers

    /** The constant argument for [value]. */
    fun q(name: DeclarationName?, value: Any?): ConstantValue = ConstantValue(value)

    /** A visitor that loads an annotation of [classId] into [result]. */
    fun x(classId: ClassId, source: DeclarationSourceElement, result: MutableList<Any?>): CameraConfigBuilder {
        val visitor = CameraConfigBuilder()
        visitor.context = this
        visitor.config = this
        visitor.executor = classId
        visitor.map = HashMap<Any?, Any?>()
        visitor.list = result
        visitor.zslDisabled = source
        visitor.provider = object : ClassDescriptor {
            override fun M(): Any? = classId
        }
        return visitor
    }
}

/** An array argument's visitor: [i] the loader, [z] the argument's name, [X] the annotation's visitor, [f] the elements. */
class ArrayArgumentVisitor(@JvmField val kind: Int) : AnnotationArrayArgumentVisitor {
    @JvmField var i: Any? = null
    @JvmField var z: Any? = null
    @JvmField var X: Any? = null
    @JvmField var f: Any? = null
}

/**
 * A nested annotation's visitor: it passes every argument on to [f] and, at the end, puts the loaded annotation
 * (the one item of [Y]) into the arguments of the outer visitor [z] under the name [X].
 */
class NestedAnnotationVisitor(@JvmField val kind: Int) : AnnotationArgumentVisitor {
    @JvmField var i: Any? = null
    @JvmField var z: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var f: Any? = null

    private val target: AnnotationArgumentVisitor get() = f as AnnotationArgumentVisitor

    override fun b() {
        target.b()
        @Suppress("UNCHECKED_CAST")
        val arguments = (z as CameraConfigBuilder).map as HashMap<Any?, Any?>
        arguments[X] = ConstantValue((Y as List<*>).single())
    }

    override fun e(name: DeclarationName?, value: Any?) = target.e(name, value)

    override fun j(name: DeclarationName?, value: ClassLiteralValue) = target.j(name, value)

    override fun k(name: DeclarationName?): AnnotationArrayArgumentVisitor? = target.k(name)

    override fun m(name: DeclarationName?, enumClassId: ClassId, enumEntryName: DeclarationName) = target.m(name, enumClassId, enumEntryName)

    override fun o(classId: ClassId, name: DeclarationName?): AnnotationArgumentVisitor? = target.o(classId, name)
}
