// Stand-in for kotlin-reflect's operator-check pieces: Name (ComponentOwner), kotlin's Regex as a name pattern
// (RegexMatcher) and a Check (ComponentHandler).
package unnamed

open class ComponentOwner(@JvmField val text: String) {
    override fun toString() = text
}

class RegexMatcher(@JvmField val regex: Regex)

/** One check a function must pass. */
interface ComponentHandler {
    val description: String
}
