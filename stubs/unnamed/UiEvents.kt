// Stand-in for the events that Compose components collect from their flows under invented names
// (show, hide, submit, dismiss, navigate) and the suspend handlers they pass them to, called in their
// compiled form (scope, event, continuation).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

interface UiEvent

class ShowEvent : UiEvent

class HideEvent : UiEvent

class SubmitEvent : UiEvent

class DismissEvent : UiEvent

class NavigateEvent : UiEvent

typealias UiEventAction = (CoroutineScope?, Any?, Continuation<Unit>) -> Any?
typealias ShowAction = (CoroutineScope?, Any?, Continuation<Unit>) -> Any?
typealias HideAction = (CoroutineScope?, Any?, Continuation<Unit>) -> Any?
typealias SubmitAction = (CoroutineScope?, Any?, Continuation<Unit>) -> Any?
