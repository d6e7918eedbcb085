package unnamed

import android.content.Context
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.DarkTheme
import com.fentedor.plaincast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The settings screen's own rows that SettingsSectionContent places without captured values (the
 * network, battery / app-info and system-settings cards, the support row and the
 * version line at the bottom), and the state helpers the screens share.
 */
object ScreenParts {
    private fun context(composer: Any?): Context = AppTheme.context(composer as kh1) ?: AppContext.context

    private fun row(composer: Any?, title: Int, subtitle: Int?, icon: Int?, onClick: Any?) {
        val c = composer as kh1
        val modifier = ModifierFactories.clickable(SizeModifiers.fillMaxWidth(SpacingConstants.DEFAULT, 1.0f), true, null, null, onClick, 15)
        SettingRows.settingRow(
            modifier, false, AppTheme.string(c, title), subtitle?.let { AppTheme.string(c, it) }, null, icon,
            null, null, false, true, null, c, 0, 0, 0,
        )
    }

    /** The contact-support row: [onClick] writes to support (ModuleProvider 18). */
    @JvmStatic
    fun supportRow(modifier: Any?, onClick: Any?, composer: Any?, changed: Int) {
        SettingsCard.render({ nc: Any?, _: Any? -> row(nc, R.string.contact_support, null, R.drawable.link, onClick) }, composer, 6)
    }

    /** The network pages: the Wi-Fi panel and the VPN settings. */
    @JvmStatic
    fun networkCard(composer: Any?, changed: Int) {
        val ctx = context(composer)
        SettingsCard.render({ nc: Any?, _: Any? ->
            row(nc, R.string.wifi_settings, null, R.drawable.wifi) { MultiActionFunction(17).invoke(ctx) }
            Dividers.divider(null, nc, 0)
            row(nc, R.string.vpn_settings, null, R.drawable.lock) { MultiActionFunction(18).invoke(ctx) }
        }, composer, 6)
    }

    /** gl.g: battery optimisation and the app's details page. */
    @JvmStatic
    fun batteryAndAppCard(composer: Any?, changed: Int) {
        val ctx = context(composer)
        row(composer, R.string.battery_optimization, null, null) { MultiActionFunction(19).invoke(ctx) }
        Dividers.divider(null, composer, 0)
        row(composer, R.string.app_info, null, null) {
            val watcher = BinderWatcher()
            watcher.activity = ctx as? MainActivity
            watcher.launcher = PermissionHelper.current?.let { runCatching { it.settingsLauncher }.getOrNull() }
            AppSettingsAction(0).apply { this.context = watcher }.invoke()
        }
    }

    /** gl.h: the device's settings. */
    @JvmStatic
    fun systemSettingsCard(composer: Any?, changed: Int) {
        val ctx = context(composer)
        row(composer, R.string.system_settings, R.string.system_settings_desc, R.drawable.settings, SettingsLauncher(2).apply { context = ctx })
    }

    /** The last line of the settings list: the app's version, then the scaffold's bottom padding. */
    @JvmStatic
    fun versionFooter(padding: t73?, composer: Any?, changed: Int, defaults: Int) {
        val ctx = context(composer)
        val version = runCatching { ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName }.getOrNull() ?: ""
        (composer as kh1).startReplaceGroup(1)
        if (version.isNotEmpty()) Emit.text(composer, ctx.getString(R.string.version, version), null)
        composer.endReplaceGroup()
        Spacers.verticalSpace(padding?.bottom ?: 0f, composer, 0)
    }

    /**
     * The app's theme around [content]: the stored DarkTheme choice, handed to everything below as LocalDarkTheme
     * (ThemeLocals.darkThemeKey), and the colour scheme it picks through DarkTheme.isDarkTheme (the dark one for On,
     * the light one for Off, the phone's night mode for the device's theme) as LocalColorScheme; the Theme screen's
     * choice applies at once.
     */
    @JvmStatic
    fun themed(composer: Any?, content: (Any?) -> Unit) {
        val c = composer as kh1
        val theme = preference(c, DarkThemePreference)
        val dark = DarkTheme.isDarkTheme((theme.value as Number).toInt(), c, 0)
        val scheme = if (dark) ColorScheme.DARK else ColorScheme.LIGHT
        c.provide(mapOf(ThemeLocals.darkThemeKey to theme.value, ColorSchemeLocal.key to scheme)) { content(c) }
    }

    /** A setting's value as a state that follows the settings store. */
    @JvmStatic
    fun preference(composer: Any?, preference: BasePreference): StateImpl {
        val flow = Emit.remember(composer) { SettingsStore.data.map { preference.read(it) } }
        return collect(composer, flow, preference.defaultValue())
    }

    /** collectAsState: a state that follows [flow], starting at [initial]. */
    @JvmStatic
    fun collect(composer: Any?, flow: Flow<*>, initial: Any?): StateImpl {
        val state = Emit.remember(composer) { StateImpl(initial) }
        Effects.launch(composer, { scope: Any?, _: Any? ->
            (scope as CoroutineScope).launch { flow.collect { state.value = it } }
            Unit
        }, flow)
        return state
    }
}
