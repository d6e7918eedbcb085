/*
 * Builds a TrioCallbackNode from an owner and three callbacks. On update, h moves the owner's
 * back-link b from the old owner to the new one and sets c from the node's i0 flag. Equality
 * compares all four fields by identity.
 */
package unnamed

// Node element holding an owner and three callbacks; update re-links the owner to the node.
private class TrioRefElement : ModifierNodeElementBase() {
    lateinit var owner: CallbackNodeOwner
    var firstRef: ((Any?) -> Unit)? = null
    var secondRef: ((Any?) -> Unit)? = null
    lateinit var thirdRef: (Any?) -> Unit

    override fun g(): AbstractModifierNode {
        val node = TrioCallbackNode()
        node.l0 = owner
        node.m0 = firstRef
        node.n0 = secondRef
        node.o0 = thirdRef
        val provider = xr3(23)
        provider.f = node
        node.q0 = DerivedStateFactory.b(provider)
        node.r0 = LayoutRect.e
        return node
    }

    override fun h(qr: AbstractModifierNode) {
        val node = qr as TrioCallbackNode
        val newOwner = owner
        // The old owner's back-link is cleared first so it no longer points at a node it has left.
        node.l0.b = null
        node.l0 = newOwner
        newOwner.b = node
        newOwner.c = if (node.i0) NodeAttachState.Attached else NodeAttachState.Detached
        node.m0 = firstRef
        node.n0 = secondRef
        node.o0 = thirdRef
    }

    /**
     * Null callbacks add 0. Elements that are equal by identity hold the same objects, so they
     * always get the same hash.
     */
    override fun hashCode(): Int {
        var result: Int = owner.hashCode() * 31
        result = (result + (firstRef?.hashCode() ?: 0)) * 31
        result = (result + (secondRef?.hashCode() ?: 0)) * 31
        return thirdRef.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrioRefElement) return false
        if (owner !== other.owner) return false
        if (firstRef !== other.firstRef) return false
        if (secondRef !== other.secondRef) return false
        return thirdRef === other.thirdRef
    }
}
