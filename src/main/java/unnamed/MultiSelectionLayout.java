/*
 * Models a selection spanning several selectable entries, kept in order in infos, with idToIndex
 * mapping ids to list positions. Handle positions are slots that map to entries by halving, so
 * entry i covers slots 2i and 2i+1. getCrossStatus compares the start and end slots, and the
 * first-info, middle-visit and slot-to-index logic all branch on it. selectableMap is built from
 * infos on the first id lookup and reused afterwards.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.NoSuchElementException;

public final class MultiSelectionLayout implements SelectionLayoutModel {
   public LongIntMap idToIndex;
   public List infos;
   public int startSlot;
   public int endSlot;
   public boolean isStartHandle;
   public SelectionState selection;
   public LongObjectMap selectableMap;

   /**
    * When the handles are crossed, the end handle comes earlier, so the end info is first.
    */
   @Override
   public final SelectableEntry getFirstInfo() {
      if (this.getCrossStatus() == CrossStatus.CROSSED) {
         return this.getEndInfo();
      }

      return this.getStartInfo();
   }

   @Override
   public final SelectableEntry getStartInfo() {
      return (SelectableEntry)this.infos.get(this.slotToIndex(this.startSlot, true));
   }

   @Override
   public final int getStartSlot() {
      return this.startSlot;
   }

   /**
    * Returns false only when this layout has a selection and other is a MultiSelectionLayout with
    * the same handle flag and slots. The entries must also match pairwise in id and both offsets.
    * Every other case, including a differing list size, forces recomputation.
    */
   @Override
   public final boolean shouldRecomputeSelection(SelectionLayoutModel other) {
      if (this.selection != null && other != null && other instanceof MultiSelectionLayout) {
         MultiSelectionLayout otherLayout = (MultiSelectionLayout)other;
         List otherInfos = otherLayout.infos;
         if (this.isStartHandle == otherLayout.isStartHandle && this.startSlot == otherLayout.startSlot && this.endSlot == otherLayout.endSlot) {
            List infos = this.infos;
            if (infos.size() == otherInfos.size()) {
               int size = infos.size();

               for (int i = 0; i < size; ++i) {
                  SelectableEntry entry = (SelectableEntry)infos.get(i);
                  SelectableEntry otherEntry = (SelectableEntry)otherInfos.get(i);
                  if (entry.selectableId != otherEntry.selectableId || entry.startOffset != otherEntry.startOffset || entry.endOffset != otherEntry.endOffset) {
                     return true;
                  }
               }

               return false;
            }
         }
      }

      return true;
   }

   @Override
   public final int getEndSlot() {
      return this.endSlot;
   }

   @Override
   public final int getSize() {
      return this.infos.size();
   }

   @Override
   public final SelectableEntry getInfoById(long selectableId) {
      // Filled once from infos, writing each entry into the slot findSlot gives for its id.
      LongObjectMap selectableMap = this.selectableMap;
      if (selectableMap == null) {
         selectableMap = new LongObjectMap();
         List infos = this.infos;
         int size = infos.size();

         for (int i = 0; i < size; ++i) {
            SelectableEntry entry = (SelectableEntry)infos.get(i);
            long id = entry.selectableId;
            int slot = selectableMap.findSlot(id);
            Object[] values = selectableMap.values;
            Object previous = values[slot];
            selectableMap.keys[slot] = id;
            values[slot] = entry;
         }

         this.selectableMap = selectableMap;
      }

      return (SelectableEntry)selectableMap.get(selectableId);
   }

   @Override
   public final boolean isStartHandle() {
      return this.isStartHandle;
   }

   @Override
   public final SelectionState getSelection() {
      return this.selection;
   }

   /**
    * Visits only entries strictly between the first and last selected ones. For example, first at
    * index 1 and last at index 4 visits 2 and 3, while adjacent or equal indices visit nothing.
    */
   @Override
   public final void forEachMiddleInfo(SelectableVisitor selectableBlock) {
      int startIndex = this.indexOf(this.getFirstInfo().selectableId);
      int endIndex = this.indexOf((this.getCrossStatus() == CrossStatus.CROSSED ? this.getStartInfo() : this.getEndInfo()).selectableId);
      if (startIndex + 1 < endIndex) {
         for (int i = startIndex + 1; i < endIndex; ++i) {
            selectableBlock.invoke(this.infos.get(i));
         }
      }
   }

   @Override
   public final LongObjectMap createSubSelections(SelectionState selection) {
      List infos = this.infos;
      SubSelectionLambda subSelectionLambda = new SubSelectionLambda(1);
      SelectionLambda dispatchingLambda = new SelectionLambda(1);
      dispatchingLambda.selection = selection;
      VarHandle.storeStoreFence();
      SelectionLambda selectionLambda = new SelectionLambda(0);
      selectionLambda.selection = selection;
      VarHandle.storeStoreFence();
      return FileLoader.buildSubSelections(selection, infos, subSelectionLambda, dispatchingLambda, selectionLambda);
   }

   @Override
   public final SelectableEntry getEndInfo() {
      return (SelectableEntry)this.infos.get(this.slotToIndex(this.endSlot, false));
   }

   /**
    * Different slots decide directly. Equal slots put both handles in one entry, found at
    * startSlot / 2 (slot 5 gives entry 2), whose own status decides.
    */
   @Override
   public final CrossStatus getCrossStatus() {
      int startSlot = this.startSlot;
      int endSlot = this.endSlot;
      if (startSlot < endSlot) {
         return CrossStatus.NOT_CROSSED;
      }

      if (startSlot > endSlot) {
         return CrossStatus.CROSSED;
      }

      return ((SelectableEntry)this.infos.get(startSlot / 2)).getCrossStatus();
   }

   @Override
   public final SelectableEntry getCurrentInfo() {
      if (this.isStartHandle) {
         return this.getStartInfo();
      }

      return this.getEndInfo();
   }

   /**
    * Turns a missing id into IllegalStateException naming the id, keeping the lookup failure as
    * the cause.
    */
   public final int indexOf(long selectableId) {
      try {
         return this.idToIndex.getOrThrow(selectableId);
      } catch (NoSuchElementException ex) {
         throw new IllegalStateException(IntUtils.concat("Invalid selectableId: ", selectableId), ex);
      }
   }

   /**
    * Ordinal 0 inverts the clamp flag, ordinal 2 always clamps left and ordinal 1 keeps it.
    * Clamping left halves the position, otherwise one is subtracted first. Slot 5 gives index 2
    * either way, while slot 4 gives 2 clamped left and 1 otherwise.
    */
   public final int slotToIndex(int position, boolean clampToAnchor) {
      int ordinal = this.getCrossStatus().ordinal();
      boolean clampToLeft = clampToAnchor;
      if (ordinal == 0) {
         clampToLeft = !clampToAnchor;
      } else if (ordinal == 2) {
         clampToLeft = true;
      } else if (ordinal != 1) {
         Errors.unreachable();
         return 0;
      }

      return (position - (!clampToLeft ? 1 : 0)) / 2;
   }

   /**
    * Positions print as (slot + 1) / 2, so slot 3 shows 2.0 and slot 4 shows 2.5. Infos are listed
    * one per line, numbered from 1.
    */
   @Override
   public final String toString() {
      boolean isStartHandle = this.isStartHandle;
      int startSlot = this.startSlot;
      float startPosition = (startSlot + 1) / 2.0F;
      float endPosition = (this.endSlot + 1) / 2.0F;
      CrossStatus crossed = this.getCrossStatus();
      StringBuilder builder = new StringBuilder("[\n\t");
      List infos = this.infos;
      int size = infos.size();
      boolean first = true;
      int index = 0;

      while (index < size) {
         SelectableEntry entry = (SelectableEntry)infos.get(index);
         if (first) {
            first = false;
         } else {
            builder.append(",\n\t");
         }

         ++index;
         builder.append(index + " -> " + entry);
      }

      String infoText = builder.append("\n]").toString();
      return StringHelpers.appendAndFinish(new StringBuilder("MultiSelectionLayout(isStartHandle=").append(isStartHandle).append(", startPosition=").append(startPosition).append(", endPosition=").append(endPosition).append(", crossed=").append(crossed).append(", infos="), infoText, ")");
   }
}
