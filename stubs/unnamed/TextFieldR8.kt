// Stand-ins for Compose foundation's legacy text-field pieces under R8 names, as the text field's
// onGloballyPositioned handler (SelectionHandler) uses them: TextFieldValue (TextFieldValue, selection b), the field's
// state (LegacyTextFieldState), WindowInfo (WindowInfo, WindowInfoImpl), the selection manager (TextFieldSelectionManager), LayoutCoordinates, the layout-result
// proxy (TextLayoutResultProxy), TextLayoutResult (TextLayoutResultStandIn), HandleState (TextHandleState), the input session (TextInputSession), the matrix provider of an
// input session update (h) and Rect (LayoutRect).
package unnamed

import java.util.concurrent.atomic.AtomicReference

/** TextFieldValue: its packed selection [b]. */
class TextFieldValue(@JvmField val b: Long)

enum class TextHandleState { None, Selection, Cursor }

/** WindowInfo. */
interface WindowInfo

/** WindowInfo's implementation: [a] is whether the window has focus. */
class WindowInfoImpl(@JvmField var focused: Boolean) : WindowInfo {
    fun a(): Boolean = focused
}

/** Rect. */
class LayoutRect(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    companion object {
        /** Rect.Zero. */
        @JvmField
        val e = LayoutRect(0f, 0f, 0f, 0f)
    }
}

/** LayoutCoordinates: [n] whether attached; [N] another layout's bounding box in these coordinates. */
interface LayoutCoordinates {
    fun n(): Boolean

    fun N(other: LayoutCoordinates, clipBounds: Boolean): LayoutRect
}

/** TextLayoutResult. */
open class TextLayoutResultStandIn

/** The layout-result proxy: the layout [a], the inner text field's coordinates [b] and the decoration box's [c]. */
class TextLayoutResultProxy(@JvmField val a: TextLayoutResultStandIn) {
    @JvmField
    var b: LayoutCoordinates? = null

    @JvmField
    var c: LayoutCoordinates? = null
}

/** A text input session: its service [a] (which knows the current session) and the platform side [b]. */
class TextInputSession(@JvmField val a: Service, @JvmField val b: Platform) {
    class Service {
        @JvmField
        val b = AtomicReference<TextInputSession?>(null)
    }

    /** Updates the platform's view of the text layout. */
    fun interface Platform {
        fun e(value: TextFieldValue, offsetMapping: p13?, layout: TextLayoutResultStandIn, matrix: h, innerBounds: LayoutRect, decorationBounds: LayoutRect)
    }
}

/** Kind 29: gives the text's transform matrix from the coordinates [f]. */
class h(@JvmField val kind: Int) {
    @JvmField
    var f: LayoutCoordinates? = null
}

/** The legacy text field's state. */
class LegacyTextFieldState {
    /** Whether the cursor handle shows (o), the floating toolbar should show (l), and the selection handles show (m, n). */
    @JvmField val o: ComposeMutableState = StateImpl(false)
    @JvmField val l: ComposeMutableState = StateImpl(false)
    @JvmField val m: ComposeMutableState = StateImpl(false)
    @JvmField val n: ComposeMutableState = StateImpl(false)

    /** The selection's drawn ranges, reset when a gesture is cancelled. */
    @JvmField val A: ComposeMutableState = StateImpl(null)
    @JvmField val B: ComposeMutableState = StateImpl(null)

    /** The field's coordinates, its input session and its layout result. */
    @JvmField var h: LayoutCoordinates? = null
    @JvmField var e: TextInputSession? = null
    @JvmField var layoutResult: TextLayoutResultProxy? = null
    @JvmField var handleState: TextHandleState = TextHandleState.None
    @JvmField var hasFocus = false

    fun d(): TextLayoutResultProxy? = layoutResult

    fun a(): TextHandleState = handleState

    fun b(): Boolean = hasFocus
}

/** The text field's selection manager: its state [d]; [s] shows the selection toolbar and [m] hides it. */
class TextFieldSelectionManager {
    @JvmField
    var d: LegacyTextFieldState? = null

    @JvmField
    var toolbarShown = false

    fun s() {
        toolbarShown = true
    }

    fun m() {
        toolbarShown = false
    }
}
