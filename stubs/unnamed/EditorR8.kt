// Stand-in for the library interfaces and helpers that EditorInputHandler implements and calls, under
// their R8 names: a session-config predicate (SessionConfigPredicate over d84), Compose text's OffsetMapping (TextOffsetMapping),
// a graph's neighbours (GraphNeighbors, over the map GraphNeighbourMap.e of GraphNode), a typed value (ValueWithType, ValueTypeInfo), ContentScale (ContentScaler),
// a view-tag id (ViewTagIdProvider), Compose text's KeyMapping (KeyMapping, its KeyCommand KeyCommand, the default mapping DefaultKeyMapping.a,
// the modifier state KeyModifierStates.v (gl.C in gl.kt), Key packing p60.c and keys KeyCodeConstants), a list callback (w65 over ClassDescriptor),
// a pointer callback (p13 over tx), and a shared instance (ApplicationContextHolder, its context from ApplicationContexts.a).
package unnamed

import android.content.Context
import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import java.util.ArrayList
import java.util.WeakHashMap

interface d84 {
    /** Told when the session config is applied (BackgroundTaskCoroutine task 8). */
    fun interface Applied {
        fun a(config: d84)
    }

    /** The surfaces already in use. */
    class Surfaces {
        @JvmField
        val a = ArrayList<Any?>()
    }

    val f: Applied?
        get() = null

    val g: Surfaces
        get() = Surfaces()

    /** The config's surfaces. */
    fun b(): List<Any?> = emptyList()
}

interface GraphNode

interface ValueTypeInfo

/** A class descriptor (kotlin-reflect's; M is its default type). */
interface ClassDescriptor {
    fun M(): Any?
}

interface tx

fun interface SessionConfigPredicate {
    fun a(t: d84?): Boolean
}

/** Maps offsets between original and transformed text. */
interface TextOffsetMapping {
    fun b(codePoint: Int): Int

    fun d(codePoint: Int): Int
}

/** A node's neighbours. */
fun interface GraphNeighbors {
    fun c(value: Any?): Iterable<*>
}

object GraphNeighbourMap {
    /** Each node's neighbours. */
    @JvmField
    val e: MutableMap<GraphNode, Any?> = WeakHashMap()
}

interface ValueWithType {
    fun getType(): ValueTypeInfo
}

/** A content scale: the scale factor (two packed floats) for a source size in a destination size. */
fun interface ContentScaler {
    fun h(uv1: Long, uv2: Long): Long
}

fun interface ViewTagIdProvider {
    fun j(): Int
}

/** Compose text's editing commands. */
enum class KeyCommand {
    LEFT_CHAR, RIGHT_CHAR, UP, DOWN, LINE_LEFT, LINE_RIGHT, HOME, END,
    SELECT_LINE_LEFT, SELECT_LINE_RIGHT, SELECT_HOME, SELECT_END,
    DELETE_PREV_CHAR, DELETE_NEXT_CHAR, DELETE_FROM_LINE_START, NEW_LINE, TAB,
}

/** Maps a key event to an editing command. */
fun interface KeyMapping {
    fun m(event: KeyEvent): KeyCommand?
}

object KeyModifierStates {
    /** The modifier state with Shift and Alt held. */
    @JvmField
    val v = 2
}

object p60 {
    /** Takes one more use of each deferrable surface; a closed one throws gr0. */
    @JvmStatic
    fun v(surfaces: List<*>) {
        for (surface in surfaces) {
            if (surface is hr0) {
                if (surface.closed) throw gr0("Surface closed")
                surface.useCount++
            }
        }
    }

    /** The key (packed as Compose packs it) of an Android key code. */
    @JvmStatic
    fun c(keyCode: Int): Long = Key(keyCode).keyCode
}

object KeyCodeConstants {
    @JvmField val d = Key.DirectionUp.keyCode
    @JvmField val e = Key.DirectionDown.keyCode
    @JvmField val f = Key.DirectionLeft.keyCode
    @JvmField val g = Key.DirectionRight.keyCode
    @JvmField val s = Key.Backspace.keyCode

    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}

object DefaultKeyMapping {
    /** The default key mapping: arrows move, Backspace and Delete delete, Enter and Tab insert. */
    @JvmField
    val a = KeyMapping { event ->
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> KeyCommand.LEFT_CHAR
            KeyEvent.KEYCODE_DPAD_RIGHT -> KeyCommand.RIGHT_CHAR
            KeyEvent.KEYCODE_DPAD_UP -> KeyCommand.UP
            KeyEvent.KEYCODE_DPAD_DOWN -> KeyCommand.DOWN
            KeyEvent.KEYCODE_MOVE_HOME -> KeyCommand.HOME
            KeyEvent.KEYCODE_MOVE_END -> KeyCommand.END
            KeyEvent.KEYCODE_DEL -> KeyCommand.DELETE_PREV_CHAR
            KeyEvent.KEYCODE_FORWARD_DEL -> KeyCommand.DELETE_NEXT_CHAR
            KeyEvent.KEYCODE_ENTER -> KeyCommand.NEW_LINE
            KeyEvent.KEYCODE_TAB -> KeyCommand.TAB
            else -> null
        }
    }
}

fun interface w65 {
    fun t(item: ClassDescriptor?, list: ArrayList<*>?)
}

fun interface p13 {
    fun A(tx: tx?)
}

/** The app-wide instance, made once from the application context. */
class ApplicationContextHolder(@JvmField val context: Context) {
    companion object {
        @JvmField
        @Volatile
        var k: ApplicationContextHolder? = null
    }
}

object ApplicationContexts {
    @JvmStatic
    fun a(context: Context): Context = context.applicationContext ?: context
}

/** A setting's current value, read by I(). */
class SettingValue(@Volatile @JvmField var value: Any?) {
    fun I(): Any? = value

    companion object {
        /** Whether the shell core logs verbosely. */
        @JvmField
        val j = SettingValue(false)
    }
}
