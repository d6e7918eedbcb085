// Stand-in for kotlin-reflect's declaration model as its small lambdas read it (DeclarationDescriptor,
// CallableDescriptor, FunctionDescriptor, CallableMemberDescriptor, ReceiverParameterDescriptor, KotlinType with its
// constructor, the special types, Name / Name.isValidIdentifier / render, KParameter, PrimitiveType, KotlinBuiltIns,
// firstOverridden, fqNameSafe, computeJvmSignature, the class-descriptor helpers of ReflectClassUtil and a group of
// items) under the names Declaration, CallableDecl, FunctionDecl, FlowPair, MemberDecl, ExcludedDecl,
// ReceiverParameter, TypeReference, TypeValue, SpecialType, Identifier, ParameterEntry, PrimitiveType, BooleanReturn /
// IntReturn / UnitReturn, KnownNames, Descriptors, MemberFilter, LambdaDispatcher, BuiltinOverrides, SpecialOverrides,
// ReflectClasses, MapLookup and ItemGroup. The special-member tables are kotlin-reflect's own (SpecialSignatures).
package unnamed

import kotlin.reflect.KParameter

/** A name that is a valid identifier. */
class Identifier(text: String) : Segment(text) {
    companion object {
        /** Not empty, not special (<...>) and without '.', '/' or '\'. */
        @JvmStatic
        fun isValid(name: String): Boolean =
            name.isNotEmpty() && !name.startsWith("<") && name.none { it == '.' || it == '/' || it == '\\' }

        @JvmStatic
        fun of(name: String): Identifier = Identifier(name)

        /** The name as Kotlin source writes it: in backquotes when it is a keyword or not a plain identifier. */
        @JvmStatic
        fun render(name: Segment): String {
            val text = name.text
            val plain = text.isNotEmpty() && (text[0].isLetter() || text[0] == '_') && text.all { it.isLetterOrDigit() || it == '_' }
            return if (plain && text !in KEYWORDS) text else "`$text`"
        }

        private val KEYWORDS = setOf(
            "as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in", "interface", "is",
            "null", "object", "package", "return", "super", "this", "throw", "true", "try", "typealias", "typeof",
            "val", "var", "when", "while",
        )
    }
}

interface ParameterEntry : KParameter

enum class PrimitiveType(@JvmField val typeName: String) {
    BOOLEAN("Boolean"),
    CHAR("Char"),
    BYTE("Byte"),
    SHORT("Short"),
    INT("Int"),
    FLOAT("Float"),
    LONG("Long"),
    DOUBLE("Double"),
}

object BooleanReturn

object IntReturn

object UnitReturn

interface Declaration {
    fun getName(): Segment

    fun getContainingDeclaration(): Declaration?
}

interface TypeReference

interface ReceiverParameter {
    fun getType(): TypeReference
}

interface CallableDecl : Declaration {
    fun receiverParameter(): ReceiverParameter?

    fun getReturnType(): TypeReference?

    fun getTypeParameters(): List<*>?

    /** The members this one overrides. */
    fun getOverridden(): Collection<CallableDecl>

    /** Its JVM signature (owner's internal name, '.', name and descriptor), when it has one. */
    fun getJvmSignature(): String?
}

interface FlowPair

interface FunctionDecl : CallableDecl, FlowPair

interface MemberDecl : Declaration

interface ExcludedDecl : Declaration

interface SpecialType

interface TypeValue {
    fun typeConstructor(): Constructor

    interface Constructor {
        fun declaration(): Declaration?
    }
}

object KnownNames {
    /** The class that lambda 18 matches a type's classifier against; the first commit does not name it, so this is the root, which no class matches. */
    @JvmField
    val marker: NodePath = NodePath.ROOT
}

object Descriptors {
    /** The declaration's full name: its containers' names and its own, dotted. */
    @JvmStatic
    fun pathOf(declaration: Declaration): NodePath {
        val names = generateSequence(declaration) { it.getContainingDeclaration() }.map { it.getName().text }.toList().asReversed()
        return NodePath(names.joinToString("."))
    }

    /** computeJvmSignature of a member. */
    @JvmStatic
    fun signatureOf(member: Any?): String? = (member as? CallableDecl)?.getJvmSignature()

    /** Another name for signatureOf. */
    @JvmStatic
    fun ownerOf(member: Any?): String? = signatureOf(member)

    /** firstOverridden: the member itself or the first member it overrides (depth first) that [filter] accepts. */
    @JvmStatic
    fun findOverridden(member: Any?, filter: Any?): FunctionDecl? {
        @Suppress("UNCHECKED_CAST")
        val accepts = filter as (Any?) -> Any?
        val seen = HashSet<Any?>()
        fun visit(current: CallableDecl): CallableDecl? {
            if (!seen.add(current)) return null
            if (accepts(current) == true) return current
            return current.getOverridden().firstNotNullOfOrNull(::visit)
        }
        return (member as? CallableDecl)?.let(::visit) as? FunctionDecl
    }
}

/** Kind 8: accepts a member when [member]'s JVM signature is one that the JVM names differently. */
class MemberFilter(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField
    var member: Any? = null

    override fun invoke(candidate: Any?): Any? = SpecialSignatures.jvmName(Descriptors.signatureOf(member)) != null
}

object LambdaDispatcher {
    /** Accepts a function whose parameters Java erases (containsAll, remove, get …). */
    @JvmField
    val containsAllIf: (Any?) -> Any? = { it is FunctionDecl && Descriptors.signatureOf(it) in SpecialSignatures.erasedSignatures }

    /** Checks' default additional checks: no extra failure message for any function. */
    @JvmField
    val noOpReceiverAlt: UnaryFunction = object : UnaryFunction {
        override fun invoke(p1: Any?): Any? = null
    }

    @JvmField
    val ownerTypeOf: UnaryFunction = noOpReceiverAlt
}

object BuiltinOverrides {
    /** How many built-in members the JVM names differently. */
    @JvmField
    val size: Int = SpecialSignatures.jvmNames.size
}

object SpecialOverrides {
    /** How many built-in members have parameters that Java erases. */
    @JvmField
    val size: Int = SpecialSignatures.erasedSignatures.size
}

object ReflectClasses {
    /** The primitive wrapper classes. */
    @JvmField
    val list: List<Class<*>> = listOf(
        java.lang.Boolean::class.java, java.lang.Byte::class.java, java.lang.Character::class.java, java.lang.Double::class.java,
        java.lang.Float::class.java, java.lang.Integer::class.java, java.lang.Long::class.java, java.lang.Short::class.java,
    )

    /** The JVM descriptor of a class (I, [I, Ljava/lang/String; …). */
    @JvmStatic
    fun descriptorOf(klass: Class<*>): String = when {
        klass == Void.TYPE -> "V"
        klass.isArray -> klass.name.replace('.', '/')
        klass.isPrimitive -> when (klass) {
            java.lang.Integer.TYPE -> "I"
            java.lang.Boolean.TYPE -> "Z"
            java.lang.Byte.TYPE -> "B"
            java.lang.Character.TYPE -> "C"
            java.lang.Short.TYPE -> "S"
            java.lang.Long.TYPE -> "J"
            java.lang.Float.TYPE -> "F"
            else -> "D"
        }
        else -> "L" + klass.name.replace('.', '/') + ";"
    }
}

object MapLookup {
    /** The key's value, or NoSuchElementException when the map has none (kotlin's getValue). */
    @JvmStatic
    fun require(map: Map<*, *>, key: Any?): Any? = (map as Map<Any?, Any?>).getValue(key)
}

class ItemGroup(@JvmField val items: List<*>)
