// Stand-in for kotlinx.coroutines' runBlocking (BuildersKt) under the name CoreUtils.runBlock.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object CoreUtils {
    @JvmStatic
    fun runBlock(block: suspend CoroutineScope.() -> Unit) = runBlocking(block = block)
}
