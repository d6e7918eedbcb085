// Stand-ins for androidx.core's WindowInsetsCompat implementations (package-private there) under R8 names, as
// the first commit's copy of WindowInsetsCompat uses them: the base Impl (WindowInsetsImpl) and Impl20 (wa5) over
// the platform WindowInsets, with its subclasses for later API levels (xa5, ya5, za5, ab5, bb5, cb5 with CONSUMED
// as r, db5), ViewCompat.getRootWindowInsets (d65) and a ViewCompat constant (h65).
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

open class wa5 : WindowInsetsImpl {
    @JvmField
    val c: WindowInsets

    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host) {
        c = insets
    }

    constructor(host: WindowInsetsCompat, other: wa5) : this(host, WindowInsets(other.c))

    override fun equals(other: Any?) = other is wa5 && other.c == c

    override fun hashCode() = c.hashCode()
}

open class xa5 : wa5 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: xa5) : super(host, other)
}

open class ya5 : xa5 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: ya5) : super(host, other)
}

open class za5 : ya5 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: za5) : super(host, other)
}

open class ab5 : za5 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: ab5) : super(host, other)
}

open class bb5 : ab5 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: bb5) : super(host, other)
}

open class cb5 : bb5 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: cb5) : super(host, other)

    companion object {
        /** WindowInsetsCompat.CONSUMED. */
        @JvmField
        val r: WindowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(null, WindowInsets.CONSUMED)
    }
}

open class db5 : cb5 {
    constructor(host: WindowInsetsCompat, insets: WindowInsets) : super(host, insets)
    constructor(host: WindowInsetsCompat, other: db5) : super(host, other)
}

object d65 {
    /** The insets of the window [view] is attached to, or null when it is not attached. */
    @JvmStatic
    fun a(view: View): WindowInsetsCompat? = view.rootWindowInsets?.let { WindowInsetsCompat.toWindowInsetsCompat(null, it) }
}

object h65 {
    @JvmField
    val a: Int = 0
}
