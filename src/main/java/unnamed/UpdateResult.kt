package unnamed

import com.fentedor.plain.httpserver.models.ScreenMirrorVideoCodec

/** What a key frame does to the stored codec: nothing ([none]), it is the first one, or it replaces one. */
open class UpdateResult {
    companion object {
        @JvmField
        val none = UpdateResult()
    }
}

class CodecInitialized(val codec: ScreenMirrorVideoCodec) : UpdateResult()

class CodecChanged(val codec: ScreenMirrorVideoCodec) : UpdateResult()
