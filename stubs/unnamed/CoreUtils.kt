// Stand-in for kotlinx.coroutines' runBlocking (BuildersKt) under the name CoreUtils.runBlock, and kotlin's
// Intrinsics.areEqual under CoreUtils.areEqual.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object CoreUtils {
    @JvmStatic
    fun runBlock(block: suspend CoroutineScope.() -> Unit) = runBlocking(block = block)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(first, second)
}
