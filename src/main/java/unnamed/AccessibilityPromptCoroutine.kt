/*
 * Three suspend functions that each react to an on/off toggle. The first stores the flag under
 * TouchGate and passes it to ShellCoreBridge, and in debug builds it runs a block on the main
 * thread, then waits up to 10 seconds for a second block and sets MirrorConfig.flow from the
 * outcome. The second stores the flag under AccessGate and, when it is on, picks a dialog from the
 * current ServiceState before refreshing MirrorConfig. The third works on the text value of a
 * Spec: when the selection is not collapsed, it hands the selected content to the sink and, if
 * enabled, first collapses the selection to its end.
 */
package unnamed

import com.fentedor.plaincast.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The flag is stored and forwarded before any debug-only work, so a timeout or failure later does
 * not undo it.
 */
suspend fun accessibilityPromptMode0(target: MutableStateHolder, enabled: Boolean) {
    try {
        BasePreference.write(TouchGate, enabled)
        ShellCoreBridge.setTouchIme(enabled)
        if (BuildFlags.debug) {
            // The lambda objects are run directly as suspend blocks
            withContext(Dispatchers.Main, CastSetupTask(2, null, 9) as suspend CoroutineScope.() -> Any?)
            // The flow is set to true before the wait starts, so observers already see true while
            // the timed block runs.
            MirrorConfig.flow.value = true
            // withTimeoutOrNull returns null only when the 10000 ms limit passes, and a block that
            // finishes returns a non-null Unit, so the null check separates completion from
            // timeout.
            val result = withTimeoutOrNull(10000L, RestoreLambda(2, null, 23) as suspend CoroutineScope.() -> Unit)
            if (result != null) {
                MirrorConfig.flow.value = true
                delay(300L)
                // trySend does not suspend and its result is ignored, so the command is dropped if
                // the channel cannot take it.
                ParallelActivator.commands.trySend(AutoStartCommand)
            } else {
                MirrorConfig.flow.value = false
            }
        }
        target.value = false
    } catch (e: Throwable) {
        target.value = false
        throw e
    }
}

suspend fun accessibilityPromptMode1(target: MutableStateHolder, enabled: Boolean) {
    BasePreference.write(AccessGate, enabled)
    if (enabled) {
        // The cast throws if the holder holds anything other than a ServiceState, and the three
        // states map one to one onto the three actions.
        val action = when (target.value as ServiceState) {
            ServiceState.FullyBound -> PromptAction.NONE
            ServiceState.BoundButUnhealthy -> PromptAction.RECONNECT
            ServiceState.NotBound -> PromptAction.ENABLE
        }

        when (action) {
            // When fully bound, no dialog is shown, but the refresh after the branch still runs.
            PromptAction.NONE -> {
            }

            PromptAction.RECONNECT -> {
                // The body is the requirement text, a blank line, three numbered steps, another
                // blank line and the note.
                val messageContentA = "${ResourceText.get(R.string.accessibility_service_required)}\n\n" +
                    "1. ${ResourceText.get(R.string.accessibility_step_1)}\n" +
                    "2. ${ResourceText.get(R.string.accessibility_step_2)}\n" +
                    "3. ${ResourceText.get(R.string.accessibility_step_3)}\n\n" +
                    ResourceText.get(R.string.accessibility_note)
                val messageTitleA = ResourceText.get(R.string.touch_control)
                val messagePrimaryActionA = DialogButton(
                    text = ResourceText.get(R.string.open_accessibility_settings),
                    onClick = ModuleProvider(13)
                )
                val messageSecondaryActionA = DialogButton(
                    text = ResourceText.get(R.string.cancel),
                    onClick = ModuleProvider(14)
                )
                ObjectEquality.sendEvent(
                    DialogModel().apply {
                        title = messageTitleA
                        body = messageContentA
                        positive = messagePrimaryActionA
                        negative = messageSecondaryActionA
                    }
                )
            }

            PromptAction.ENABLE -> {
                // Unlike the reconnect dialog, this body has only two numbered steps and no
                // trailing note.
                val messageContentB = ResourceText.get(R.string.accessibility_not_bound_desc) +
                    "\n\n1. ${ResourceText.get(R.string.accessibility_not_bound_step_1)}" +
                    "\n2. ${ResourceText.get(R.string.accessibility_not_bound_step_2)}"
                val messageTitleB = ResourceText.get(R.string.accessibility_not_bound_title)
                val messagePrimaryActionB = DialogButton(
                    text = ResourceText.get(R.string.open_accessibility_settings),
                    onClick = ModuleProvider(15)
                )
                val messageSecondaryActionB = DialogButton(
                    text = ResourceText.get(R.string.cancel),
                    onClick = ModuleProvider(16)
                )
                ObjectEquality.sendEvent(
                    DialogModel().apply {
                        title = messageTitleB
                        body = messageContentB
                        positive = messagePrimaryActionB
                        negative = messageSecondaryActionB
                    }
                )
            }
        }
    }
    // The refresh runs whether the flag was turned on or off, and after any dialog event has been
    // sent.
    MirrorConfig.refresh()
}

suspend fun accessibilityPromptMode2(spec: Spec, enabled: Boolean) {
    // Example: for the text "hello" with selection 1..4, the selected content is taken, and if
    // enabled the selection becomes 4..4 while the text stays the same.
    val originalError = spec.currentValue()
    val mappedSelf: TextContent? =
        if (!TextRange.isCollapsed(originalError.selection)) {
            val wrappedError = ResourceText.selectedContent(originalError)
            if (enabled) {
                val collapsedCursorPosition = TextRange.end(originalError.selection)
                val nextValue = Spec.createValue(originalError.text, SelectionUtils.rangeOf(collapsedCursorPosition, collapsedCursorPosition))
                spec.onValueChange.invoke(nextValue)
                // The mode is reset only on the enabled path, after the collapsed value has been
                // passed to onValueChange.
                spec.setMode(ReloadMode.None)
            }
            wrappedError
        } else {
            null
        }
    if (mappedSelf != null) {
        val sink = spec.sink
        // With no sink, the selected content is dropped, although the selection may already have
        // been collapsed.
        if (sink != null) {
            sink.put(ContentWrapper.wrap(mappedSelf))
        }
        return
    }
}
