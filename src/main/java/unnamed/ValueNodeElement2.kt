package unnamed

// Node element holding a single reference; equality is by identity of that reference.
class ValueNodeElement2 : wr2() {
    lateinit var target: u3

    override fun g(): qr2 {
        val node = gd3()
        node.j0 = target
        return node
    }

    override fun h(qr: qr2) {
        val node = qr as gd3
        node.j0 = target
        yg2.z(node)
    }

    /**
     * Equal elements share a target instance and so always produce the same hash.
     */
    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ValueNodeElement2 && target === other.target
    }
}
