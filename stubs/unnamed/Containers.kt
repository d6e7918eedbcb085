// Stand-in for Compose's Spacer(height) under the grab-bag name SpacerComposable (j; Spacer).
package unnamed

object SpacerComposable {
    /** Spacer(Modifier.height(height)). */
    @JvmStatic
    fun j(height: Float, composer: Any?, changed: Int) = Spacers.verticalSpace(height, composer, changed)

    /** Spacer(Modifier.height(height)). */
    @JvmStatic
    fun Spacer(height: Float, composer: Any?, changed: Int) = Spacers.verticalSpace(height, composer, changed)
}
