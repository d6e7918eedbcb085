// Stand-ins for the library pieces BackgroundTaskCoroutine's library tasks use, under their R8 names (CameraX is
// not served): camera-pipe's UseCaseCamera start (l25 with its graph holder, state tracker, session state f84 and
// surface manager m35; the camera states w20, graph states wj1, graph listeners bk1, the graph lock gz, the
// session config's state c84, deferrable surfaces hr0 and their closed error gr0, stream lookup iv1/yb0/lj4,
// the surface setup and failure lambdas gf/y3 and completion handlers ni4/wy4, logging checks si2 and a check
// message n84), and small task payloads (cv4/bv4, j70, lr0, dn2, wg3, es3, l85). No camera runs here.
package unnamed

import android.content.Context
import android.util.Log
import android.view.textclassifier.TextClassifier
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow

/** Something released by its task (task 1). */
open class cv4 {
    @JvmField
    var released = false

    open fun a() {
        released = true
    }
}

typealias bv4 = cv4

/** A switch flipped on by its task (task 2). */
class j70 {
    @JvmField
    var on = false

    fun f(value: Boolean) {
        on = value
    }
}

/** Holds a closeable that its task closes (task 3). */
class lr0(@JvmField var c: Closeable? = null)

/** Holds an optional action that its task runs (task 5). */
class dn2(@JvmField var q: (() -> Any?)? = null)

/** A text classifier request (task 6): the context, the widget kind (0 edit text, 1 text view) and the session made. */
class wg3(@JvmField val b: Context, @JvmField val c: Enum<*>) {
    @JvmField
    var f: TextClassifier? = null
}

/** Holds a value that its task clears (task 7). */
class es3(@JvmField var e: Any? = null)

/** Holds the action its task runs (task 11). */
class l85(@JvmField val b: () -> Any?)

/** Log-level checks (Log.isLoggable). */
object si2 {
    @JvmStatic
    fun H(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    /** iterator { … } over a windowed-iterator block (see WindowedIteratorBlock). */
    @JvmStatic
    fun J(block: WindowedIteratorBlock): Iterator<List<Any?>> = block.rows()
}

/** A check's message, logged. */
object n84 {
    @JvmStatic
    fun i(prefix: String, value: Any?, suffix: String) {
        Log.w("CXCP", prefix + value + suffix)
    }
}

/** A camera's state. */
enum class w20 {
    OPENING,
    OPEN,
    CLOSING,
    CLOSED,
}

/** A camera graph's states. */
object wj1 {
    @JvmField
    val a: Any = "GraphStateStopped"

    @JvmField
    val b: Any = "GraphStateStarting"
}

/** A graph listener with the graph it listens to. */
class bk1(@JvmField val a: Listener, private val graph: Any?) {
    fun interface Listener {
        fun b(graph: Any?, state: Any?)
    }

    fun a(): Any? = graph
}

/** The graph's session lock: e starts the session under o. */
class gz {
    @JvmField
    val o = Any()

    @JvmField
    var started = false

    fun e() {
        started = true
    }
}

/** A session config's enabled state. */
class c84(private val valid: Boolean = true) {
    fun c(): Boolean = valid
}

/** A surface that may be shared by deferral. */
class hr0 {
    @JvmField
    var useCount = 0

    @JvmField
    var closed = false
}

/** A deferrable surface was already closed. */
class gr0(message: String?) : Exception(message)

/** The stream a surface maps to. */
class lj4(@JvmField val surface: Any?)

/** Lists (listOf). */
object iv1 {
    @JvmStatic
    fun B(element: Any?): List<Any?> = listOf(element)

    /** listOf(vararg elements). */
    @JvmStatic
    fun C(elements: Array<*>): List<Any?> = elements.toList()

    /** throwIndexOverflow. */
    @JvmStatic
    fun Q(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

/** The first element of a list. */
object yb0 {
    @JvmStatic
    fun o0(list: Any?): Any? = (list as List<*>).first()

    /** first(List). */
    @JvmStatic
    fun n0(list: List<*>): Any? = list.first()
}

/** The use case camera's session state: the config's state, the config, and the surfaces. */
class f84 {
    @JvmField
    val e = MutableStateFlow<Any?>(c84())

    @JvmField
    val f = MutableStateFlow<Any?>(null)

    @JvmField
    val g = MutableStateFlow<Any?>(emptyList<Any?>())
}

/** The use case surface manager: its scope, setup, and stop marker, under lock e. */
class m35(scope: CoroutineScope) {
    class Scopes(@JvmField val a: CoroutineScope)

    @JvmField
    val a = Scopes(scope)

    @JvmField
    val e = Any()

    @JvmField
    var f: Deferred<*>? = null

    @JvmField
    var h: Any? = null

    @JvmField
    var i: Any? = null
}

/** Sets up the surfaces of a session and answers whether that worked. */
class gf(
    private val session: Any?, private val manager: Any?, private val surfaces: Any?, private val streams: Any?,
    private val graph: Any?, completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        for (surface in surfaces as List<*>) (surface as? hr0)?.let { it.useCount++ }
        return true
    }
}

/** Reports a failed surface setup of a session (kind 17). */
class y3(private val session: Any?, private val error: Throwable, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.w("CXCP", "Surface setup of $session failed", error)
    }
}

/** Releases the surfaces a setup held once it completes (kind 1). */
class ni4(private val kind: Int, private val surfaces: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        for (surface in surfaces as List<*>) (surface as? hr0)?.let { if (it.useCount > 0) it.useCount-- }
    }
}

object wy4 {
    /** A completion handler that does nothing. */
    @JvmField
    val z: (Throwable?) -> Unit = {}
}

/** The use case camera: its graph holder a, closed flag h, surface manager state i and session state j. */
class l25(@JvmField val a: GraphHolder, scope: CoroutineScope) {
    /** A flag read by b(). */
    class Flag {
        @Volatile
        @JvmField
        var value = false

        fun b(): Boolean = value
    }

    /** A camera graph: its closed flag, listeners and session lock. */
    class Graph {
        /** The graph's listeners: its state d and listeners c. */
        class Listeners {
            @JvmField
            val d = MutableStateFlow<Any?>(wj1.a)

            @JvmField
            val c: List<bk1> = ArrayList()
        }

        @JvmField
        val j0 = Flag()

        @JvmField
        val f = Listeners()

        @JvmField
        val X: Any = gz()

        override fun toString() = "CameraGraph-" + Integer.toHexString(hashCode())
    }

    /** The camera state tracker: the graph it follows and the camera state, under lock a. */
    class StateTracker {
        @JvmField
        val a = Any()

        @JvmField
        var d: Any? = null

        @JvmField
        var e: w20 = w20.CLOSED

        @JvmField
        val states = ArrayList<w20>()

        fun c(state: w20, cause: Any?) {
            e = state
            states.add(state)
        }
    }

    /** A holder of the current graph. */
    class GraphRef {
        @JvmField
        var b: Any? = null
    }

    /** Holds the camera's graph, its state tracker, and the stream map. */
    class GraphHolder {
        private val graph = Graph()

        @JvmField
        val b = StateTracker()

        @JvmField
        val c = GraphRef()

        @JvmField
        val f = MutableStateFlow<Any?>(emptyMap<Any?, Any?>())

        fun a(): Graph = graph

        /** The streams of [surfaces]. */
        fun b(surfaces: Any?): Any? = (surfaces as List<*>).map { lj4(it) }
    }

    @JvmField
    val h = Flag()

    @JvmField
    val i = MutableStateFlow<Any?>(m35(scope))

    @JvmField
    val j = MutableStateFlow<Any?>(f84())
}
