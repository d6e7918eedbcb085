package unnamed

/** Asks ParallelActivator to activate the parallel screen on its own. */
object AutoStartCommand
