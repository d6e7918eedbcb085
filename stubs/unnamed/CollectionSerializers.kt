// Stand-in for kotlinx.serialization's AbstractCollectionSerializer / CollectionLikeSerializer (under the names AbstractCollectionSerializer,
// with R8's one-letter members, and CollectionBuilderSerializer) and its ListLikeDescriptor and array / ArrayList /
// HashSet / LinkedHashSet descriptors (under the names DescriptorHolder and ListDescriptor).
@file:OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A list-like kind with one element descriptor; elements are named by their index. */
abstract class DescriptorHolder(@JvmField val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.LIST

    override val elementsCount: Int get() = 1

    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return elementDescriptor
    }

    override fun equals(other: Any?): Boolean =
        other is DescriptorHolder && elementDescriptor == other.elementDescriptor && serialName == other.serialName

    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}

/** Kind 0: an array; 1: an ArrayList; 2: a HashSet; 3: a LinkedHashSet. */
class ListDescriptor(elementDescriptor: SerialDescriptor, @JvmField val collectionKind: Int) : DescriptorHolder(elementDescriptor) {
    override val serialName: String
        get() = when (collectionKind) {
            0 -> "kotlin.Array"
            1 -> "kotlin.collections.ArrayList"
            2 -> "kotlin.collections.HashSet"
            else -> "kotlin.collections.LinkedHashSet"
        }
}

/**
 * Writes a collection as its size and elements, and reads one into a builder. a: a new builder; b: the builder's size;
 * c: make room for a size; d / e: the collection's iterator and size; i: a builder from a collection; j: the
 * collection from a builder; k: put an element at an index.
 */
abstract class AbstractCollectionSerializer(@JvmField val elementSerializer: KSerializer<Any?>) : KSerializer<Any?> {
    abstract fun a(): Any?

    abstract fun b(builder: Any?): Int

    abstract fun c(size: Int, builder: Any?)

    abstract fun d(collection: Any?): Iterator<Any?>

    abstract fun e(collection: Any?): Int

    abstract fun i(collection: Any?): Any?

    abstract fun j(builder: Any?): Any?

    abstract fun k(index: Int, builder: Any?, element: Any?)

    override fun serialize(encoder: Encoder, value: Any?) {
        val size = e(value)
        val composite = encoder.beginCollection(descriptor, size)
        val iterator = d(value)
        for (index in 0 until size) composite.encodeSerializableElement(descriptor, index, elementSerializer, iterator.next())
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Any? {
        val builder = a()
        val startIndex = b(builder)
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            val size = composite.decodeCollectionSize(descriptor)
            c(size, builder)
            for (index in 0 until size) {
                k(startIndex + index, builder, composite.decodeSerializableElement(descriptor, startIndex + index, elementSerializer))
            }
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                k(startIndex + index, builder, composite.decodeSerializableElement(descriptor, startIndex + index, elementSerializer))
            }
        }
        composite.endStructure(descriptor)
        return j(builder)
    }
}

/** The same serializer with the members under their full names. */
abstract class CollectionBuilderSerializer(elementSerializer: KSerializer<Any?>) : AbstractCollectionSerializer(elementSerializer) {
    abstract fun newBuilder(): Any?

    abstract fun builderSize(builder: Any?): Int

    abstract fun checkBuilderCapacity(capacity: Int, builder: Any?)

    abstract fun collectionIterator(collection: Any?): Iterator<Any?>

    abstract fun collectionSize(collection: Any?): Int

    abstract fun toBuilder(collection: Any?): Any?

    abstract fun toResult(builder: Any?): Any?

    abstract fun insertElement(index: Int, builder: Any?, element: Any?)

    final override fun a(): Any? = newBuilder()

    final override fun b(builder: Any?): Int = builderSize(builder)

    final override fun c(size: Int, builder: Any?) = checkBuilderCapacity(size, builder)

    final override fun d(collection: Any?): Iterator<Any?> = collectionIterator(collection)

    final override fun e(collection: Any?): Int = collectionSize(collection)

    final override fun i(collection: Any?): Any? = toBuilder(collection)

    final override fun j(builder: Any?): Any? = toResult(builder)

    final override fun k(index: Int, builder: Any?, element: Any?) = insertElement(index, builder, element)
}

object JvmClassHelper {
    /** kotlin.jvm's KClass.java. */
    @JvmStatic
    fun javaClassOf(kClass: kotlin.reflect.KClass<*>): Class<*> = kClass.java
}
