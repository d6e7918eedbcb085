package unnamed

object CommonUtils {
    /** Sends on the app's event bus (AppEvents). */
    fun post(event: Any?) = AppEvents.send(event)

    fun postEvent(event: Any?) = AppEvents.send(event)

    /** Kotlin's Intrinsics.areEqual: equals, null-safe. */
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second

    // The Developer options guide's pages (LambdaWrapper 1): see DevOptionsGuide.
    @JvmStatic fun showPageOne(composer: Any?, changed: Int) = DevOptionsGuide.page(0, composer)

    @JvmStatic fun showPageTwo(composer: Any?, changed: Int) = DevOptionsGuide.page(1, composer)

    @JvmStatic fun showPageThree(composer: Any?, changed: Int) = DevOptionsGuide.page(2, composer)

    @JvmStatic fun showPageFour(composer: Any?, changed: Int) = DevOptionsGuide.page(3, composer)

    @JvmStatic fun showPlaceholderPage(composer: Any?, changed: Int) = DevOptionsGuide.placeholder(composer)
}
