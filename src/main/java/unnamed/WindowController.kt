package unnamed

import com.fentedor.plain.MainActivity

/** The activity whose window the parallel screen uses once it is active (its prompts and requests go through it). */
class WindowController {
    @Volatile
    var activity: MainActivity? = null

    fun attach(activity: MainActivity?) {
        this.activity = activity
    }

    companion object {
        @JvmField
        val instance = WindowController()
    }
}
