// Stand-in for the flatbuffers Table that emoji2 reads its metadata with (androidx.emoji2.text.flatbuffer.Table,
// MetadataItem, MetadataList) under the names FlatTable, MetadataItem and MetadataList.
package unnamed

import java.nio.ByteBuffer

open class FlatTable {
    @JvmField var buffer: Any? = null
    @JvmField var position: Int = 0
    @JvmField var vtableStart: Int = 0
    @JvmField var vtableSize: Int = 0

    // The field's offset from the vtable, or 0 when the table has no such field.
    fun offset(vtableOffset: Int): Int =
        if (vtableOffset < vtableSize) (buffer as ByteBuffer).getShort(vtableStart + vtableOffset).toInt() else 0
}

class MetadataItem : FlatTable()

class MetadataList : FlatTable()
