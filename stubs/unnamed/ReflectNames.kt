// Stand-in for kotlin-reflect's name classes (FqNameUnsafe, Name, ClassId and the class-id lookup for a Java class)
// under the names QualifiedName, Segment, ClassIdentifier and ClassIds. NodePath (FqName) is the first commit's own.
package unnamed

/** One segment of a name. */
open class Segment(@JvmField val text: String) {
    override fun equals(other: Any?): Boolean = other is Segment && other.text == text

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = text
}

/** A dotted name: [owner] is the NodePath that holds it, [shortName] its last segment once worked out. */
class QualifiedName {
    @JvmField
    var text: String = ""

    @JvmField
    var owner: NodePath? = null

    @JvmField
    var shortName: Segment? = null

    fun isRoot(): Boolean = text.isEmpty()

    fun appendSegment(segment: Segment): QualifiedName = of(if (isRoot()) segment.text else "$text.${segment.text}")

    fun parent(): QualifiedName {
        check(!isRoot()) { "root" }
        return of(text.substringBeforeLast('.', ""))
    }

    fun lastSegment(): Segment = if (isRoot()) Segment("<root>") else Segment(text.substringAfterLast('.'))

    override fun equals(other: Any?): Boolean = other is QualifiedName && other.text == text

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = if (isRoot()) "<root>" else text

    companion object {
        @JvmStatic
        fun of(text: String): QualifiedName = QualifiedName().also {
            it.text = text
            it.shortName = it.lastSegment()
        }
    }
}

/** A class's id: its package and its dotted name inside the package; [isLocal] for a class declared in a body. */
class ClassIdentifier(@JvmField val packageFqName: NodePath, @JvmField val relativeName: String, @JvmField val isLocal: Boolean) {
    fun isNestedClass(): Boolean = '.' in relativeName

    fun getOuterClassId(): ClassIdentifier? =
        if (isNestedClass()) ClassIdentifier(packageFqName, relativeName.substringBeforeLast('.'), isLocal) else null

    fun getShortClassName(): SimpleName = SimpleName(relativeName.substringAfterLast('.'))

    fun fqName(): QualifiedName {
        val packageName = packageFqName.toString()
        return QualifiedName.of(if (packageFqName == NodePath.ROOT) relativeName else "$packageName.$relativeName")
    }

    override fun equals(other: Any?): Boolean =
        other is ClassIdentifier && other.packageFqName == packageFqName && other.relativeName == relativeName && other.isLocal == isLocal

    override fun hashCode(): Int = (packageFqName.hashCode() * 31 + relativeName.hashCode()) * 31 + isLocal.hashCode()

    override fun toString(): String = packageFqName.toString().replace('.', '/') + "/" + relativeName
}

object ClassIds {
    /** The id of a Java class: nested classes under their outer class's id, local and anonymous ones marked local. */
    @JvmStatic
    fun of(klass: Class<*>): ClassIdentifier {
        val outer = klass.declaringClass
        if (outer != null) {
            val outerId = of(outer)
            return ClassIdentifier(outerId.packageFqName, outerId.relativeName + "." + klass.simpleName, outerId.isLocal)
        }
        val packageName = klass.name.substringBeforeLast('.', "")
        val local = klass.enclosingMethod != null || klass.enclosingConstructor != null || klass.simpleName.isEmpty()
        val relative = if (packageName.isEmpty()) klass.name else klass.name.substring(packageName.length + 1)
        return ClassIdentifier(if (packageName.isEmpty()) NodePath.ROOT else NodePath(packageName), relative, local)
    }
}

/** A name made from an identifier (kotlin-reflect's Name.identifier). */
class SimpleName(text: String) : Segment(text) {
    companion object {
        @JvmStatic
        fun identifier(name: String): SimpleName = SimpleName(name)
    }
}
