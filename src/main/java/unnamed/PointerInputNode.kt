package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PointerInputNode(
    var key1: Any?,
    var key2: Any?,
    pointerInputHandler: PointerInputEventHandler?,
) : Modifier.Node(),
    PointerInputModifierNode,
    Density,
    ViewConfiguration {
    internal var pointerHandler: PointerInputEventHandler? = pointerInputHandler
    private var inputJob: Job? = null
    private var currentEvent: ModifierKey = ModifierRegistry.EMPTY_EVENT
    private var previousEvent: ModifierKey? = null
    private var eventTime = 0L

    private val awaiters: ArrayList<SuspendHolder> = arrayListOf()
    /**
     * The awaiters list itself is the monitor guarding it.
     */
    private val awaitersLock = awaiters
    private val dispatchQueue: ArrayList<SuspendHolder> = arrayListOf()

    override fun onReset() {
        cancelPointerJob()
    }

    // 注册一个处理协程并启动它，挂起直到该协程执行完毕。
    // 协程内等待的事件在分发时恢复。
    internal suspend fun awaitPointerEvent(
        block: suspend SuspendHolder.() -> Unit,
    ): ModifierKey =
        suspendCancellableCoroutine { impl ->
            val holder = SuspendHolder(this, this, impl, PointerEventPass.Main, EmptyCoroutineContext)

            synchronized(awaitersLock) {
                awaiters += holder
                // Started while the lock is held, so the handler runs to its first suspension
                // before another thread can snapshot awaiters.
                block.createCoroutine(receiver = holder, completion = holder).resume(Unit)
            }
            impl.invokeOnCancellation { holder.clear() }
        }

    /**
     * 把事件分发给等待该阶段的处理协程。
     * Main 阶段逆序分发，Initial 与 Final 阶段顺序分发。
     */
    private fun dispatchEvent(
        event: ModifierKey,
        pass: PointerEventPass,
    ) {
        // 在锁内复制当前的处理协程列表
        synchronized(awaitersLock) {
            // Copied out so waiters resume without the lock held, and a resumed coroutine can
            // register new holders without disturbing this loop.
            dispatchQueue += awaiters
        }

        try {
            // asReversed is a view, so Main reaches the most recently registered holder first.
            val list = if (pass == PointerEventPass.Main) dispatchQueue.asReversed() else dispatchQueue

            for (holder in list) {
                if (pass != holder.pass) continue
                val waiter = holder.waiter ?: continue
                // Cleared before resuming, so each suspension receives one event. Holders waiting
                // for another pass are skipped.
                holder.waiter = null
                waiter.resume(event)
            }
        } finally {
            // In finally, so a throwing resume does not leave stale holders for the next dispatch.
            dispatchQueue.clear()
        }
    }

    override fun onPointerEvent(
        event: ModifierKey,
        pass: PointerEventPass,
        bounds: IntSize,
    ) {
        this.eventTime = bounds.value
        // 只在 Initial 阶段更新当前事件
        if (pass == PointerEventPass.Initial) {
            currentEvent = event
        }

        // 首次收到事件时启动处理协程
        if (inputJob == null) {
            // UNDISPATCHED runs the handler up to its first suspension now, so it can already be
            // waiting when dispatchEvent below runs.
            inputJob = coroutineScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = {
                    pointerHandler?.run { this@PointerInputNode.invoke() }
                },
            )
        }
        dispatchEvent(event, pass)

        // 没有仍按下的指针时不保留该事件
        if (event.changes.none { it.pressed }) {
            previousEvent = null
        } else {
            previousEvent = event
        }
    }

    private fun cancelPointerJob() {
        inputJob?.cancel(
            PointerInputResetException("Pointer input was reset", 2),
        )
        inputJob = null
    }

    override fun onCancelPointerInput() {
        cancelPointerJob()
    }

    override fun onDetach() {
        cancelPointerJob()
    }

    // 上一个事件仍有按下的指针时，合成一个全部抬起的事件并按三个阶段分发
    override fun onPointerInputChanged() {
        val prevEvent = previousEvent ?: return
        // No pointer is pressed, so there is no gesture to end.
        if (prevEvent.changes.none { it.pressed }) return

        val downEventChanges = prevEvent.changes.map { change ->
            InputChange(
                change.id,
                change.timestamp,
                change.previousTimestamp,
                false,
                change.pressure,
                change.timestamp,
                change.previousTimestamp,
                change.pressed,
                change.pressed,
                change.type,
                0L,
                1.0f,
                0L,
            )
        }
        currentEvent = ModifierKey(
            downEventChanges,
            null,
        )
        dispatchEvent(currentEvent, PointerEventPass.Initial)
        dispatchEvent(currentEvent, PointerEventPass.Main)
        dispatchEvent(currentEvent, PointerEventPass.Final)

        // Cleared so a later change does not resend the synthetic event.
        previousEvent = null
    }

    override val fontScale: Float
        get() {
            val layoutNode = findLayoutNode()
            return layoutNode.coordinator.fontScale
        }

    override val density: Float
        get() {
            val layoutNode = findLayoutNode()
            return layoutNode.coordinator.density
        }
}
