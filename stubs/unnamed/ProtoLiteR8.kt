// Stand-in for protobuf-lite under R8 names, handing on to the served protobuf-lite (androidx.datastore.preferences.protobuf):
// Internal.ProtobufList (ProtobufListContract), the capacity check's throw (ProtobufCapacityCheck), MessageLite (ProtoMessageLite), GeneratedMessageLite (ProtoGeneratedMessage) and its
// Builder (MessageLiteBuilder), ByteString (cx, over the real one), CodedOutputStream (ProtoCodedOutputStream, over the real one), a message's switched
// parser (SwitchedMessageParser), and the metadata messages ProtoMessage refers to: its Builder (ProtoMessageBuilder), an option message (ProtoOptionsMessage) and its
// constant enum (ProtoTriStateValue).
package unnamed

import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.Internal
import androidx.datastore.preferences.protobuf.WireFormat

interface ProtobufListContract : Internal.ProtobufList<Any?>

object ProtobufCapacityCheck {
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
interface ProtoMessageLite {
    fun a(): Boolean

    fun c(): Int

    fun f(output: ProtoCodedOutputStream)
}

open class MessageLiteBuilder

abstract class ProtoGeneratedMessage : ProtoMessageLite {
    abstract fun d(): MessageLiteBuilder

    abstract fun e(): MessageLiteBuilder
}

class ProtoCodedOutputStream(@JvmField val out: CodedOutputStream) {
    fun B(field: Int, value: Int) = out.writeInt32(field, value)

    fun A(field: Int, value: Int) = out.writeEnum(field, value)

    fun D(field: Int, message: ProtoMessageLite) {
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
        fun g(field: Int, message: ProtoMessageLite): Int {
            val size = message.c()
            return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size
        }
    }
}

class SwitchedMessageParser(@JvmField val kind: Int)

enum class ProtoTriStateValue(@JvmField val e: Int) {
    TRUE(0),
    FALSE(1),
    NULL(2),
}

// An option message with no fields of its own: always initialized, written as its unknown fields.
class ProtoOptionsMessage : ProtoGeneratedMessage() {
    @JvmField var unknownFields: cx = cx.e

    override fun a(): Boolean = true

    override fun c(): Int = unknownFields.size()

    override fun f(output: ProtoCodedOutputStream) = output.G(unknownFields)

    override fun d(): MessageLiteBuilder = MessageLiteBuilder()

    override fun e(): MessageLiteBuilder = MessageLiteBuilder()

    companion object {
        @JvmField val p0 = ProtoOptionsMessage()
    }
}

// ProtoMessage's Builder: h() merges the fields a message has set.
class ProtoMessageBuilder : MessageLiteBuilder() {
    @JvmField var bitFields = 0
    @JvmField var value = 0
    @JvmField var index = 0
    @JvmField var presence: ProtoTriStateValue = ProtoTriStateValue.TRUE
    @JvmField var options: ProtoOptionsMessage = ProtoOptionsMessage.p0
    @JvmField var extensionCount = 0
    @JvmField var children: MutableList<Any?> = ArrayList()
    @JvmField var nestedMessages: MutableList<Any?> = ArrayList()
    @JvmField var unknownFields: cx = cx.e

    fun h(message: ProtoMessage): ProtoMessageBuilder {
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
        fun g(): ProtoMessageBuilder = ProtoMessageBuilder()
    }
}
