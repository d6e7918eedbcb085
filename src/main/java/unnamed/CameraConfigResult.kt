package unnamed

/** What the shell core is started from: the app's code path (its class path), its package, and a flag. */
class CameraConfigResult(@JvmField val codePath: String, @JvmField val packageName: String, @JvmField val flag: Boolean)
