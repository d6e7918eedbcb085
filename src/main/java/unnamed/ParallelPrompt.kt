package unnamed

import com.fentedor.plain.MainActivity

/**
 * The parallel screen's start, due once activation is done: the mirror's start (notification gate, then
 * the screen-capture consent) runs from [show]'s activity, and ends the start as the mirroring start does.
 */
object ParallelPrompt {
    fun show(activity: MainActivity?) {
        activity?.notificationPrompt?.start()
    }
}
