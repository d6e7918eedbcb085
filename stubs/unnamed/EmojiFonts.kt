// Stand-in for emoji2's font loading (FontRequestEmojiCompatConfig's metadata loader, MetadataRepo,
// MetadataListReader) and androidx.core's TypefaceCompat/TypefaceCompatUtil under invented names.
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer

/** Hears whether the emoji font loaded. */
interface EmojiFontCallback {
    fun onLoaded(metadata: EmojiMetadata)

    fun onFailed(error: Throwable?)
}

/** Loads the emoji font of [request] through the font provider; [callback] hears the outcome. */
class EmojiFontLoader(@JvmField val context: Context, @JvmField val request: FontRequest) {
    @JvmField
    val lock = Any()

    @JvmField
    var callback: EmojiFontCallback? = null

    /** The provider's first font; its result code says whether it can be used. */
    fun fetchFont(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}

object TypefaceFactory {
    fun create(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
        TypefaceCompat.createFromFontInfo(context, null, fonts, style)
}

object FontFiles {
    fun map(context: Context, uri: Uri): MappedByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri) as MappedByteBuffer?
}

/** The emoji font's metadata table, read from the font file. */
object MetadataParser {
    fun parse(buffer: ByteBuffer): ByteBuffer = buffer.duplicate()
}

/** The loaded emoji font: its typeface and metadata. */
class EmojiMetadata(@JvmField val typeface: Typeface, @JvmField val metadata: ByteBuffer)

/** Something that reloads its fonts. */
fun interface FontLoader {
    fun refresh()
}
