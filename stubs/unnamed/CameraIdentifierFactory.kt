// Stand-in for CameraX camera-pipe's camera presence pieces (not served): a camera pipe's id (PipeInfo) and the
// CameraIdentifier made from it.
package unnamed

class PipeInfo(@JvmField val pipeId: String)

class CameraIdentifier(@JvmField val id: String)

object CameraIdentifierFactory {
    @JvmStatic
    fun create(pipeId: String, a: Any?, b: Any?): CameraIdentifier = CameraIdentifier(pipeId)
}
