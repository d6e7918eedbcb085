// Stand-in for Compose's Spacer(height) under the grab-bag name SpacerComposable (j; Spacer).
package unnamed

object SpacerComposable {
    /** Spacer(Modifier.height(height)). */
    @JvmStatic
    fun j(height: Float, composer: Any?, changed: Int) = Spacers.verticalSpace(height, composer, changed)

    /** Spacer(Modifier.height(height)). */
    @JvmStatic
    fun Spacer(height: Float, composer: Any?, changed: Int) = Spacers.verticalSpace(height, composer, changed)

    // The settings screen's own sections that its column places under this name (see ScreenParts).

    /** The notifications card: its row is DispatchingLambda 28 over the composition's context. */
    @JvmStatic
    fun i(composer: Any?, changed: Int) =
        SettingsCard.render(DispatchingLambda(28).apply { captured = AppTheme.context(composer as kh1) ?: AppContext.context }, composer, 6)

    /** The network card (Wi-Fi, VPN). */
    @JvmStatic
    fun k(composer: Any?, changed: Int) = ScreenParts.networkCard(composer, changed)

    /** The version line and the scaffold's bottom padding ([padding] a PaddingValues). */
    @JvmStatic
    fun a(padding: t73?, composer: Any?, changed: Int, defaults: Int) = ScreenParts.versionFooter(padding, composer, changed, defaults)

    /** A list item's leading spacer. */
    @JvmStatic
    fun leading(composer: Any?, changed: Int) = Spacers.spacer(composer, null)

    /** The list's own content after an item's slot ([content] the list's state): nothing more is drawn. */
    @JvmStatic
    fun content(content: PanelContent?, composer: Any?, changed: Int, defaults: Int) {}
}
