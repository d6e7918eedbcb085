// Stand-in for kotlin.coroutines.CoroutineContext, CoroutineContext.Key and CoroutineContext.Element under the
// short names jm0, im0 and hm0, as the first commit's own EmptyCoroutineContext implements them.
package unnamed

interface jm0 {
    fun fold(initial: Any?, operation: qf1): Any?

    operator fun get(key: im0): hm0?

    fun minusKey(key: im0): jm0

    operator fun plus(context: jm0): jm0
}

interface im0

interface hm0 : jm0
