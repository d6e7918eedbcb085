// Stand-in for kotlin.coroutines.CoroutineContext, CoroutineContext.Key and CoroutineContext.Element under the
// short names CoroutineContextStandIn, CoroutineContextKeyStandIn and CoroutineContextElementStandIn, as the first commit's own EmptyCoroutineContext implements them.
package unnamed

interface CoroutineContextStandIn {
    fun fold(initial: Any?, operation: JvmFunction2): Any?

    operator fun get(key: CoroutineContextKeyStandIn): CoroutineContextElementStandIn?

    fun minusKey(key: CoroutineContextKeyStandIn): CoroutineContextStandIn

    operator fun plus(context: CoroutineContextStandIn): CoroutineContextStandIn
}

interface CoroutineContextKeyStandIn

interface CoroutineContextElementStandIn : CoroutineContextStandIn
