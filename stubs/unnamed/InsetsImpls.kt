// Stand-ins for androidx.core's WindowInsetsCompat implementations (package-private there) under R8 names, as
// the first commit's copy of WindowInsetsCompat uses them: the base Impl (WindowInsetsImpl) and Impl20 (WindowInsetsImpl20) over
// the platform WindowInsets, with its subclasses for later API levels (WindowInsetsImpl21, WindowInsetsImpl28, WindowInsetsImpl29, ab5, bb5, WindowInsetsImplPre35 with CONSUMED
// as r, WindowInsetsImpl35), ViewCompat.getRootWindowInsets (RootWindowInsets) and a ViewCompat constant (ViewCompatConstants).
package unnamed

import android.view.View
import android.view.WindowInsets

/** The insets' data besides the platform insets: the root window's insets, the root view and its visibility. */
open class WindowInsetsImpl(@JvmField val host: WindowInsetsCompat) {
    @JvmField var rootWindowInsets: WindowInsetsCompat? = null
    @JvmField var rootView: View? = null
    @JvmField var rootWidth = 0
    @JvmField var rootHeight = 0
    @JvmField var systemUiVisibility = 0

    /** Copies this window data into [other]. */
    open fun e(other: WindowInsetsCompat) {
        val impl = other.impl
        impl.y(rootWindowInsets)
        impl.d(rootView)
        impl.rootWidth = rootWidth
        impl.rootHeight = rootHeight
        impl.z(systemUiVisibility)
    }

    /** Sets the root window's insets. */
    open fun y(insets: WindowInsetsCompat?) {
        rootWindowInsets = insets
    }

    /** Copies the root view's bounds. */
    open fun d(view: View?) {
        rootView = view
    }

    /** Records the root view's size. */
    open fun p(view: View?) {
        rootWidth = view?.width ?: 0
        rootHeight = view?.height ?: 0
    }

    /** Works out what depends on the root data; nothing here does. */
    open fun q() {}

    open fun z(visibility: Int) {
        systemUiVisibility = visibility
    }
}

open class WindowInsetsImpl20 : WindowInsetsImpl {
    @JvmField
    val c: WindowInsets

    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host) {
        c = insets
    }

    constructor(host: WindowInsetsCompat, other: WindowInsetsImpl20) : this(host, WindowInsets(other.c))

    override fun equals(other: Any?) = other is WindowInsetsImpl20 && other.c == c

    override fun hashCode() = c.hashCode()
}

open class WindowInsetsImpl21 : WindowInsetsImpl20 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: WindowInsetsImpl21) : super(host, other)
}

open class WindowInsetsImpl28 : WindowInsetsImpl21 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: WindowInsetsImpl28) : super(host, other)
}

open class WindowInsetsImpl29 : WindowInsetsImpl28 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: WindowInsetsImpl29) : super(host, other)
}

open class ab5 : WindowInsetsImpl29 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: ab5) : super(host, other)
}

open class bb5 : ab5 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: bb5) : super(host, other)
}

open class WindowInsetsImplPre35 : bb5 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: WindowInsetsImplPre35) : super(host, other)

    companion object {
        /** WindowInsetsCompat.CONSUMED. */
        @JvmField
        val r: WindowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(null, WindowInsets.CONSUMED)
    }
}

open class WindowInsetsImpl35 : WindowInsetsImplPre35 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: WindowInsetsImpl35) : super(host, other)
}

object RootWindowInsets {
    /** The insets of the window [view] is attached to, or null when it is not attached. */
    @JvmStatic
    fun a(view: View): WindowInsetsCompat? = view.rootWindowInsets?.let { WindowInsetsCompat.toWindowInsetsCompat(null, it) }
}

object ViewCompatConstants {
    @JvmField
    val a: Int = 0
}
