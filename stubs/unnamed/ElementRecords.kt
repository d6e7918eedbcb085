// Stand-in for what Compose's semantics tree reads from the clickable, toggleable and pointer-input modifier
// elements: the handler each keeps, recorded as the UiClick / UiToggle / UiPointer that ModifierFactories.clickable
// and PointerInputs.pointerInput put in a chain, so the printed tree shows them and a test can click them.
package unnamed

object ElementRecords {
    /** [element] followed by the handler it keeps, when it is one of the handler elements. */
    @JvmStatic
    fun expand(element: Any): List<Any> {
        val record: Any = when (element) {
            is ChildElement -> UiClick(element.owner, true)
            is PointerInputElement -> UiPointer(element.key1, element.key2, element.handler)
            is SurfaceElement -> UiToggle(element.enabled, true, element.fillMode)
            else -> return listOf(element)
        }
        return listOf(element, record)
    }
}
