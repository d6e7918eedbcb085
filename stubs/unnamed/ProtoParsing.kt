// Stand-in for protobuf-lite's parsing plumbing under R8 names, handing on to the served protobuf-lite
// (androidx.datastore.preferences.protobuf): Protobuf's schema lookup (ko3), CodedInputStream's stream decoder (pb0, its
// fields as the first commit sets them) and CodedInputStreamReader (sb0, over a real CodedInputStream), ExtensionRegistryLite
// (h71, over the real one), Internal.UTF_8 (mu1, UTF-8) and PreferenceMap's default map entry (wi3, the real MapEntryLite).
package unnamed

import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.CodedInputStream
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite
import androidx.datastore.preferences.protobuf.MapEntryLite
import androidx.datastore.preferences.protobuf.WireFormat
import java.io.InputStream
import java.nio.charset.Charset

class ko3 {
    fun a(type: Class<*>): u14 = u14()

    companion object {
        @JvmField val c = ko3()
    }
}

class pb0 {
    @JvmField var c: InputStream? = null
    @JvmField var d: ByteArray = ByteArray(0)
    @JvmField var e = 0
    @JvmField var g = 0
    @JvmField var i = 0
    @JvmField var j = 0
}

class sb0(@JvmField val input: CodedInputStream) {
    companion object {
        @JvmStatic
        fun a(decoder: pb0): sb0 = sb0(CodedInputStream.newInstance(decoder.c, maxOf(decoder.d.size, 1)))
    }
}

class h71(@JvmField val registry: ExtensionRegistryLite) {
    companion object {
        @JvmStatic
        fun a(): h71 = h71(ExtensionRegistryLite.getEmptyRegistry())
    }
}

object mu1 {
    @JvmField val a: Charset = Charsets.UTF_8
}

object wi3 {
    @JvmField
    val a: MapEntryLite<String, PreferencesProto.Value> = MapEntryLite.newDefaultInstance(
        WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, PreferencesProto.Value.getDefaultInstance(),
    )
}
