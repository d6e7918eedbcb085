// Stand-in for library pieces under invented names: Compose text layout results (TextLayoutResult, MultiParagraph,
// ParagraphInfo, TextParagraph), the pooling-container listener holder (PoolingListenerHolder), BackEventCompat
// (BackEventData), a text style (TextStyleSpec), a listener registration holder (RegistrationHolder), a path's clip
// region holder (RegionHolder), coerceIn (Ranges), require's failure (Arguments), a source of values (ValueSource),
// kotlinx.serialization's DeserializationStrategy (Deserializer), kotlin-reflect's Name (ArgumentName) and its Java
// annotation arguments (ReflectArgument and its kinds).
package unnamed

import android.graphics.Region
import kotlinx.serialization.DeserializationStrategy

/** A laid-out text: the input it was laid out from and its paragraphs. */
class TextLayoutResult(@JvmField val layoutInput: Input, @JvmField val multiParagraph: MultiParagraph) {
    /** The part of the layout input read back here: the text. */
    class Input(@JvmField val text: TextContent)

    fun getLineLeft(line: Int): Float = multiParagraph.getLineLeft(line)

    fun getLineRight(line: Int): Float = multiParagraph.getLineRight(line)
}

/** One paragraph's platform layout. */
class TextParagraph(@JvmField val layout: android.text.Layout)

/** A paragraph of a multi-paragraph text: its character range and its first and past-last line. */
class ParagraphInfo(
    @JvmField val paragraph: TextParagraph,
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val startLineIndex: Int,
    @JvmField val endLineIndex: Int,
)

/** The paragraphs of a text, laid out one below the other, at most [maxLines] lines shown. */
class MultiParagraph(@JvmField val paragraphInfoList: List<ParagraphInfo>, private val maxLines: Int) {
    val lineCount: Int
        get() = paragraphInfoList.lastOrNull()?.endLineIndex ?: 0

    val visibleLineCount: Int
        get() = minOf(lineCount, maxLines)

    private fun infoForLine(line: Int): ParagraphInfo =
        paragraphInfoList.first { line >= it.startLineIndex && line < it.endLineIndex }

    fun getLineForOffset(offset: Int): Int {
        val info = paragraphInfoList.firstOrNull { offset < it.endIndex } ?: paragraphInfoList.last()
        val local = (offset - info.startIndex).coerceIn(0, info.paragraph.layout.text.length)
        return info.startLineIndex + info.paragraph.layout.getLineForOffset(local)
    }

    /** The offset where [line] ends; with [visibleEnd], trailing white space is left out. */
    fun getLineEnd(line: Int, visibleEnd: Boolean): Int {
        requireLineIndexInRange(line)
        val info = infoForLine(line)
        val layout = info.paragraph.layout
        val local = line - info.startLineIndex
        return info.startIndex + if (visibleEnd) layout.getLineVisibleEnd(local) else layout.getLineEnd(local)
    }

    fun getLineLeft(line: Int): Float {
        requireLineIndexInRange(line)
        val info = infoForLine(line)
        return info.paragraph.layout.getLineLeft(line - info.startLineIndex)
    }

    fun getLineRight(line: Int): Float {
        requireLineIndexInRange(line)
        val info = infoForLine(line)
        return info.paragraph.layout.getLineRight(line - info.startLineIndex)
    }

    /** The paragraph at height [y] (paragraphs lie one below the other) and [y] within it. */
    private fun infoForVertical(y: Float): Pair<ParagraphInfo, Int> {
        var top = 0
        for (info in paragraphInfoList) {
            val height = info.paragraph.layout.height
            if (y < top + height || info === paragraphInfoList.last()) return info to (y.toInt() - top).coerceAtLeast(0)
            top += height
        }
        throw IllegalStateException("no paragraphs")
    }

    /** The line at height [y]. */
    fun getLineForVertical(y: Float): Int {
        val (info, local) = infoForVertical(y)
        return info.startLineIndex + info.paragraph.layout.getLineForVertical(local)
    }

    /** The character offset nearest the packed [position] (x float bits high, y low). */
    fun getOffsetForPosition(position: Long): Int {
        val (info, local) = infoForVertical(Float.fromBits(position.toInt()))
        val layout = info.paragraph.layout
        return info.startIndex + layout.getOffsetForHorizontal(layout.getLineForVertical(local), Float.fromBits((position shr 32).toInt()))
    }

    fun requireLineIndexInRange(line: Int) {
        require(line in 0 until lineCount) { "lineIndex($line) is out of bounds [0, $lineCount)" }
    }
}

/** The listeners a view in a pooling container is told of when the container lets it go. */
class PoolingListenerHolder {
    @JvmField var listeners: ArrayList<Any?> = ArrayList()
}

/** A back gesture's progress as the app reads it. */
class BackEventData {
    @JvmField var touchX: Float = 0f
    @JvmField var touchY: Float = 0f
    @JvmField var progress: Float = 0f
    @JvmField var swipeEdge: Int = 0
    @JvmField var frameTimeMillis: Long = 0L

    override fun toString(): String =
        "BackEventCompat(touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge, frameTimeMillis=$frameTimeMillis)"
}

/** A text style; only its font size is kept. */
open class TextStyleSpec(fontSize: Long) : TextStyle(fontSize)

/** Holds a listener registration; disposing it removes the registration. */
class RegistrationHolder : DisposeCallback {
    @JvmField var registration: Registration? = null

    override fun dispose() {
        registration?.remove()
        registration = null
    }
}

/** A clip region, kept by a path being drawn. */
class RegionHolder(@JvmField val kind: Int) {
    @JvmField var region: Region? = null
}

object Ranges {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

object Arguments {
    @JvmStatic
    fun requireFailed(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
}

/** Something that can list its values; null when it cannot say. */
interface ValueSource {
    fun values(): Iterable<*>?
}

typealias Deserializer<T> = DeserializationStrategy<T>

/** kotlin-reflect's Name. */
typealias ArgumentName = SimpleName

/** An argument of a Java annotation, seen through reflection: its name, and its value in the kind's field. */
abstract class ReflectArgument(@JvmField val name: ArgumentName?)

class ReflectEnumArgument(name: ArgumentName?) : ReflectArgument(name) {
    @JvmField var value: Enum<*>? = null
}

class ReflectAnnotationArgument(name: ArgumentName?) : ReflectArgument(name) {
    @JvmField var value: java.lang.annotation.Annotation? = null
}

class ReflectArrayArgument(name: ArgumentName?) : ReflectArgument(name) {
    @JvmField var value: Array<*>? = null
}

class ReflectClassArgument(name: ArgumentName?) : ReflectArgument(name) {
    @JvmField var value: Class<*>? = null
}

class ReflectLiteralArgument(name: ArgumentName?) : ReflectArgument(name) {
    @JvmField var value: Any? = null
}
