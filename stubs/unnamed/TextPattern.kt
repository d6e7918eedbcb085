// Stand-in for kotlin.text.Regex, MatchResult and its groupValues, and the number parsing of kotlin.text under the names TextPattern, PatternMatch, MatchGroups, MatcherUtils and NumberParser.
package unnamed

import java.util.regex.Matcher

class TextPattern(pattern: String) {
    val regex = Regex(pattern)

    companion object {
        /** The first match in [input], or null. */
        @JvmStatic
        fun find(pattern: TextPattern, input: CharSequence): PatternMatch? = pattern.regex.find(input)?.let { PatternMatch(it.groupValues) }
    }
}

class PatternMatch(private val values: List<String>) {
    /** The whole match, then each group ("" for a group that did not take part). */
    fun groupValues(): MatchGroups = MatchGroups(values)
}

class MatchGroups(values: List<String>) : List<String> by values

object MatcherUtils {
    /** The next match of [matcher] from index [from] of [input], or null. */
    @JvmStatic
    fun findNext(matcher: Matcher, from: Int, input: CharSequence): PatternMatch? =
        if (!matcher.find(from)) null else PatternMatch((0..matcher.groupCount()).map { matcher.group(it) ?: "" })
}

object NumberParser {
    @JvmStatic
    fun parseIntOrNull(text: String): Int? = text.toIntOrNull()
}
