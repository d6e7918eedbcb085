/*
 * A single handler that gives fixed, mostly pass-through answers for several small interfaces. Its
 * predicate always rejects and its offset mapping returns its input, while the neighbour lookup
 * reads a shared map. It also computes a fit scale, gives a view tag id and maps line-movement
 * keys to editor commands, falling back to DefaultKeyMapping.a. It can also build a
 * CameraConfigResult and lazily create the shared ApplicationContextHolder.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import com.fentedor.plaincast.R
import java.util.ArrayList
import java.util.Objects

class EditorInputHandler(val kind: Int) : SessionConfigPredicate, TextOffsetMapping, GraphNeighbors, ValueWithType, ContentScaler, ViewTagIdProvider, KeyMapping, w65, p13 {

    /**
     * Rejects every config, null included.
     */
    override fun a(t: d84?): Boolean = false

    /**
     * Returns the value unchanged; d does the same in the other direction.
     */
    override fun b(codePoint: Int): Int = codePoint

    /**
     * Throws if value is not a GraphNode or the map has no entry for it, because the null result
     * cannot be cast to a non-null Iterable.
     */
    override fun c(value: Any?): Iterable<*> = GraphNeighbourMap.e.get(value as GraphNode) as Iterable<*>

    override fun d(codePoint: Int): Int = codePoint

    /**
     * Throws ClassCastException if SettingValue.j.I() does not return a Boolean.
     */
    suspend fun buildConfigResult(): CameraConfigResult {
        val str = AppContext.context.packageCodePath
        val str2 = AppContext.context.packageName
        val flag = SettingValue.j.I() as Boolean
        return CameraConfigResult(str, str2, flag)
    }

    // Lazily creates the shared instance with double-checked locking.
    fun getInstance(context: Context): ApplicationContextHolder {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance; requireNonNull throws if ApplicationContexts.a returns null.
        if (ApplicationContextHolder.k == null) { synchronized(this) { if (ApplicationContextHolder.k == null) { ApplicationContextHolder.k = ApplicationContextHolder(Objects.requireNonNull(ApplicationContexts.a(context))) } } }
        return ApplicationContextHolder.k!!
    }

    /**
     * Always throws, whatever the caller.
     */
    override fun getType(): ValueTypeInfo = throw IllegalStateException("This method should not be called")

    // Scale factor: 1 when the source already fits the destination, otherwise the factor from PaddingHelpers.t.
    override fun h(uv1: Long, uv2: Long): Long {
        // Each Long packs two floats, the first in the high 32 bits and the second in the low 32
        // bits. A 100 by 50 source inside a 200 by 100 destination gives 1 for both halves. A 300
        // by 50 source makes the first test fail, so PaddingHelpers.t's single value fills both
        // halves.
        if (java.lang.Float.intBitsToFloat((uv1 shr 32).toInt()) <= java.lang.Float.intBitsToFloat((uv2 shr 32).toInt()) && java.lang.Float.intBitsToFloat((uv1 and 0xFFFFFFFFL).toInt()) <= java.lang.Float.intBitsToFloat((uv2 and 0xFFFFFFFFL).toInt())) return (java.lang.Float.floatToRawIntBits(1.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(1.0f).toLong() and 0xFFFFFFFFL)
        val t = PaddingHelpers.t(uv1, uv2)
        return (java.lang.Float.floatToRawIntBits(t).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(t).toLong() and 0xFFFFFFFFL)
    }

    override fun j(): Int = R.id.view_tree_view_model_store_owner

    /**
     * Maps line and home/end keys to editor commands. The KeyModifierStates.v modifier state gives the selecting
     * variants; state 1 gives plain movement plus delete-from-line-start.
     */
    override fun m(event: KeyEvent): KeyCommand? {
        // The modifier state picks the command table; only KeyModifierStates.v and 1 have one
        // here.
        val i: Int = gl.C(event)
        val text = if (i == KeyModifierStates.v) {
            val c = p60.c(event.keyCode)
            when {
                KeyCodeConstants.a(c, KeyCodeConstants.f) -> KeyCommand.SELECT_LINE_LEFT
                KeyCodeConstants.a(c, KeyCodeConstants.g) -> KeyCommand.SELECT_LINE_RIGHT
                KeyCodeConstants.a(c, KeyCodeConstants.d) -> KeyCommand.SELECT_HOME
                KeyCodeConstants.a(c, KeyCodeConstants.e) -> KeyCommand.SELECT_END
                else -> null
            }
        } else if (i == 1) {
            // Only this state maps the key code KeyCodeConstants.s, to delete-from-line-start; the
            // selecting table has no entry for it.
            val c = p60.c(event.keyCode)
            when {
                KeyCodeConstants.a(c, KeyCodeConstants.f) -> KeyCommand.LINE_LEFT
                KeyCodeConstants.a(c, KeyCodeConstants.g) -> KeyCommand.LINE_RIGHT
                KeyCodeConstants.a(c, KeyCodeConstants.d) -> KeyCommand.HOME
                KeyCodeConstants.a(c, KeyCodeConstants.e) -> KeyCommand.END
                KeyCodeConstants.a(c, KeyCodeConstants.s) -> KeyCommand.DELETE_FROM_LINE_START
                else -> null
            }
        } else null
        // Keys with no match here, or any other modifier state, are handled by DefaultKeyMapping.a.
        return if (text != null) text else DefaultKeyMapping.a.m(event)
    }

    override fun t(item: ClassDescriptor?, list: ArrayList<*>?) {
    }

    override fun A(tx: tx?) {
    }
}
