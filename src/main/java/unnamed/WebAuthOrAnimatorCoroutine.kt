/*
 * Two suspend helpers. awaitWebAuthResult registers a pending request that holds a
 * CompletableDeferred, starts a watcher coroutine and waits up to 60 seconds for an answer,
 * closing the session when the answer is a rejection or a timeout. observeAnimatorScale emits the
 * global animator duration scale each time a pulse arrives, and keeps its content observer
 * registered only while it collects.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

suspend fun awaitWebAuthResult(
    scope: CoroutineScope,
    session: WebSocketSessionHandler,
    requestId: String,
    rpId: String,
    deviceId: String
): Boolean {
    // The pending message is sent before the request is added to pendingRequests.
    WebAuthRegistry.start(session, MessageType.WEB_AUTH_PENDING, "{}")
    val deferred = CompletableDeferred<Boolean>()
    val request = PendingRequest().apply {
        this.requestId = requestId
        this.rpId = rpId
        this.result = deferred
    }
    // update retries its compare-and-set until it succeeds, so the request is appended to the
    // current list without losing concurrent changes.
    WebAuthRegistry.pendingRequests.update { it + request }
    ObjectEquality.sendEvent(RequestLogger())
    // The lambda object is run directly as the launched block
    val timeoutWatcher = scope.launch(block = MultiStepCoroutine(7, deferred, session, null) as suspend CoroutineScope.() -> Unit)
    try {
        val approved = withTimeoutOrNull(60000L) {
            deferred.await()
        }
        // A null result means 60000 ms passed with the deferred still incomplete. True or false
        // comes from whichever code completes it.
        return when (approved) {
            true -> true
            false -> {
                session.closeWithReason(1013, "rejected")
                false
            }
            else -> {
                session.closeWithReason(1013, "timeout")
                false
            }
        }
    } finally {
        // This runs on every exit, including cancellation, so the watcher stops and the request
        // does not stay in the registry.
        timeoutWatcher.cancel()
        WebAuthRegistry.remove(request)
    }
}

suspend fun FlowCollector<Float>.observeAnimatorScale(
    resolver: android.content.ContentResolver,
    uri: Uri,
    observer: ModuleProviderListener,
    pulses: Channel<FragmentParamsStore>,
    context: Context
) {
    resolver.registerContentObserver(uri, false, observer)
    try {
        // The loop ends only when the channel is closed. The pulse value is not used, it only
        // triggers a fresh read, and 1.0f is used when the setting is absent.
        for (pulse in pulses) {
            emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f))
        }
    } finally {
        // The observer is unregistered even when collection is cancelled or emit throws.
        resolver.unregisterContentObserver(observer)
    }
}
