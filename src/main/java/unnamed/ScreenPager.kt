package unnamed

/** The onboarding pager's state: the page shown, out of [pageCount]; a state, so the pager recomposes on a change. */
class ScreenPager(@JvmField val pageCount: Int) {
    @JvmField val page = StateImpl(0)

    fun currentPage(): Int = page.value as Int

    /** Shows [target] (kept within the pages) at once. */
    suspend fun scrollToPage(target: Int) {
        page.value = target.coerceIn(0, pageCount - 1)
    }
}
