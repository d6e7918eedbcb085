/*
 * Turns a Boolean argument into a settings change: kind 0 launches an enable or disable action on
 * state, and any other kind writes state at once and then launches setEnabled in scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BooleanCallback(val kind: Int) : UnaryFunction {

    lateinit var state: MutableStateHolder
    lateinit var scope: CoroutineScope

    override fun invoke(p1: Any?): Any =
        if (kind == 0) {
            val enabled = p1 as Boolean
            scope.launch { if (enabled) SettingsActions.enable(state) else SettingsActions.disable(state) }
            Unit
        } else {
            val enabled = p1 as Boolean
            state.value = enabled
            scope.launch { SettingsActions.setEnabled(enabled) }
            Unit
        }
}
