// Stand-in for protobuf-lite under R8 names, handing on to the served protobuf-lite (androidx.datastore.preferences.protobuf):
// Internal.ProtobufList (mi5), the capacity check's throw (tv2), MessageLite (f1), GeneratedMessageLite (ci1) and its
// Builder (vh1), ByteString (cx, over the real one), CodedOutputStream (fj, over the real one), a message's switched
// parser (q02), and the metadata messages ProtoMessage refers to: its Builder (qm3), an option message (nn3) and its
// constant enum (rm3).
package unnamed

import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.Internal
import androidx.datastore.preferences.protobuf.WireFormat

interface mi5 : Internal.ProtobufList<Any?>

object tv2 {
    @JvmStatic
    fun d(): Unit = throw IllegalArgumentException()
}

class cx(@JvmField val bytes: ByteString) {
    fun size(): Int = bytes.size()

    fun concat(other: cx): cx = cx(bytes.concat(other.bytes))

    companion object {
        @JvmField val e = cx(ByteString.EMPTY)
    }
}

// MessageLite: a() isInitialized, c() getSerializedSize, f() writeTo.
interface f1 {
    fun a(): Boolean

    fun c(): Int

    fun f(output: fj)
}

open class vh1

abstract class ci1 : f1 {
    abstract fun d(): vh1

    abstract fun e(): vh1
}

class fj(@JvmField val out: CodedOutputStream) {
    fun B(field: Int, value: Int) = out.writeInt32(field, value)

    fun A(field: Int, value: Int) = out.writeEnum(field, value)

    fun D(field: Int, message: f1) {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED)
        out.writeUInt32NoTag(message.c())
        message.f(this)
    }

    fun G(bytes: cx) = out.writeRawBytes(bytes.bytes)

    companion object {
        @JvmStatic
        fun e(field: Int, value: Int): Int = CodedOutputStream.computeInt32Size(field, value)

        @JvmStatic
        fun d(field: Int, value: Int): Int = CodedOutputStream.computeEnumSize(field, value)

        @JvmStatic
        fun g(field: Int, message: f1): Int {
            val size = message.c()
            return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size
        }
    }
}

class q02(@JvmField val kind: Int)

enum class rm3(@JvmField val e: Int) {
    TRUE(0),
    FALSE(1),
    NULL(2),
}

// An option message with no fields of its own: always initialized, written as its unknown fields.
class nn3 : ci1() {
    @JvmField var unknownFields: cx = cx.e

    override fun a(): Boolean = true

    override fun c(): Int = unknownFields.size()

    override fun f(output: fj) = output.G(unknownFields)

    override fun d(): vh1 = vh1()

    override fun e(): vh1 = vh1()

    companion object {
        @JvmField val p0 = nn3()
    }
}

// ProtoMessage's Builder: h() merges the fields a message has set.
class qm3 : vh1() {
    @JvmField var bitFields = 0
    @JvmField var value = 0
    @JvmField var index = 0
    @JvmField var presence: rm3 = rm3.TRUE
    @JvmField var options: nn3 = nn3.p0
    @JvmField var extensionCount = 0
    @JvmField var children: MutableList<Any?> = ArrayList()
    @JvmField var nestedMessages: MutableList<Any?> = ArrayList()
    @JvmField var unknownFields: cx = cx.e

    fun h(message: ProtoMessage): qm3 {
        if (message === ProtoMessage.DEFAULT_INSTANCE) return this
        if ((message.bitFields and 1) != 0) value = message.value
        if ((message.bitFields and 2) != 0) index = message.index
        if ((message.bitFields and 4) != 0) presence = message.presence
        if ((message.bitFields and 8) != 0) options = message.options
        if ((message.bitFields and 16) != 0) extensionCount = message.extensionCount
        bitFields = bitFields or (message.bitFields and 31)
        children.addAll(message.children)
        nestedMessages.addAll(message.nestedMessages)
        unknownFields = unknownFields.concat(message.unknownFields)
        return this
    }

    companion object {
        @JvmStatic
        fun g(): qm3 = qm3()
    }
}
