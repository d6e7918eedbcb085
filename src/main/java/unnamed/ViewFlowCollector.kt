/*
 * Suspending view and setting helpers: flow collection into a view state, saving text then syncing
 * and flagging non-empty, and clearing a composition tag.
 */
package unnamed

import android.view.View

import com.fentedor.plaincast.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

@Suppress("UNCHECKED_CAST")
internal suspend fun collectIntoViewState(flow: Flow<Any?>, state: ViewStateHolder) {
    flow.collect(StateCollector(5).apply { target = state } as FlowCollector<Any?>)
}

internal suspend fun storeAndFlag(text: String, hasText: MutableValue) {
    SettingsStore.save(SettingKey.storedValue, text)
    SettingsSync.refresh()
    hasText.value = text.length > 0
}

/** Waits on the driver's state and then drops the view's composition context if it still points to it. */
@Suppress("UNCHECKED_CAST")
internal suspend fun clearCompositionContextWhenIdle(driver: CompositionDriver, view: View) {
    try {
        driver.stateFlow.first(FlowPredicate(2, null, 5) as suspend (Any?) -> Boolean)
    } finally {
        // finally also runs on cancellation; the identity check leaves a tag that now points to
        // another driver untouched.
        if (ViewCompositionContexts.find(view) === driver) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
