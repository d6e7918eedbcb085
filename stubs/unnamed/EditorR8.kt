// Stand-in for the library interfaces and helpers that EditorInputHandler implements and calls, under
// their R8 names: a session-config predicate (wj0 over d84), Compose text's OffsetMapping (wi2),
// a graph's neighbours (ir3, over the map b22.e of o12), a typed value (c61, c82), ContentScale (f81),
// a view-tag id (en0), Compose text's KeyMapping (a42, its KeyCommand u32, the default mapping b42.a,
// the modifier state u9.v (gl.C in gl.kt), Key packing p60.c and keys t32), a list callback (w65 over xr2),
// a pointer callback (p13 over tx), and a shared instance (hx0, its context from ik0.a).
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

interface o12

interface c82

/** A class descriptor (kotlin-reflect's; M is its default type). */
interface xr2 {
    fun M(): Any?
}

interface tx

fun interface wj0 {
    fun a(t: d84?): Boolean
}

/** Maps offsets between original and transformed text. */
interface wi2 {
    fun b(codePoint: Int): Int

    fun d(codePoint: Int): Int
}

/** A node's neighbours. */
fun interface ir3 {
    fun c(value: Any?): Iterable<*>
}

object b22 {
    /** Each node's neighbours. */
    @JvmField
    val e: MutableMap<o12, Any?> = WeakHashMap()
}

interface c61 {
    fun getType(): c82
}

/** A content scale: the scale factor (two packed floats) for a source size in a destination size. */
fun interface f81 {
    fun h(uv1: Long, uv2: Long): Long
}

fun interface en0 {
    fun j(): Int
}

/** Compose text's editing commands. */
enum class u32 {
    LEFT_CHAR, RIGHT_CHAR, UP, DOWN, LINE_LEFT, LINE_RIGHT, HOME, END,
    SELECT_LINE_LEFT, SELECT_LINE_RIGHT, SELECT_HOME, SELECT_END,
    DELETE_PREV_CHAR, DELETE_NEXT_CHAR, DELETE_FROM_LINE_START, NEW_LINE, TAB,
}

/** Maps a key event to an editing command. */
fun interface a42 {
    fun m(event: KeyEvent): u32?
}

object u9 {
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

object t32 {
    @JvmField val d = Key.DirectionUp.keyCode
    @JvmField val e = Key.DirectionDown.keyCode
    @JvmField val f = Key.DirectionLeft.keyCode
    @JvmField val g = Key.DirectionRight.keyCode
    @JvmField val s = Key.Backspace.keyCode

    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}

object b42 {
    /** The default key mapping: arrows move, Backspace and Delete delete, Enter and Tab insert. */
    @JvmField
    val a = a42 { event ->
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> u32.LEFT_CHAR
            KeyEvent.KEYCODE_DPAD_RIGHT -> u32.RIGHT_CHAR
            KeyEvent.KEYCODE_DPAD_UP -> u32.UP
            KeyEvent.KEYCODE_DPAD_DOWN -> u32.DOWN
            KeyEvent.KEYCODE_MOVE_HOME -> u32.HOME
            KeyEvent.KEYCODE_MOVE_END -> u32.END
            KeyEvent.KEYCODE_DEL -> u32.DELETE_PREV_CHAR
            KeyEvent.KEYCODE_FORWARD_DEL -> u32.DELETE_NEXT_CHAR
            KeyEvent.KEYCODE_ENTER -> u32.NEW_LINE
            KeyEvent.KEYCODE_TAB -> u32.TAB
            else -> null
        }
    }
}

fun interface w65 {
    fun t(item: xr2?, list: ArrayList<*>?)
}

fun interface p13 {
    fun A(tx: tx?)
}

/** The app-wide instance, made once from the application context. */
class hx0(@JvmField val context: Context) {
    companion object {
        @JvmField
        @Volatile
        var k: hx0? = null
    }
}

object ik0 {
    @JvmStatic
    fun a(context: Context): Context = context.applicationContext ?: context
}

/** A setting's current value, read by I(). */
class ta3(@Volatile @JvmField var value: Any?) {
    fun I(): Any? = value

    companion object {
        /** Whether the shell core logs verbosely. */
        @JvmField
        val j = ta3(false)
    }
}
