package unnamed

/** The shell core's current session: the app streams it serves; reset() forgets them when the core shuts down. */
class CoreState(private val streams: MutableMap<Int, *>) {
    fun reset() = streams.clear()

    companion object {
        @JvmField
        val current = CoreState(ParallelActivator.streams)
    }
}
