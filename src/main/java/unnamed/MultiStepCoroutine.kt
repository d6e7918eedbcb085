/*
 * A single suspend function object whose body is chosen by `kind`. `receiver`, `input` and `scope`
 * mean different things in each branch, so they are cast unchecked to whatever that branch
 * expects. The branches cover flow collection into a producer, draining a request queue, gesture
 * and surface callbacks, hooks around an action, waking a pending waiter, and website code
 * activation. Kind 9 builds a kind-8 instance as its event collector. Kind 10 runs kind 11 (the
 * `else` branch) through `ScopeRunner` and maps the returned `ActivationResult` to an
 * `ActivationError`, where null means success.
 */
package unnamed

import android.net.ConnectivityManager
import android.util.Log
import android.view.Surface

import com.fentedor.plain.billing.WebsiteInstallation

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// Several small coroutine bodies sharing one class; `kind` picks the body.
class MultiStepCoroutine(
    val kind: Int,
    var receiver: Any?,
    val input: Any?,
    var scope: Any?,
) : suspend (Any?) -> Any? {

    /**
     * If the fields do not match what the chosen kind expects, a `ClassCastException` is thrown.
     */
    override suspend fun invoke(argument: Any?): Any? = when (kind) {

    0 -> {
            val producer = argument as ValueProducerScope
            val flow = input as Flow<Any?>
            val context = receiver as CoroutineContext
            // Collect in place unless another context was requested
            if (context == EmptyCoroutineContext) {
                // Each emission overwrites `producer.value`, so only the latest value is kept.
                flow.collect { producer.value = it }
            } else {
                withContext(context) {
                    flow.collect { producer.value = it }
                }
            }
        }

        1 -> {
            with(input as RequestQueue) {
                mutex.withLock {
                    // Polling while the mutex is held keeps other users of the same lock out until
                    // the queue is empty.
                    while (pending.isNotEmpty()) pending.poll()
                }

            }
        }

        2 -> {
            (scope as suspend (GestureScope, DurationValue) -> Unit).invoke(
                receiver as GestureScope,
                (input as PointerChange).position
            )
        }

        // `join` waits for the receiver job to finish, whether normally or by cancellation, before
        // the block runs with the argument scope.
        3 -> {
            with(receiver as Job) {
                join()
                (input as suspend (CoroutineScope) -> Unit).invoke(argument as CoroutineScope)
            }
        }

        // `onStart` sits inside the `try`, so if it throws, `perform` is skipped but `onEnd` still
        // runs in `finally`.
        4 -> {
            val composer = receiver as LifecycleHooks
            try {
                composer.onStart?.invoke()
                (input as HookedAction).perform(composer)
            } finally {
                composer.onEnd?.invoke()
            }
            Unit
        }

        // The listener is notified before the lock is taken. Under the lock, the current state
        // value is recorded and handed to any suspended waiter. Clearing `waiter` afterwards means
        // a waiter is resumed at most once.
        5 -> with(input as PendingValueHolder) {
            listener?.onEvent(this, HolderEvents.UPDATED, key)
            mutex.withLock {
                lastValue = state.value
                waiter?.resume(state.value)
                waiter = null
            }
        }

        6 -> {
            val scope2 = SurfaceScope().apply {
                coroutineScope = argument as CoroutineScope
                surface = (input as SurfaceSource).surface as Surface
            }
            (receiver as suspend (SurfaceScope) -> Unit).invoke(scope2)
        }

        7 -> {
            // Any failure of the awaited reply is swallowed, so the deferred is cancelled in every
            // case.
            runCatching {
                (input as PendingReply).await()
            }

            (receiver as CompletableDeferred<*>).cancel()

        }

        8 -> {
            // Arguments that are not a `ChannelMessage` are ignored, and the result is `Unit`
            // either way.
            if (argument is ChannelMessage) {
                (input as suspend (CoroutineScope, ChannelEvent) -> Unit).invoke(receiver as CoroutineScope, argument)
            }
            Unit
        }

        9 -> {
            // The argument becomes the kind-8 receiver scope, and `input` becomes its handler.
            EventCollectors.instance.collectEvents(receiver as EventSource, MultiStepCoroutine(8, argument, input, null))
            Unit
        }

        10 -> {
            val code = receiver as String
            val status = when (ScopeRunner.runScoped(MultiStepCoroutine(11, null, code, null)) as ActivationResult) {
                ActivationResult.ACTIVATED -> null
                ActivationResult.CODE_UNAVAILABLE -> ActivationError.CODE_UNAVAILABLE
                ActivationResult.UNAVAILABLE -> ActivationError.UNAVAILABLE
                ActivationResult.INVALID_CODE -> ActivationError.INVALID_CODE
                ActivationResult.OFFLINE -> ActivationError.OFFLINE
                ActivationResult.NETWORK_ERROR -> ActivationError.NETWORK_ERROR
            }
            (input as MutableValue).setValue(status)

        }

        else -> {
            val code = input as String
            WebsiteActivationState.mutex.withLock {
                try {
                    // A code that does not normalize ends with `INVALID_CODE` before any storage
                    // is touched.
                    val send = ActivationUtils.normalizeCode(code) ?: return@withLock ActivationResult.INVALID_CODE
                    var installation = InstallationStore.load()
                    // An empty `deviceId` is treated as no installation. The new one gets a random
                    // UUID and a 64-character hex secret: 32 random bytes, each formatted as two
                    // hex digits.
                    if (installation.deviceId.length <= 0) {
                        installation = WebsiteInstallation(
                            UUID.randomUUID().toString(),
                            ByteArray(32).also { SecureRandom().nextBytes(it) }
                                .joinToString("") { "%02x".format(it) },
                        )
                    }
                    // The installation is saved before claiming, so a retry after a failed claim
                    // reuses the same device id.
                    InstallationStore.save(installation)
                    if (!ActivationApi.claimCode(send, installation)) return@withLock ActivationResult.UNAVAILABLE

                    val now = System.currentTimeMillis()
                    // The paired state and the current timestamp are persisted only after a
                    // successful claim.
                    WebsiteActivationState.saveInstallation(ActivationUtils.withPairingState(installation, PairingState.PAIRED, now))
                    ActivationResult.ACTIVATED
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it is not reported as an activation failure.
                    throw e
                } catch (e: Exception) {
                    val message = "Website activation unavailable: ".plus(e.javaClass.simpleName)
                    Log.e("PlainCast", message)
                    AppLog.error(message)
                    val online = AppGlobals.context.getSystemService(ConnectivityManager::class.java).activeNetwork != null
                    // HTTP 409 maps to `CODE_UNAVAILABLE` and any other HTTP status to
                    // `UNAVAILABLE`. Any other `IOException` with no active network maps to
                    // `OFFLINE`. Unknown-host, timeout and socket errors while online map to
                    // `NETWORK_ERROR`. Everything else maps to `UNAVAILABLE`.
                    when {
                        e is HttpStatusException ->
                            if (e.statusCode == 409) ActivationResult.CODE_UNAVAILABLE else ActivationResult.UNAVAILABLE
                        e is IOException && !online -> ActivationResult.OFFLINE
                        e !is UnknownHostException && e !is SocketTimeoutException && e !is SocketException ->
                            ActivationResult.UNAVAILABLE
                        else -> ActivationResult.NETWORK_ERROR
                    }
                }
            }
        }
    }
}
