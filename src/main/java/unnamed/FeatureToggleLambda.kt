/*
 * Handles one incoming value by launching coroutine work in scope, with kind choosing the branch.
 * Kind 0 casts the value to MirrorFeature, stores it in FeatureStore.selected and launches
 * TaskContinuation(18, feature). Every other kind casts the value to Boolean and launches FlagTask
 * with it. scope must be assigned before invoke runs.
 */
package unnamed

import com.fentedor.plain.enums.MirrorFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One-argument lambda launching work in [scope]: kind 0 selects a [MirrorFeature], any other
 * kind passes on a boolean flag.
 */
class FeatureToggleLambda(
    @JvmField val kind: Int,
) : Lambda1 {
    lateinit var scope: CoroutineScope

    @Suppress("UNCHECKED_CAST")
    override fun invoke(any: Any?): Any? {
        val kind = this.kind
        val unit = UnitResult.instance
        when (kind) {
            0 -> {
                val scope = this.scope
                val feature = any as MirrorFeature
                // The selection is written before launch is called, not from inside the launched
                // task.
                FeatureStore.selected.value = feature
                scope.launch(block = TaskContinuation(18, feature) as suspend CoroutineScope.() -> Unit)
                return unit
            }
            else -> {
                val scope = this.scope
                val enabled = any as Boolean
                scope.launch(block = FlagTask(1, null, enabled) as suspend CoroutineScope.() -> Unit)
                return unit
            }
        }
    }
}
