/*
 * A read-only list of size one that holds its element at a fixed index. get returns the element
 * only for that index and null for every other index, and set always throws.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class SingleElementList extends SizedList {
	public final ValueHolder element;
	public final int index;

	public SingleElementList(ValueHolder element, int index) {
		super();
		this.element = element;
		this.index = index;
	}

	@Override
	public final int size() {
		return 1;
	}

	@Override
	public final void set(int i, Object value) {
		throw new IllegalStateException();
	}

	@Override
	public final Object get(int index) {
		ValueHolder result = null;
		// size() is always 1, but an index of 4 means get(4) returns the element while get(0)
		// returns null.
		if (index == this.index) {
			result = this.element;
		}

		return result;
	}

	@Override
	public final Iterator iterator() {
		// The iterator is tagged with kind 2 and starts with first set to true; the fence
		// publishes its fields before it is returned.
		ElementIterator iterator = new ElementIterator(2);
		iterator.list = this;
		iterator.first = true;
		VarHandle.storeStoreFence();
		return iterator;
	}
}
