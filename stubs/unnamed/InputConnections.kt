// Stand-in for Compose's text-input session internals that MultiLambda 14 works on: the session's open input
// connections (ConnectionRegistry, a MutableVector of them with the action run when none are left) and one
// connection wrapper with the delegate it closes (InputConnectionEntry).
package unnamed

class ConnectionRegistry(@JvmField val onEmpty: () -> Unit) {
    @JvmField val connections = Connections()

    /** mutableVectorOf(): content holds the entries in order, the first size of them in use. */
    class Connections {
        private val list = ArrayList<Any?>()

        val content: Array<Any?> get() = list.toTypedArray()

        val size: Int get() = list.size

        fun add(entry: Any?) {
            list.add(entry)
        }

        fun removeAt(index: Int): Any? = list.removeAt(index)
    }
}

/** An input connection handed to the IME; its session is dropped when the connection closes. */
class InputConnectionEntry {
    @JvmField var session: Session? = null

    fun interface Session {
        fun closeConnection()
    }
}
