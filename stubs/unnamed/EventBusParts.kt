// Stand-ins for the pieces EventBusState builds its shared channel from, under invented names: an action switched by
// kind (HandlerAction), the handler that runs it with its state (ConnectionHandler, HandlerState) and the default
// limiter (EventAction).
package unnamed

class HandlerAction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}

class HandlerState

class ConnectionHandler(@JvmField val action: HandlerAction, @JvmField val state: HandlerState)

class EventAction(@JvmField val kind: Int)
