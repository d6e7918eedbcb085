// Stand-ins for Compose foundation's legacy text-field pieces under R8 names, as the text field's
// onGloballyPositioned handler (SelectionHandler) uses them: TextFieldValue (ur4, selection b), the field's
// state (ie2), WindowInfo (ka5, yd2), the selection manager (mr4), LayoutCoordinates (a92), the layout-result
// proxy (js4), TextLayoutResult (is4), HandleState (pk1), the input session (cs4), the matrix provider of an
// input session update (h) and Rect (vr3).
package unnamed

import java.util.concurrent.atomic.AtomicReference

/** TextFieldValue: its packed selection [b]. */
class ur4(@JvmField val b: Long)

enum class pk1 { None, Selection, Cursor }

/** WindowInfo. */
interface ka5

/** WindowInfo's implementation: [a] is whether the window has focus. */
class yd2(@JvmField var focused: Boolean) : ka5 {
    fun a(): Boolean = focused
}

/** Rect. */
class vr3(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    companion object {
        /** Rect.Zero. */
        @JvmField
        val e = vr3(0f, 0f, 0f, 0f)
    }
}

/** LayoutCoordinates: [n] whether attached; [N] another layout's bounding box in these coordinates. */
interface a92 {
    fun n(): Boolean

    fun N(other: a92, clipBounds: Boolean): vr3
}

/** TextLayoutResult. */
open class is4

/** The layout-result proxy: the layout [a], the inner text field's coordinates [b] and the decoration box's [c]. */
class js4(@JvmField val a: is4) {
    @JvmField
    var b: a92? = null

    @JvmField
    var c: a92? = null
}

/** A text input session: its service [a] (which knows the current session) and the platform side [b]. */
class cs4(@JvmField val a: Service, @JvmField val b: Platform) {
    class Service {
        @JvmField
        val b = AtomicReference<cs4?>(null)
    }

    /** Updates the platform's view of the text layout. */
    fun interface Platform {
        fun e(value: ur4, offsetMapping: p13?, layout: is4, matrix: h, innerBounds: vr3, decorationBounds: vr3)
    }
}

/** Kind 29: gives the text's transform matrix from the coordinates [f]. */
class h(@JvmField val kind: Int) {
    @JvmField
    var f: a92? = null
}

/** The legacy text field's state. */
class ie2 {
    /** Whether the cursor handle shows (o), the floating toolbar should show (l), and the selection handles show (m, n). */
    @JvmField val o: cv2 = StateImpl(false)
    @JvmField val l: cv2 = StateImpl(false)
    @JvmField val m: cv2 = StateImpl(false)
    @JvmField val n: cv2 = StateImpl(false)

    /** The selection's drawn ranges, reset when a gesture is cancelled. */
    @JvmField val A: cv2 = StateImpl(null)
    @JvmField val B: cv2 = StateImpl(null)

    /** The field's coordinates, its input session and its layout result. */
    @JvmField var h: a92? = null
    @JvmField var e: cs4? = null
    @JvmField var layoutResult: js4? = null
    @JvmField var handleState: pk1 = pk1.None
    @JvmField var hasFocus = false

    fun d(): js4? = layoutResult

    fun a(): pk1 = handleState

    fun b(): Boolean = hasFocus
}

/** The text field's selection manager: its state [d]; [s] shows the selection toolbar and [m] hides it. */
class mr4 {
    @JvmField
    var d: ie2? = null

    @JvmField
    var toolbarShown = false

    fun s() {
        toolbarShown = true
    }

    fun m() {
        toolbarShown = false
    }
}
