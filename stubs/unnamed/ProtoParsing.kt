// Stand-in for protobuf-lite's parsing plumbing under R8 names, handing on to the served protobuf-lite
// (androidx.datastore.preferences.protobuf): Protobuf's schema lookup (ProtobufSchemaLookup), CodedInputStream's stream decoder (CodedStreamDecoder, its
// fields as the first commit sets them) and CodedInputStreamReader (CodedInputStreamReader, over a real CodedInputStream), ExtensionRegistryLite
// (ProtoExtensionRegistry, over the real one), Internal.UTF_8 (ProtoCharsets, UTF-8) and PreferenceMap's default map entry (PreferenceMapDefaultEntry, the real MapEntryLite).
package unnamed

import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.CodedInputStream
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite
import androidx.datastore.preferences.protobuf.MapEntryLite
import androidx.datastore.preferences.protobuf.WireFormat
import java.io.InputStream
import java.nio.charset.Charset

class ProtobufSchemaLookup {
    fun a(type: Class<*>): ProtobufSchema = ProtobufSchema()

    companion object {
        @JvmField val c = ProtobufSchemaLookup()
    }
}

class CodedStreamDecoder {
    @JvmField var c: InputStream? = null
    @JvmField var d: ByteArray = ByteArray(0)
    @JvmField var e = 0
    @JvmField var g = 0
    @JvmField var i = 0
    @JvmField var j = 0
}

class CodedInputStreamReader(@JvmField val input: CodedInputStream) {
    companion object {
        @JvmStatic
        fun a(decoder: CodedStreamDecoder): CodedInputStreamReader = CodedInputStreamReader(CodedInputStream.newInstance(decoder.c, maxOf(decoder.d.size, 1)))
    }
}

class ProtoExtensionRegistry(@JvmField val registry: ExtensionRegistryLite) {
    companion object {
        @JvmStatic
        fun a(): ProtoExtensionRegistry = ProtoExtensionRegistry(ExtensionRegistryLite.getEmptyRegistry())
    }
}

object ProtoCharsets {
    @JvmField val a: Charset = Charsets.UTF_8
}

object PreferenceMapDefaultEntry {
    @JvmField
    val a: MapEntryLite<String, PreferencesProto.Value> = MapEntryLite.newDefaultInstance(
        WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, PreferencesProto.Value.getDefaultInstance(),
    )
}
