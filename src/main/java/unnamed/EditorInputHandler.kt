package unnamed

import android.content.Context
import android.view.KeyEvent
import com.fentedor.plaincast.R
import java.util.ArrayList
import java.util.Objects

class EditorInputHandler(val kind: Int) : wj0, wi2, ir3, c61, f81, en0, a42, w65, p13 {

    override fun a(t: d84?): Boolean = false

    override fun b(codePoint: Int): Int = codePoint

    override fun c(value: Any?): Iterable<*> = b22.e.get(value as o12) as Iterable<*>

    override fun d(codePoint: Int): Int = codePoint

    /**
     * Throws ClassCastException if ta3.j.I() does not return a Boolean.
     */
    suspend fun buildConfigResult(): CameraConfigResult {
        val str = AppContext.context.packageCodePath
        val str2 = AppContext.context.packageName
        val flag = ta3.j.I() as Boolean
        return CameraConfigResult(str, str2, flag)
    }

    // Lazily creates the shared instance with double-checked locking.
    fun getInstance(context: Context): hx0 {
        // The second null check under the lock stops two threads from each creating an instance.
        if (hx0.k == null) { synchronized(this) { if (hx0.k == null) { hx0.k = hx0(Objects.requireNonNull(ik0.a(context))) } } }
        return hx0.k!!
    }

    /**
     * Always throws; callers must not ask this object for its type.
     */
    override fun getType(): c82 = throw IllegalStateException("This method should not be called")

    // Scale factor: 1 when the source already fits the destination, otherwise the factor from hl2.t.
    override fun h(uv1: Long, uv2: Long): Long {
        // Each Long packs two floats: the high 32 bits hold the first, the low 32 bits the second.
        // A result of 1.0f in both halves is 0x3F8000003F800000.
        if (java.lang.Float.intBitsToFloat((uv1 shr 32).toInt()) <= java.lang.Float.intBitsToFloat((uv2 shr 32).toInt()) && java.lang.Float.intBitsToFloat((uv1 and 0xFFFFFFFFL).toInt()) <= java.lang.Float.intBitsToFloat((uv2 and 0xFFFFFFFFL).toInt())) return (java.lang.Float.floatToRawIntBits(1.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(1.0f).toLong() and 0xFFFFFFFFL)
        val t = hl2.t(uv1, uv2)
        return (java.lang.Float.floatToRawIntBits(t).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(t).toLong() and 0xFFFFFFFFL)
    }

    override fun j(): Int = R.id.view_tree_view_model_store_owner

    /**
     * Maps line and home/end keys to editor commands. The u9.v modifier state gives the selecting
     * variants; state 1 gives plain movement plus delete-from-line-start.
     */
    override fun m(event: KeyEvent): u32? {
        val i: Int = gl.C(event)
        val text = if (i == u9.v) {
            val c = p60.c(event.keyCode)
            when {
                t32.a(c, t32.f) -> u32.SELECT_LINE_LEFT
                t32.a(c, t32.g) -> u32.SELECT_LINE_RIGHT
                t32.a(c, t32.d) -> u32.SELECT_HOME
                t32.a(c, t32.e) -> u32.SELECT_END
                else -> null
            }
        } else if (i == 1) {
            val c = p60.c(event.keyCode)
            when {
                t32.a(c, t32.f) -> u32.LINE_LEFT
                t32.a(c, t32.g) -> u32.LINE_RIGHT
                t32.a(c, t32.d) -> u32.HOME
                t32.a(c, t32.e) -> u32.END
                t32.a(c, t32.s) -> u32.DELETE_FROM_LINE_START
                else -> null
            }
        } else null
        // Keys with no match here, or any other modifier state, are handled by b42.a.
        return if (text != null) text else b42.a.m(event)
    }

    override fun t(item: xr2?, list: ArrayList<*>?) {
    }

    override fun A(tx: tx?) {
    }
}
