/*
 * Provides an array-backed list for protobuf-style messages, where the elements occupy array[0,
 * size). Every mutator calls a() from the base class first, and the constructor flag sets
 * mutability. Growth uses 1.5 × length + 1 with a minimum of 10. e(minCapacity) returns a mutable
 * copy with the current elements, and EMPTY_LIST is a shared instance over EMPTY_ARRAY created
 * with the flag false.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoArrayList extends AbstractProtobufList implements RandomAccess {
  public static final Object[] EMPTY_ARRAY;
  public static final ProtoArrayList EMPTY_LIST;
  public Object[] array;
  public int size;

  @Override
  public final boolean add(Object element) {
    a();
    int currentSize = this.size;
    Object[] currentArray = this.array;
    if (currentSize == currentArray.length) {
      // For example, a full array of length 10 grows to 16, and a length-0 array grows to 10.
      int newCapacity = Math.max((currentArray.length * 3) / 2 + 1, 10);
      currentArray = Arrays.copyOf(this.array, newCapacity);
      this.array = currentArray;
    }
    currentArray[this.size++] = element;
    this.modCount++;
    return true;
  }

  @Override
  public final void add(int index, Object element) {
    Object[] newArray;
    a();
    // index equal to size is allowed and appends. Anything outside 0..size goes to Errors.s with
    // an index/size message.
    if (index < 0 || index > this.size) {
      Errors.s(IntUtils.m("Index:", index, this.size, ", Size:"));
      return;
    }
    int nextIndex = index + 1;
    Object[] currentArray = this.array;
    // When there is spare room, the tail shifts right by one in place. Otherwise both halves are
    // copied into a larger array, leaving a gap at index.
    if (this.size < currentArray.length) {
      System.arraycopy(currentArray, index, currentArray, nextIndex, this.size - index);
    } else {
      newArray = new Object[Math.max((currentArray.length * 3) / 2 + 1, 10)];
      System.arraycopy(this.array, 0, newArray, 0, index);
      System.arraycopy(this.array, index, newArray, nextIndex, this.size - index);
      this.array = newArray;
    }
    this.array[index] = element;
    this.size++;
    this.modCount++;
  }

  public final void checkIndex(int index) {
    if (index < 0 || index >= this.size) {
      Errors.s(IntUtils.m("Index:", index, this.size, ", Size:"));
    }
  }

  @Override
  public final ProtobufListContract e(int minCapacity) {
    Object[] newArray;
    int currentSize;
    // A capacity below size calls ProtobufCapacityCheck.d and returns null. Zero can pass only
    // when size is 0 and reuses EMPTY_ARRAY, while larger capacities pad the copy with nulls.
    if (minCapacity < this.size) {
      ProtobufCapacityCheck.d();
      return null;
    } else {
      if (minCapacity == 0) {
        newArray = EMPTY_ARRAY;
      } else {
        newArray = Arrays.copyOf(this.array, minCapacity);
      }
      currentSize = this.size;
      return new ProtoArrayList(
          newArray,
          currentSize,
          true);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    int i;
    if (obj != this) {
      if (!(obj instanceof List)) {
        return false;
      }
      // Lists without RandomAccess fall back to the base equality. Another ProtoArrayList is
      // compared array to array, and any other list through get(i).
      if (!(obj instanceof RandomAccess)) {
        return super.equals(obj);
      }
      List list = (List) obj;
      int currentSize = this.size;
      if (currentSize != list.size()) {
        return false;
      }
      if (obj instanceof ProtoArrayList) {
        ProtoArrayList protoList = (ProtoArrayList)
            obj;
        for (i = 0; i < currentSize; i++) {
          if (!this.array[i].equals(protoList.array[i])) {
            return false;
          }
        }
        return true;
      }
      for (i = 0; i < currentSize; i++) {
        if (!this.array[i].equals(list.get(i))) {
          return false;
        }
      }
      return true;
    }
    return true;
  }

  @Override
  public final Object get(int index) {
    checkIndex(index);
    return this.array[index];
  }

  @Override
  public final int hashCode() {
    int result = 1;
    for (int i = 0; i < this.size; i++) {
      // Uses the standard List hash, where each element folds in as 31 × result + hashCode.
      result = (result * 31) + this.array[i].hashCode();
    }
    return result;
  }

  @Override
  public final Object remove(int index) {
    a();
    checkIndex(index);
    Object[] currentArray =
        this.array;
    Object removed = currentArray[index];
    // Removing the last index needs no shift; only size drops.
    if (index < this.size - 1) {
      System.arraycopy(currentArray, index + 1, currentArray, index, (this.size -
          index) - 1);
    }
    this.size--;
    this.modCount++;
    return removed;
  }

  @Override
  public final Object set(int index, Object element) {
    a();
    checkIndex(index);
    Object[] currentArray = this.array;
    Object previous =
        currentArray[index];
    currentArray[index] = element;
    // set also bumps modCount, although the size does not change.
    this.modCount++;
    return previous;
  }

  @Override
  public final int size() {
    return this.size;
  }

  static {
    ProtoArrayList protoArrayList;
    EMPTY_ARRAY = new Object[0];
    protoArrayList = new ProtoArrayList(
        EMPTY_ARRAY,
        0,
        false);
    EMPTY_LIST = protoArrayList;
  }

  public ProtoArrayList(Object[] array, int size, boolean isMutable) {
    super(isMutable);
    this.array = array;
    this.size = size;
  }
}
