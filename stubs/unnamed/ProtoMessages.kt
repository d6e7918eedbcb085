// Stand-in for protobuf-lite's message and builder bases under invented names, handing on to the served protobuf-lite
// (androidx.datastore.preferences.protobuf): AbstractMessageLite (AbstractProtoMessage), GeneratedMessageLite (BaseMessage),
// its Builder (MessageBuilder, ExtensibleBuilder, marked by MessageBuilderMarker), ByteString (ByteChunk, over the real one),
// CodedOutputStream (Output, over the real one), CodedInputStream (CodedInput), ExtensionRegistryLite (ExtensionLookup),
// InvalidProtocolBufferException (ParseException), UninitializedMessageException (IllegalStateError), a message's switched
// parser (MessageParser), and the metadata types the first commit's messages use: the qualified-name kind (Mode), the
// qualified-name builder (OptionsMessageBuilder) and the two table messages ProtoBuilder builds (FirstMessage, SecondMessage).
package unnamed

import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedInputStream
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite
import java.io.IOException

class ByteChunk(@JvmField val bytes: ByteString) {
    fun size(): Int = bytes.size()

    fun concat(other: ByteChunk): ByteChunk = ByteChunk(bytes.concat(other.bytes))

    companion object {
        @JvmField val EMPTY = ByteChunk(ByteString.EMPTY)
    }
}

class Output(@JvmField val out: CodedOutputStream) {
    fun writeInt32(field: Int, value: Int) = out.writeInt32(field, value)

    fun writeEnum(field: Int, value: Int) = out.writeEnum(field, value)

    fun writeRawBytes(bytes: ByteChunk) = out.writeRawBytes(bytes.bytes)

    companion object {
        @JvmStatic
        fun computeInt32Size(field: Int, value: Int): Int = CodedOutputStream.computeInt32Size(field, value)

        @JvmStatic
        fun computeEnumSize(field: Int, value: Int): Int = CodedOutputStream.computeEnumSize(field, value)
    }
}

class CodedInput(@JvmField val input: CodedInputStream)

class ExtensionLookup(@JvmField val registry: ExtensionRegistryLite)

class ParseException(message: String?) : IOException(message) {
    @JvmField var unfinishedMessage: Any? = null
}

class IllegalStateError : RuntimeException("Message was missing required fields.")

abstract class AbstractProtoMessage {
    abstract fun isInitialized(): Boolean
}

abstract class BaseMessage : AbstractProtoMessage() {
    abstract fun getSerializedSize(): Int

    abstract fun newBuilderForType(): MessageBuilder

    abstract fun toBuilder(): MessageBuilder

    abstract fun writeTo(output: Output)
}

abstract class MessageBuilder {
    @JvmField var unknownFields: ByteChunk = ByteChunk.EMPTY
}

interface MessageBuilderMarker

abstract class ExtensibleBuilder : MessageBuilder(), Cloneable {
    abstract fun build(): AbstractProtoMessage

    public abstract override fun clone(): Any

    abstract fun mergeFrom(input: CodedInput, registry: ExtensionLookup): ExtensibleBuilder

    abstract fun mergeFrom(message: AbstractProtoMessage): ExtensibleBuilder
}

// The parsers' message layouts are not in the first commit, so a parse ends with the failure protobuf reports.
class MessageParser(@JvmField val kind: Int) {
    @Throws(ParseException::class)
    fun parsePartialFrom(input: CodedInput, registry: ExtensionLookup): Any? =
        throw ParseException("Protocol message had no known layout (parser $kind).")
}

enum class Mode(@JvmField val number: Int) {
    CLASS(0),
    PACKAGE(1),
    LOCAL(2),
}

class OptionsMessageBuilder : MessageBuilder() {
    @JvmField var bitField0_ = 0
    @JvmField var name = 0
    @JvmField var value = 0
    @JvmField var modifier: Mode = Mode.PACKAGE

    fun mergeFrom(message: OptionsMessage): OptionsMessageBuilder {
        if (message === OptionsMessage.DEFAULT_INSTANCE) return this
        if ((message.bitField0_ and 1) != 0) name = message.name
        if ((message.bitField0_ and 2) != 0) value = message.value
        if ((message.bitField0_ and 4) != 0) modifier = message.modifier
        bitField0_ = bitField0_ or (message.bitField0_ and 7)
        unknownFields = unknownFields.concat(message.unknownFields)
        return this
    }
}

// A table message: a list of items and one int value (bitField0 bit 1 when set).
abstract class TableMessage : AbstractProtoMessage() {
    @JvmField var memoizedIsInitialized: Byte = -1
    @JvmField var memoizedSerializedSize = -1
    @JvmField var unknownFields: ByteChunk = ByteChunk.EMPTY
    @JvmField var bitField0 = 0
    @JvmField var value = 0
    @JvmField var items: List<Any?> = emptyList()

    override fun isInitialized(): Boolean {
        if (memoizedIsInitialized.toInt() != -1) return memoizedIsInitialized.toInt() == 1
        val initialized = items.all { it !is AbstractProtoMessage || it.isInitialized() }
        memoizedIsInitialized = if (initialized) 1 else 0
        return initialized
    }
}

class FirstMessage : TableMessage() {
    companion object {
        @JvmField val DEFAULT_INSTANCE = FirstMessage()
        @JvmField val PARSER = MessageParser(0)
    }
}

class SecondMessage : TableMessage() {
    companion object {
        @JvmField val DEFAULT_INSTANCE = SecondMessage().apply { value = -1 }
        @JvmField val PARSER = MessageParser(1)
    }
}
