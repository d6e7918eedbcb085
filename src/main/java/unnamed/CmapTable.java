/*
 * Reads one entry of a flat binary table by index. resolveTable finds the entry inside a vector of
 * the root list and points a per-thread reusable item at it; codepointAt and toString then read
 * fields from that item. Because the item is shared per thread, a resolved table stays valid only
 * until the next resolveTable call on the same thread. Field offsets come from the entry's vtable,
 * and an offset of 0 makes the readers fall back to 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CmapTable {
   public static final ThreadLocal tableCache = new ThreadLocal();
   public int index;
   public volatile int cachedIndex;
   public ChannelOwner root;

   /**
    * Slot 16 holds a relative offset to an int vector; 0 is returned when the slot is absent.
    */
   public final int codepointAt(int position) {
      FlatTable table = this.resolveTable();
      int offset = table.offset(16);
      if (offset != 0) {
         ByteBuffer buffer = (ByteBuffer)table.buffer;
         int start = table.position;
         // The vector starts at the field position plus its stored offset, and its first 4 bytes
         // are the length, so element i is at start + 4 + i*4. For example, a field at byte 100
         // holding 20 puts the vector at 120 and element 2 at 132.
         return buffer.getInt((buffer.getInt(start + offset) + (start + offset) + 4) + position * 4);
      } else {
         return 0;
      }
   }

   // Points a per-thread reusable item at the entry for this index.
   public final MetadataItem resolveTable() {
      ThreadLocal cache = tableCache;
      MetadataItem cached = (MetadataItem)cache.get();
      MetadataItem item = cached;
      if (cached == null) {
         item = new MetadataItem();
         cache.set(item);
      }

      // Slot 6 of the root list is a vector of relative offsets. index*4 selects this entry's
      // slot, and adding the stored value to the slot position gives the entry start.
      FlatTable list = (MetadataList)this.root.first;
      int index = this.index;
      int listOffset = list.offset(6);
      if (listOffset != 0) {
         int vectorStart = listOffset + list.position;
         int elementOffset = index * 4 + (((ByteBuffer)list.buffer).getInt(vectorStart) + vectorStart + 4);
         int elementPosition = ((ByteBuffer)list.buffer).getInt(elementOffset) + elementOffset;
         ByteBuffer buffer = (ByteBuffer)list.buffer;
         item.buffer = buffer;
         if (buffer != null) {
            item.position = elementPosition;
            // An entry stores a signed distance back to its vtable, and the vtable's first short
            // is its size, which later offset lookups use.
            int vtableStart = item.vtableStart = elementPosition - buffer.getInt(elementPosition);
            item.vtableSize = ((ByteBuffer)item.buffer).getShort(vtableStart);
            return item;
         }

         // Without a buffer, the positions are zeroed rather than left over from a previous entry.
         item.position = 0;
         item.vtableStart = 0;
         item.vtableSize = 0;
      }

      // When the list has no slot 6, the item comes back unchanged from its last use on this
      // thread.
      return item;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(super.toString());
      builder.append(", id:");
      FlatTable table = this.resolveTable();
      int offset = table.offset(4);
      int value;
      if (offset != 0) {
         value = table.position;
         value = ((ByteBuffer)table.buffer).getInt(offset + value);
      } else {
         value = 0;
      }

      builder.append(Integer.toHexString(value));
      builder.append(", codepoints:");
      // Reads the length word of the slot-16 vector so the loop prints exactly that many
      // codepoints in hex, each fetched again through codepointAt.
      FlatTable codepoints = this.resolveTable();
      offset = codepoints.offset(16);
      value = 0;
      if (offset != 0) {
         int vectorStart = offset + codepoints.position;
         int vectorPosition = ((ByteBuffer)codepoints.buffer).getInt(vectorStart) + vectorStart;
         value = ((ByteBuffer)codepoints.buffer).getInt(vectorPosition);
      }

      for(offset = 0; offset < value; ++offset) {
         builder.append(Integer.toHexString(this.codepointAt(offset)));
         builder.append(" ");
      }

      return builder.toString();
   }
}
