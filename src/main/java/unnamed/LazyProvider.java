/*
 * Supplies a value built from the owner held in source, which must be set before invoke is called.
 * Kind 0 builds a LazyHolder and wires its members: two lazily initialized values and three
 * derived states, each created by a small initializer that captures the holder and owner. Every
 * other kind wraps the owner's current value.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.LazyThreadSafetyMode;

public final class LazyProvider implements NoArgProducer {
	public final int kind;
	public SupplierOwner source;

	public LazyProvider(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		SupplierOwner owner = this.source;
		switch (kind) {
			case 0:
				LazyHolder holder = new LazyHolder(owner);
				// In PUBLICATION mode, concurrent threads may each run the initializer, but only
				// the first result is kept.
				LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;

				LazyInit publicationInit = new LazyInit(0);
				publicationInit.supplier = owner;
				publicationInit.holder = holder;
				VarHandle.storeStoreFence();
				holder.publication = LazyFactory.lazy(mode, publicationInit);

				// A kind-1 instance of this class serves as the derived-state calculation, so
				// sourceLazy re-reads owner.value through the default branch.
				LazyProvider sourceProvider = new LazyProvider(1);
				sourceProvider.source = owner;
				VarHandle.storeStoreFence();
				holder.sourceLazy = StateFactory.derivedOf(null, sourceProvider);

				HolderProducer ownerProducer = new HolderProducer(27);
				ownerProducer.holder = holder;
				VarHandle.storeStoreFence();
				holder.ownerLazy = StateFactory.derivedOf(null, ownerProducer);

				LazyInit stateInit = new LazyInit(1);
				stateInit.holder = holder;
				stateInit.supplier = owner;
				VarHandle.storeStoreFence();
				holder.stateLazy = LazyFactory.lazy(mode, stateInit);

				LazyInit resultInit = new LazyInit(2);
				resultInit.holder = holder;
				resultInit.supplier = owner;
				VarHandle.storeStoreFence();
				holder.resultLazy = StateFactory.derivedOf(null, resultInit);

				// A final fence publishes every field of the holder before the holder is returned.
				VarHandle.storeStoreFence();
				return holder;

			default:
				// The value is read on each call, not cached.
				return ValueWrapper.wrap(owner.value);
		}
	}
}
