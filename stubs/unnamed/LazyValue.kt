// Stand-in for kotlin.Lazy and kotlin.SynchronizedLazyImpl under the names LazyValue and SynchronizedLazy.
package unnamed

interface LazyValue : Lazy<Any?>

class SynchronizedLazy(initializer: () -> Any?) : LazyValue, Lazy<Any?> by lazy(initializer)
