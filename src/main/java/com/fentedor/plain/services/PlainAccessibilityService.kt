/*
 * Turns the browsers' control actions into gestures and global actions on the phone.
 * ScreenMirrorService reaches the service through instance, which is set once the system connects
 * the service and cleared on unbind or destroy. perform picks the action, builds a path in screen
 * pixels from the fractional points, and dispatches a one-stroke gesture. TOUCH_DOWN, TOUCH_MOVE
 * and TOUCH_UP share the stroke and strokeEnd state, so they must arrive in that order to form one
 * continuous touch.
 */
package com.fentedor.plain.services

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.content.Intent
import android.graphics.Path
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import com.fentedor.plain.data.ScreenMirrorControlInput
import com.fentedor.plain.data.TouchPointInput
import com.fentedor.plain.enums.ScreenMirrorControlAction
import unnamed.ErrorLogger

/**
 * Touch control: carries out the browsers' control actions on the phone, as gestures (taps, long
 * presses, swipes, scrolls and touch down/move/up strokes) and global actions (back, home, recents,
 * lock screen, notifications). Points are fractions of the screen; t is milliseconds from the first.
 */
class PlainAccessibilityService : AccessibilityService() {
    /** The stroke that TOUCH_DOWN began and TOUCH_MOVE carries on, with its last point. */
    private var stroke: GestureDescription.StrokeDescription? = null
    /**
     * Null outside a stroke, so a TOUCH_MOVE or TOUCH_UP with no TOUCH_DOWN before it does
     * nothing.
     */
    private var strokeEnd: TouchPointInput? = null

    public override fun onServiceConnected() {
        super.onServiceConnected()
        // Stays null until the system connects the service, so callers that find it set can
        // dispatch through it.
        instance = this
        log("PlainAccessibilityService: connected")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        instance = null
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    fun perform(input: ScreenMirrorControlInput) {
        val points = input.pathPoints
        when (input.action) {
            // A tap is a 1 ms stroke at the first point. Any further points are ignored, and an
            // empty list does nothing.
            ScreenMirrorControlAction.TAP -> points.firstOrNull()?.let { gesture(path(listOf(it)), 1L) }
            ScreenMirrorControlAction.LONG_PRESS -> points.firstOrNull()?.let { gesture(path(listOf(it)), LONG_PRESS_MS) }
            // The gesture lasts from the first point's t to the last's, at least 1 ms. For
            // example, points at t=0 and t=300 give a 300 ms swipe.
            ScreenMirrorControlAction.SWIPE, ScreenMirrorControlAction.SCROLL, ScreenMirrorControlAction.TOUCH ->
                if (points.isNotEmpty()) gesture(path(points), duration(points))
            ScreenMirrorControlAction.TOUCH_DOWN -> points.firstOrNull()?.let {
                // willContinue=true keeps the finger down after this 1 ms stroke, so
                // continueStroke can extend it.
                val down = GestureDescription.StrokeDescription(path(listOf(it)), 0L, 1L, true)
                stroke = down
                strokeEnd = it
                dispatch(down)
            }
            ScreenMirrorControlAction.TOUCH_MOVE, ScreenMirrorControlAction.TOUCH_UP -> {
                val current = stroke ?: return
                val from = strokeEnd ?: return
                // An empty TOUCH_MOVE or TOUCH_UP repeats the last point, which gives a
                // zero-length 1 ms segment.
                val to = points.lastOrNull() ?: from
                val more = input.action == ScreenMirrorControlAction.TOUCH_MOVE
                // Each segment runs from the previous end point to the new one over their time
                // difference, at least 1 ms. For example, going from t=100 to t=140 takes 40 ms.
                val next = current.continueStroke(path(listOf(from, to)), 0L, maxOf(1L, (to.t - from.t).toLong()), more)
                // TOUCH_UP ends the stroke and clears the state, so the next continuous touch
                // needs a new TOUCH_DOWN.
                stroke = if (more) next else null
                strokeEnd = if (more) to else null
                dispatch(next)
            }
            ScreenMirrorControlAction.BACK -> performGlobalAction(GLOBAL_ACTION_BACK)
            ScreenMirrorControlAction.HOME -> performGlobalAction(GLOBAL_ACTION_HOME)
            ScreenMirrorControlAction.RECENTS -> performGlobalAction(GLOBAL_ACTION_RECENTS)
            ScreenMirrorControlAction.LOCK_SCREEN -> performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN)
            ScreenMirrorControlAction.NOTIFICATIONS -> performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS)
            // An accessibility service cannot type keys.
            ScreenMirrorControlAction.KEY -> log("PlainAccessibilityService: KEY not supported")
        }
    }

    /** The points as a path in screen pixels. */
    private fun path(points: List<TouchPointInput>): Path {
        val metrics = resources.displayMetrics
        val path = Path()
        points.forEachIndexed { i, p ->
            val x = p.x.coerceIn(0f, 1f) * (metrics.widthPixels - 1)
            val y = p.y.coerceIn(0f, 1f) * (metrics.heightPixels - 1)
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        return path
    }

    /**
     * Callers pass only non-empty lists; last() and first() would throw on an empty one.
     */
    private fun duration(points: List<TouchPointInput>): Long = maxOf(1L, (points.last().t - points.first().t).toLong())

    private fun gesture(path: Path, durationMs: Long) = dispatch(GestureDescription.StrokeDescription(path, 0L, durationMs))

    private fun dispatch(stroke: GestureDescription.StrokeDescription) {
        // No callback is passed, so whether the gesture completes or is cancelled is never
        // reported.
        dispatchGesture(GestureDescription.Builder().addStroke(stroke).build(), null, null)
    }

    private fun log(message: String) {
        Log.d("PlainCast", message)
        ErrorLogger.log(message)
    }

    companion object {
        /**
         * How long a LONG_PRESS holds its single point.
         */
        private const val LONG_PRESS_MS = 600L

        @JvmField
        @Volatile
        var instance: PlainAccessibilityService? = null
    }
}
