// Stand-ins for library bases and leaves that single first-commit files name under R8 or invented names and only
// extend, implement or pass along: marker interfaces (xp1, qn1, UpdateStream, HostDelegate, ChannelHandle), bases
// (sd5, h01, ListenerEvent, EnabledValueHolder, ComposeHostBase, InputModifierBase), a drawer base with its argument types
// (ThreeIntDrawerBase; DrawerScrollState, DrawerController, tu3, h43), and a suspending two-argument call (NamedSuspendCall).
package unnamed

interface xp1

interface qn1

/** A stream of later availability updates. */
interface UpdateStream

interface HostDelegate

/** A handle that closes its channel. */
interface ChannelHandle {
    fun close()
}

/** A base built with an owner and flags. */
abstract class sd5(@JvmField val owner: Any?, @JvmField val flags: Int)

open class h01

open class ListenerEvent

/** A value holder whose value is read through getEnabled. */
abstract class EnabledValueHolder {
    abstract fun getEnabled(): Any?
}

open class ComposeHostBase

/** A pointer input modifier that runs [block] (a suspend function of the pointer scope). */
open class InputModifierBase(@JvmField val block: SuspendFunction2)

/** A drawer with three int parameters: [draw] draws onto a canvas and tells the controller what it drew. */
abstract class ThreeIntDrawerBase(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int) {
    abstract fun draw(canvas: CodedInputStreamReader?, scrollState: DrawerScrollState?, controller: DrawerController, accessor: tu3?, onCommit: h43?)
}

interface DrawerScrollState

interface tu3

interface h43

/** The drawer's controller: [k] records how many items were drawn. */
open class DrawerController {
    @JvmField
    var drawn = -1

    fun k(count: Int) {
        drawn = count
    }
}

/** A suspending call by name: b(name, argument, index, continuation). */
interface NamedSuspendCall {
    fun b(name: String?, argument: Any?, index: Int, continuation: dn4?): Any?
}

