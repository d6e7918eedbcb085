// Stand-in for java.util.function's Predicate and Consumer and a plain event type, under the bare names MultiLambda's
// bodies use (Predicate, Consumer, Event).
package unnamed

typealias Predicate = java.util.function.Predicate<Any?>

typealias Consumer = java.util.function.Consumer<Any?>

/** An event handed to a consumer. */
interface Event
