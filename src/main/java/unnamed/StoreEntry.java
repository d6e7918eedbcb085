/*
 * A record that pairs a key with a ClosureSet store and a disposable flag; equality and hashing
 * use all three.
 */
package unnamed;

public final class StoreEntry {
    public Object key;
    public ClosureSet store;
    public boolean disposable;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StoreEntry) {
            StoreEntry storeEntry = (StoreEntry) obj;
            // The key is compared by value but the store by identity, so two entries with equal
            // but distinct stores are unequal.
            if (KtUtils.areEqual(this.key, storeEntry.key) && this.store == storeEntry.store && this.disposable == storeEntry.disposable) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The key contributes 0 when null, and the store hash and the disposable flag are mixed in
        // after it.
        Object obj = this.key;
        int hash = (obj == null ? 0 : obj.hashCode()) * 31;
        int mixed = KtHelpers.mixHash(0, (this.store.hashCode() + hash) * 31, 31);
        return Boolean.hashCode(this.disposable) + mixed;
    }

    @Override
    public final String toString() {
        return "Entry(key=" + this.key + ", store=" + this.store + ", refCount=0, isDisposable=" + this.disposable + ")";
    }
}
