// Stand-in for kotlin-reflect's binary annotation loading under R8 names: KotlinJvmBinaryClass's
// AnnotationArgumentVisitor (r62) and AnnotationArrayArgumentVisitor (s62), the annotation loader (cj), ClassId (z90),
// Name (aw2, a Segment), SpecialJvmAnnotations' Repeatable id (yg4.b), ConstantValue (aj0), KClassValue (a22) with
// its NormalClass value (y12), ClassLiteralValue (ca0), EnumValue (p51), AnnotationDescriptorImpl (mh), a class
// descriptor's default type (xr2.M; xr2 is in EditorR8.kt), SourceElement with NO_SOURCE (rf4, rf4.D) and the loader's nested visitors
// (on1: an array argument, qo: a nested annotation).
package unnamed

/** Visits an annotation's arguments. */
interface r62 {
    fun b()

    fun e(name: aw2?, value: Any?)

    fun j(name: aw2?, value: ca0)

    fun k(name: aw2?): s62?

    fun m(name: aw2?, enumClassId: z90, enumEntryName: aw2)

    fun o(classId: z90, name: aw2?): r62?
}

/** Visits an array argument's elements. */
interface s62

/** A class id: its qualified name. */
data class z90(@JvmField val fqName: String)

/** A name. */
class aw2(text: String) : Segment(text) {
    companion object {
        @JvmStatic
        fun f(text: String): aw2 = aw2(text)
    }
}

object yg4 {
    /** java.lang.annotation.Repeatable. */
    @JvmField
    val b = z90("java/lang/annotation/Repeatable")
}

/** A constant argument: its value [a]. */
open class aj0(@JvmField val a: Any?) {
    override fun toString(): String = a.toString()
}

/** A class literal: its class id [a]. */
class ca0(@JvmField val a: z90)

/** A class literal's value. */
class y12(@JvmField val a: ca0)

/** A class literal argument. */
class a22(value: ca0) : aj0(y12(value))

/** An enum entry argument. */
class p51(enumClassId: z90, entryName: aw2) : aj0(enumClassId to entryName)

/** A loaded annotation: its type, its arguments by name and its source. */
class mh(@JvmField val type: Any?, @JvmField val arguments: Map<*, *>, @JvmField val source: rf4?)

/** Where a declaration comes from. */
interface rf4 : SourceElement {
    companion object {
        @JvmField
        val D: rf4 = object : rf4 {
            override fun toString(): String = "NO_SOURCE"
        }
    }
}

/**
 * The annotation loader: [implicitContainers] are the annotation classes that only hold repeated annotations,
 * which are not loaded themselves.
 */
open class cj {
    @JvmField
    val implicitContainers = HashSet<z90>()

    /** Whether annotations of [classId] are left out. */
    fun w(classId: z90): Boolean = classId in implicitContainers

    /** The constant argument for [value]. */
    fun q(name: aw2?, value: Any?): aj0 = aj0(value)

    /** A visitor that loads an annotation of [classId] into [result]. */
    fun x(classId: z90, source: rf4, result: MutableList<Any?>): CameraConfigBuilder {
        val visitor = CameraConfigBuilder()
        visitor.context = this
        visitor.config = this
        visitor.executor = classId
        visitor.map = HashMap<Any?, Any?>()
        visitor.list = result
        visitor.zslDisabled = source
        visitor.provider = object : xr2 {
            override fun M(): Any? = classId
        }
        return visitor
    }
}

/** An array argument's visitor: [i] the loader, [z] the argument's name, [X] the annotation's visitor, [f] the elements. */
class on1(@JvmField val kind: Int) : s62 {
    @JvmField var i: Any? = null
    @JvmField var z: Any? = null
    @JvmField var X: Any? = null
    @JvmField var f: Any? = null
}

/**
 * A nested annotation's visitor: it passes every argument on to [f] and, at the end, puts the loaded annotation
 * (the one item of [Y]) into the arguments of the outer visitor [z] under the name [X].
 */
class qo(@JvmField val kind: Int) : r62 {
    @JvmField var i: Any? = null
    @JvmField var z: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var f: Any? = null

    private val target: r62 get() = f as r62

    override fun b() {
        target.b()
        @Suppress("UNCHECKED_CAST")
        val arguments = (z as CameraConfigBuilder).map as HashMap<Any?, Any?>
        arguments[X] = aj0((Y as List<*>).single())
    }

    override fun e(name: aw2?, value: Any?) = target.e(name, value)

    override fun j(name: aw2?, value: ca0) = target.j(name, value)

    override fun k(name: aw2?): s62? = target.k(name)

    override fun m(name: aw2?, enumClassId: z90, enumEntryName: aw2) = target.m(name, enumClassId, enumEntryName)

    override fun o(classId: z90, name: aw2?): r62? = target.o(classId, name)
}
