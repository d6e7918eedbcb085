// Stand-in for zxing's package-private reading pieces that a UPC/EAN extension and a PDF417 read use: BitArray with
// its size in a field (over a real com.google.zxing.common.BitArray), ResultPoint, Result, ResultMetadataType,
// NotFoundException, UPCEANReader's guard and digit reading, UPCEANExtension5Support, the two-digit reader's scratch
// buffers, PDF417's BoundingBox, Codeword and ModulusGF, under the names BitRow, ScanPoint, ScanResult,
// ResultMetadataKey, NoMatchException, ProductCodeReader, DecodeBuffers, BoundingRegion, CodewordEntry and
// ModularField.
package unnamed

import com.google.zxing.common.BitArray
import java.util.Arrays

class BitRow(@JvmField val bits: BitArray) {
    @JvmField val size: Int = bits.size

    fun get(i: Int): Boolean = bits.get(i)

    fun nextSet(from: Int): Int = bits.getNextSet(from)

    fun nextUnset(from: Int): Int = bits.getNextUnset(from)
}

class ScanPoint(x: Float, y: Float) : FoundPoint(x, y)

enum class ResultMetadataKey { ISSUE_NUMBER, SUGGESTED_PRICE }

/** A read code: its text, raw bytes, points and format, and what else was read from it. */
class ScanResult(@JvmField val text: String, @JvmField val rawBytes: ByteArray?, @JvmField val points: Array<ScanPoint?>, @JvmField val format: CodeFormat) {
    @JvmField val metadata: MutableMap<ResultMetadataKey, Any?> = LinkedHashMap()

    fun putAllMetadata(values: Map<ResultMetadataKey, Any?>) {
        metadata.putAll(values)
    }

    override fun toString(): String = text
}

class NoMatchException private constructor() : DecodeException() {
    companion object {
        private val INSTANCE = NoMatchException()

        @JvmStatic
        fun getInstance(): NoMatchException = INSTANCE
    }
}

/** A two-digit extension reader's scratch: the text read and the four bar widths of a digit. */
class DecodeBuffers {
    @JvmField val text: StringBuilder = StringBuilder()
    @JvmField val counters: IntArray = IntArray(4)
}

object ProductCodeReader {
    private const val MAX_AVG_VARIANCE = 0.48f
    private const val MAX_INDIVIDUAL_VARIANCE = 0.7f

    private val L_PATTERNS = arrayOf(
        intArrayOf(3, 2, 1, 1), intArrayOf(2, 2, 2, 1), intArrayOf(2, 1, 2, 2), intArrayOf(1, 4, 1, 1), intArrayOf(1, 1, 3, 2),
        intArrayOf(1, 2, 3, 1), intArrayOf(1, 1, 1, 4), intArrayOf(1, 3, 1, 2), intArrayOf(1, 2, 1, 3), intArrayOf(3, 1, 1, 2),
    )

    /** The L patterns of the digits 0-9, then their G (mirrored) patterns as 10-19. */
    @JvmField
    val DIGIT_PATTERNS: Array<IntArray> = L_PATTERNS + L_PATTERNS.map { it.reversedArray() }

    private val CHECK_DIGIT_ENCODINGS = intArrayOf(0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05)

    /** The start and end of the first run of bars and spaces from [rowOffset] that matches [pattern]. */
    @JvmStatic
    @Throws(NoMatchException::class)
    fun findGuardPattern(row: BitRow, rowOffset: Int, whiteFirst: Boolean, pattern: IntArray, counters: IntArray): IntArray {
        val width = row.size
        var patternStart = if (whiteFirst) row.nextUnset(rowOffset) else row.nextSet(rowOffset)
        var counterPosition = 0
        val patternLength = pattern.size
        var isWhite = whiteFirst
        for (x in patternStart until width) {
            if (row.get(x) != isWhite) {
                counters[counterPosition]++
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern) < MAX_AVG_VARIANCE) return intArrayOf(patternStart, x)
                    patternStart += counters[0] + counters[1]
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1)
                    counters[counterPosition - 1] = 0
                    counters[counterPosition] = 0
                    counterPosition--
                } else {
                    counterPosition++
                }
                counters[counterPosition] = 1
                isWhite = !isWhite
            }
        }
        throw NoMatchException.getInstance()
    }

    /** The index in [patterns] of the digit at [rowOffset]; its bar widths are left in [counters]. */
    @JvmStatic
    @Throws(NoMatchException::class)
    fun decodeDigit(row: BitRow, counters: IntArray, rowOffset: Int, patterns: Array<IntArray>): Int {
        recordPattern(row, rowOffset, counters)
        var bestVariance = MAX_AVG_VARIANCE
        var bestMatch = -1
        for (i in patterns.indices) {
            val variance = patternMatchVariance(counters, patterns[i])
            if (variance < bestVariance) {
                bestVariance = variance
                bestMatch = i
            }
        }
        if (bestMatch < 0) throw NoMatchException.getInstance()
        return bestMatch
    }

    private fun recordPattern(row: BitRow, start: Int, counters: IntArray) {
        Arrays.fill(counters, 0)
        val end = row.size
        if (start >= end) throw NoMatchException.getInstance()
        var isWhite = !row.get(start)
        var counterPosition = 0
        var i = start
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++
            } else {
                if (++counterPosition == counters.size) break
                counters[counterPosition] = 1
                isWhite = !isWhite
            }
            i++
        }
        if (!(counterPosition == counters.size || (counterPosition == counters.size - 1 && i == end))) throw NoMatchException.getInstance()
    }

    private fun patternMatchVariance(counters: IntArray, pattern: IntArray): Float {
        val total = counters.sum()
        val patternLength = pattern.sum()
        if (total < patternLength) return Float.POSITIVE_INFINITY
        val unitBarWidth = total.toFloat() / patternLength
        val maxIndividualVariance = MAX_INDIVIDUAL_VARIANCE * unitBarWidth
        var totalVariance = 0f
        for (x in counters.indices) {
            val variance = Math.abs(counters[x] - pattern[x] * unitBarWidth)
            if (variance > maxIndividualVariance) return Float.POSITIVE_INFINITY
            totalVariance += variance
        }
        return totalVariance / total
    }

    /** A five-digit extension (a suggested price) after the start guard at [startRange]. */
    @JvmStatic
    @Throws(NoMatchException::class)
    fun decodeFiveDigits(rowNumber: Int, row: BitRow, startRange: IntArray): ScanResult {
        val text = StringBuilder()
        val counters = IntArray(4)
        var rowOffset = startRange[1]
        var lgPatternFound = 0
        var x = 0
        while (x < 5 && rowOffset < row.size) {
            val digit = decodeDigit(row, counters, rowOffset, DIGIT_PATTERNS)
            text.append('0' + digit % 10)
            rowOffset += counters.sum()
            if (digit >= 10) lgPatternFound = lgPatternFound or (1 shl (4 - x))
            if (x != 4) rowOffset = row.nextUnset(row.nextSet(rowOffset))
            x++
        }
        if (text.length != 5) throw NoMatchException.getInstance()
        val checkDigit = CHECK_DIGIT_ENCODINGS.indexOf(lgPatternFound)
        if (checkDigit < 0 || checksum(text) != checkDigit) throw NoMatchException.getInstance()
        val value = text.toString()
        val result = ScanResult(
            value,
            null,
            arrayOf(ScanPoint((startRange[0] + startRange[1]) / 2.0f, rowNumber.toFloat()), ScanPoint(rowOffset.toFloat(), rowNumber.toFloat())),
            CodeFormat.UPC_EAN_EXTENSION,
        )
        price(value)?.let { result.putAllMetadata(mapOf(ResultMetadataKey.SUGGESTED_PRICE to it)) }
        return result
    }

    private fun checksum(s: CharSequence): Int {
        var sum = 0
        for (i in s.length - 2 downTo 0 step 2) sum += s[i] - '0'
        sum *= 3
        for (i in s.length - 1 downTo 0 step 2) sum += s[i] - '0'
        sum *= 3
        return sum % 10
    }

    private fun price(raw: String): String? {
        val currency = when (raw[0]) {
            '0' -> "£"
            '5' -> "$"
            '9' -> when (raw) {
                "90000" -> return null
                "99991" -> return "0.00"
                "99990" -> return "Used"
                else -> ""
            }
            else -> ""
        }
        val amount = raw.substring(1).toInt()
        return currency + (amount / 100) + "." + String.format("%02d", amount % 100)
    }
}

/** A PDF417 code's bounding box in [image]: its corners and its extent. */
class BoundingRegion {
    @JvmField var image: BitImage? = null
    @JvmField var topLeft: FoundPoint? = null
    @JvmField var bottomLeft: FoundPoint? = null
    @JvmField var topRight: FoundPoint? = null
    @JvmField var bottomRight: FoundPoint? = null
    @JvmField var minX = 0
    @JvmField var maxX = 0
    @JvmField var minY = 0
    @JvmField var maxY = 0
}

/** A PDF417 codeword read from a row. */
class CodewordEntry(@JvmField val startX: Int, @JvmField val endX: Int, @JvmField val bucket: Int, @JvmField val value: Int) {
    @JvmField var rowNumber = -1
}

/** The integers modulo [modulus] (929 for PDF417), with log tables over [generator]. */
class ModularField(private val modulus: Int, generator: Int) {
    private val expTable = IntArray(modulus)
    private val logTable = IntArray(modulus)

    init {
        var x = 1
        for (i in 0 until modulus) {
            expTable[i] = x
            x = x * generator % modulus
        }
        for (i in 0 until modulus - 1) logTable[expTable[i]] = i
    }

    /** The zero polynomial over this field. */
    @JvmField val zero: TaggedNode = TaggedNode(this, intArrayOf(0))

    fun add(a: Int, b: Int): Int = (a + b) % modulus

    fun multiply(a: Int, b: Int): Int = if (a == 0 || b == 0) 0 else expTable[(logTable[a] + logTable[b]) % (modulus - 1)]

    override fun toString(): String = "ModulusGF($modulus)"

    companion object {
        @JvmField val PDF417 = ModularField(929, 3)
    }
}
