/*
 * Launches TargetLambda with target on Dispatchers.Default, passing 0 for variant 0 and 1 for any
 * other variant. scope must be set before invoke, which returns Unit without waiting for the job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchTask(val variant: Int) : Supplier0 {
    lateinit var scope: CoroutineScope

    @JvmField
    var target: TaskTarget? = null

    override fun invoke(): Any? {
        when (variant) {
            0 -> scope.launch(Dispatchers.Default, block = TargetLambda(target, null, 0))
            else -> scope.launch(Dispatchers.Default, block = TargetLambda(target, null, 1))
        }
        return Unit
    }
}
