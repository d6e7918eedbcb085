/*
 * Starts the HTTP server by trying each configured port in turn, as a resumable state machine. It
 * reports STARTING, clears lastError and calls ServerHealthProbe.stop. If the first port is in
 * use, it waits up to 3000 ms for it to be freed. For each port it starts the server on the IO
 * dispatcher and, on success, runs a health check; a failed check records an error, stops the
 * probe and moves on. Loop locals are copied into fields before each suspension, and label picks
 * which fields to restore.
 */
package unnamed

import com.fentedor.plain.enums.HttpServerState
import com.fentedor.plaincast.R

class HttpServerStarter(
    val onStateChanged: ServerStateCallback,
    completion: CoroutineCont?,
) : SuspendLambdaBase(2, completion), Lambda2 {
    var ports: List<*>? = null
    var portIterator: Iterator<*>? = null
    var label: Int = 0
    /**
     * Set to 1 before the port loop on every path, so afterStart is true for each start and health
     * check made here.
     */
    var firstPortChecked: Int = 0
    var firstPort: Int = 0
    /**
     * 0 means no port has passed the health check; the end of invokeSuspend treats 0 as failure.
     */
    var foundPort: Int = 0
    var port: Int = 0

    /**
     * The receiver value is ignored; only the callback and the completion are carried into the new
     * instance.
     */
    override fun create(value: Any?, completion: CoroutineCont): CoroutineCont {
        return HttpServerStarter(onStateChanged, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineCont) as HttpServerStarter).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val onStateChanged = this.onStateChanged
        lateinit var ports: List<*>
        lateinit var iterator: Iterator<*>
        var checked = 0
        var first = 0
        var found = 0
        var current = 0
        var healthy: Any? = null
        var step: Int
        // Resume points: 1 after the first stop, 2 after waiting for the first port to be free, 3
        // after startServer, 4 after the health check, and 5 after the stop that follows a failed
        // check.
        when (label) {
            0 -> {
                ErrorReporter.rethrowIfFailure(result)
                val state = HttpServerState.STARTING
                onStateChanged.invoke(state)
                CommonUtils.postEvent(FlowState(state))
                // Cleared so that the failure message below reflects only this attempt.
                SessionRegistry.lastError = ""
                label = 1
                if (ServerHealthProbe.stop(this) === suspended) {
                    return suspended
                }
                step = 0
            }
            1 -> {
                ErrorReporter.rethrowIfFailure(result)
                step = 0
            }
            2 -> {
                first = this.firstPort
                checked = this.firstPortChecked
                ports = this.ports!!
                ErrorReporter.rethrowIfFailure(result)
                step = 1
            }
            3 -> {
                current = this.port
                found = this.foundPort
                first = this.firstPort
                checked = this.firstPortChecked
                iterator = this.portIterator!!
                ports = this.ports!!
                ErrorReporter.rethrowIfFailure(result)
                // A false start result goes straight to the next port without a health check.
                if (!(result as Boolean)) {
                    step = 2
                } else {
                    val afterStart = checked != 0
                    this.ports = ports
                    this.portIterator = iterator
                    this.firstPortChecked = checked
                    this.firstPort = first
                    this.foundPort = found
                    this.port = current
                    label = 4
                    healthy = CoroutineHelpers.runOnIo(HealthCheckTask(current, null, afterStart), this)
                    if (healthy === suspended) {
                        return suspended
                    }
                    step = 3
                }
            }
            4 -> {
                current = this.port
                found = this.foundPort
                first = this.firstPort
                checked = this.firstPortChecked
                iterator = this.portIterator!!
                ports = this.ports!!
                ErrorReporter.rethrowIfFailure(result)
                healthy = result
                step = 3
            }
            5 -> {
                found = this.foundPort
                first = this.firstPort
                checked = this.firstPortChecked
                iterator = this.portIterator!!
                ports = this.ports!!
                ErrorReporter.rethrowIfFailure(result)
                step = 2
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        loop@ while (true) {
            when (step) {
                0 -> {
                    ports = PortProbe.ports
                    // Only the first port is checked for being in use. An empty port list makes
                    // first() throw.
                    first = (ports.first() as Number).toInt()
                    if (ServerHealthProbe.isPortInUse(first)) {
                        this.ports = ports
                        this.firstPortChecked = 1
                        this.firstPort = first
                        label = 2
                        // The result of the wait is not checked. Whether it returns or resumes
                        // under label 2, the loop continues at step 1 and tries the ports anyway.
                        if (PortProbe.waitUntilFree(first, 3000L, this) === suspended) {
                            return suspended
                        }
                    }
                    checked = 1
                    step = 1
                }
                1 -> {
                    iterator = ports.iterator()
                    found = 0
                    step = 2
                }
                2 -> {
                    // With every port tried and none healthy, found stays 0 and the error branch
                    // runs.
                    if (!iterator.hasNext()) {
                        break@loop
                    }
                    current = (iterator.next() as Number).toInt()
                    val afterStart = checked != 0
                    this.ports = ports
                    this.portIterator = iterator
                    this.firstPortChecked = checked
                    this.firstPort = first
                    this.foundPort = found
                    this.port = current
                    label = 3
                    val started = CoroutineHelpers.runOnIo({ ServerManager.startServer(AppContext.context, current, afterStart) }, this)
                    if (started === suspended) {
                        return suspended
                    }
                    if (started as Boolean) {
                        val afterStartCheck = checked != 0
                        this.ports = ports
                        this.portIterator = iterator
                        this.firstPortChecked = checked
                        this.firstPort = first
                        this.foundPort = found
                        this.port = current
                        label = 4
                        healthy = CoroutineHelpers.runOnIo(HealthCheckTask(current, null, afterStartCheck), this)
                        if (healthy === suspended) {
                            return suspended
                        }
                        step = 3
                    }
                }
                else -> {
                    // A healthy port ends the search immediately, so later ports are never
                    // started.
                    if (healthy as Boolean) {
                        found = current
                        break@loop
                    }
                    SessionRegistry.lastError = "health check failed on port $current"
                    this.ports = ports
                    this.portIterator = iterator
                    this.firstPortChecked = checked
                    this.firstPort = first
                    this.foundPort = found
                    this.port = current
                    label = 5
                    // The probe is stopped before the next port is tried; resuming under label 5
                    // continues at step 2.
                    if (ServerHealthProbe.stop(this) === suspended) {
                        return suspended
                    }
                    step = 2
                }
            }
        }

        if (found != 0) {
            ServerPortState.port.value = found
            SessionRegistry.running.value = true
            val state = HttpServerState.ON
            onStateChanged.invoke(state)
            CommonUtils.postEvent(FlowState(state))
        } else {
            val error = UiMessages.error
            // For example, ports [8080, 8081] become "8080, 8081" in the message.
            val joined = ports.joinToString(", ")
            val reason = SessionRegistry.lastError
            val message = AppContext.context.getString(
                R.string.http_server_start_failed,
                joined,
                if (reason.length == 0) "unknown" else reason
            )
            error.value = message
            val state = HttpServerState.ERROR
            onStateChanged.invoke(state)
            CommonUtils.postEvent(FlowState(state))
        }
        return UnitValue.INSTANCE
    }
}
