package unnamed

/**
 * One-argument lambdas by [kind]: 3 makes the app's view model (from its creation extras); 16, 17 and 18 are
 * the screens' slide offsets (a screen enters from, and leaves to, the right by its full width, and the screen
 * under it moves a quarter of its width to the left).
 */
class KeyedFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        3 -> AppViewModel()
        16 -> p as Int
        else -> -(p as Int) / 4
    }
}

/** The app's view model: the screens keep no state in it beyond what the settings and flows hold. */
class AppViewModel : androidx.lifecycle.ViewModel()
