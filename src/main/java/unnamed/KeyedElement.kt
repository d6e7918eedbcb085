package unnamed

class KeyedElement : wr2() {
    public var key: zt2? = null

    override fun g() = xc1(key, 1, null)
    override fun h(node: qr2) {
        (node as xc1).Y0(key)
    }

    /**
     * A null key hashes to 0, and two null keys compare equal.
     */
    override fun hashCode() = key?.hashCode()?:0
    override fun equals(other: Any?) = other===this||other is KeyedElement&&key == other.key
}
