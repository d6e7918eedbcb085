// Stand-in for the small library pieces the merged TaggedNode reaches: kotlin's Pair, mutableListOf, mapCapacity,
// putAll(pairs), ArrayIntrinsics.contains, joinToString with its transform, KClass.java, String.take and
// Reflection.factory's getOrCreateKotlinClass; kotlin-reflect's signature builder for Java methods
// (SignatureBuildingComponents' method builder, its enhancement table, PredefinedFunctionEnhancementInfo and
// TypeEnhancementInfo); kotlinx.serialization's serializer cache (ClassValueReferences, MutableSoftReference and
// CacheEntry); kotlinx-datetime's Instant and DateTimeFormatException; a binding group consumer; and an
// applier with its result; under the names ValuePair, Lists, Maps, ArrayHelpers, JoinHelpers, StringTransforms,
// KotlinHelpers, Reflection, MethodSignatureBuilder, SignatureTable, MethodInfo, ReturnQualifier,
// ClassValueCache, SoftHolder, SerializerHolder, InstantValue, DateTimeParseError, Binding, BindingGroup, GroupSink,
// Applier and ApplyResult.
package unnamed

import java.lang.ref.SoftReference
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?) {
    override fun toString(): String = "($first, $second)"
}

object Lists {
    @JvmStatic
    fun mutableOf(elements: Array<*>): ArrayList<Any?> = arrayListOf(*elements)
}

object Maps {
    /** The initial capacity of a hash map meant to hold [expectedSize] entries. */
    @JvmStatic
    fun capacityFor(expectedSize: Int): Int = if (expectedSize < 3) expectedSize + 1 else expectedSize + expectedSize / 3

    @JvmStatic
    fun putPairs(map: MutableMap<Any?, Any?>, pairs: Array<ValuePair>) {
        for (pair in pairs) map[pair.first] = pair.second
    }
}

object ArrayHelpers {
    @JvmStatic
    fun contains(array: IntArray, value: Int): Boolean = value in array
}

object StringTransforms {
    /** Each element as its text. */
    @JvmField val AS_IS: (Any?) -> CharSequence = { it.toString() }
}

object JoinHelpers {
    /** joinToString: [flags] marks the arguments left at their defaults (bit 1 prefix, bit 2 postfix). */
    @JvmStatic
    fun join(elements: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, flags: Int): String =
        elements.joinToString(
            separator,
            if (flags and 2 != 0) "" else prefix ?: "",
            if (flags and 4 != 0) "" else postfix ?: "",
            transform = transform,
        )
}

object KotlinHelpers {
    @JvmStatic
    fun javaClass(type: KClass<*>): Class<*> = type.java

    /** The first [count] characters of [text]. */
    @JvmStatic
    fun truncate(count: Int, text: String): String = text.take(count)
}

object Reflection {
    @JvmField val FACTORY: ClassRefFactory = ClassRefs.factory
}

/** A Java method being described: its info, its parameters and its return type, each with its qualifiers. */
class MethodSignatureBuilder {
    @JvmField var info: String? = null
    @JvmField var parameters: ArrayList<Any?> = ArrayList()
    @JvmField var returnType: ValuePair = ValuePair("V", null)
}

/** What is known of Java methods, by their signature. */
class SignatureTable {
    @JvmField val entries: MutableMap<String, MethodInfo> = LinkedHashMap()
}

/** How a type of a Java method is to be read (its nullability and mutability). */
class ReturnQualifier(@JvmField val nullable: Boolean?, @JvmField val mutable: Boolean?)

/** A Java method's return and parameter qualifiers, and what is said of it. */
class MethodInfo(@JvmField val returnQualifier: ReturnQualifier?, @JvmField val parameterQualifiers: List<*>, @JvmField val info: String?)

/** A soft reference that can be replaced. */
class SoftHolder {
    @JvmField var ref: SoftReference<Any?> = SoftReference(null)
}

/** A cached serializer. */
class SerializerHolder(@JvmField val serializer: KSerializer<*>?)

/** One SoftHolder per class. */
class ClassValueCache {
    private val values = object : ClassValue<SoftHolder>() {
        override fun computeValue(type: Class<*>): SoftHolder = SoftHolder()
    }

    fun get(type: Class<*>): Any = values.get(type)
}

/** A moment: seconds and nanoseconds since the epoch. */
class InstantValue(@JvmField val epochSeconds: Long, @JvmField val nanoseconds: Int)

class DateTimeParseError(message: String) : IllegalArgumentException(message)

/** A group of bindings. */
class BindingGroup

/** Takes the binding groups it is given. */
class GroupSink {
    @JvmField val groups = ArrayList<BindingGroup>()

    fun add(group: BindingGroup) {
        groups.add(group)
    }
}

/** A binding: where its groups go. */
class Binding(@JvmField val target: GroupSink)

class ApplyResult(@JvmField val value: Any?)

/** Applies itself to a target. */
fun interface Applier {
    fun applyTo(target: Any?): ApplyResult
}

/**
 * The other library callbacks merged into TaggedNode: a binding group consumer (accept), emoji2's span callback
 * (appendSpan), an applier (apply), the zoom compat's range and requests, a future callback (onFailure),
 * cancellation, an enabled check, a delegate, and an unsupported descriptor.
 */
interface Resolvable {
    fun accept(bindingGroup: Any?)
    fun appendSpan(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadataRef): Boolean
    fun apply(): ApplyResult
    fun buildRequestKeys(response: CameraSession): kotlinx.coroutines.Deferred<*>
    fun buildZoomRequest(cameraSession: CameraSession): kotlinx.coroutines.Deferred<*>?
    fun cancel()
    fun getDelegate(): Any?
    fun getLowerValue(): Float
    fun getUpperValue(): Float
    fun isEnabled(): Boolean
    fun onFailure(e: Throwable)
    fun unsupported(): Descriptor
}
