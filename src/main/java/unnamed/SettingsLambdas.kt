package unnamed

import android.content.Context
import com.fentedor.plain.enums.DarkTheme
import com.fentedor.plain.enums.MirrorMode
import com.fentedor.plain.ui.nav.Routing
import com.fentedor.plaincast.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A settings row that opens [route] when clicked, with [subtitle] under its title. */
private fun navigationRow(composer: Any?, navigator: Any?, title: Int, subtitle: String?, icon: Int?, route: Any) {
    val c = composer as kh1
    val modifier = ModifierFactories.clickable(
        SizeModifiers.fillMaxWidth(SpacingConstants.DEFAULT, 1.0f), true, null, null,
        { Navigator.navigate(navigator as Navigator, route) }, 15,
    )
    SettingRows.settingRow(modifier, false, AppTheme.string(c, title), subtitle, null, icon, null, null, false, true, null, c, 0, 0, 0)
}

/** The text of a DarkTheme value (DarkTheme.getText's strings). */
internal fun themeText(composer: Any?, value: Int): String = AppTheme.string(
    composer,
    when (DarkTheme.parse(value)) {
        DarkTheme.UseDeviceTheme -> R.string.use_device_theme
        DarkTheme.ON -> R.string.on
        DarkTheme.OFF -> R.string.off
    },
)

/** The settings' sections that open a screen: 20 the Theme row, 21 the FAQ row. [f] is the navigator. */
class SettingsNavigationRows(@JvmField val kind: Int) : Lambda2 {
    @JvmField var f: Any? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind == 20) {
            val theme = ScreenParts.preference(composer, DarkThemePreference)
            navigationRow(composer, f, R.string.theme, themeText(composer, theme.value as Int), null, Routing.Theme)
        } else {
            navigationRow(composer, f, R.string.faq, null, R.drawable.qrcode, Routing.Faq)
        }
        return Unit
    }
}

/** A settings row with a switch: the row and the switch both hand the flipped value to [onChange]. */
private fun switchRow(composer: Any?, title: Int, checked: Boolean, onChange: (Boolean) -> Any?) {
    val c = composer as kh1
    val modifier = ModifierFactories.clickable(
        SizeModifiers.fillMaxWidth(SpacingConstants.DEFAULT, 1.0f), true, null, null, { onChange(!checked) }, 15,
    )
    val switch = { nc: Any?, _: Any? -> SwitchControl.render(checked, true, { on: Boolean -> onChange(on) }, nc, 0) }
    SettingRows.settingRow(modifier, false, AppTheme.string(c, title), null, null, null, null, null, false, true, switch, c, 0, 0, 0)
}

/**
 * The settings' mirror section (kind 9): the mode row ([f] the mode's ordinal), then the switches of the secure page
 * (FeatureToggleLambda 1), Wi-Fi only (MirrorModeCycler 1), touch control (BooleanCallback 0, its state loaded by
 * StateLoader 0) and sending audio (BooleanCallback 1). [z] is the scope the changes run in.
 */
class MirrorSectionContent(@JvmField val kind: Int) : Lambda2 {
    @JvmField var i: Any? = null
    @JvmField var f: Int = 0
    @JvmField var z: CoroutineScope? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as kh1
        val mode = MirrorMode.entries[f]
        val next = MirrorMode.entries[(f + 1) % MirrorMode.entries.size]
        val scope = z!!
        val modifier = ModifierFactories.clickable(
            SizeModifiers.fillMaxWidth(SpacingConstants.DEFAULT, 1.0f), true, null, null,
            { scope.launch(block = TaskContinuation(12, next) as suspend CoroutineScope.() -> Unit) }, 15,
        )
        val name = if (mode == MirrorMode.TESLA) R.string.mode_tesla else R.string.mode_standard
        val desc = if (mode == MirrorMode.TESLA) R.string.mode_tesla_desc else R.string.mode_standard_desc
        SettingRows.settingRow(
            modifier, false, AppTheme.string(c, R.string.mode_selector), AppTheme.string(c, desc), AppTheme.string(c, name),
            R.drawable.link, null, null, false, true, null, c, 0, 0, 0,
        )
        val https = ScreenParts.preference(c, SslEnabledPreference)
        val httpsToggle = Emit.remember(c) { FeatureToggleLambda(1).also { it.scope = scope } }
        switchRow(c, R.string.https_page, https.value as Boolean, httpsToggle::invoke)
        val wifiOnly = ScreenParts.preference(c, WifiOnlyPreference)
        val wifiToggle = Emit.remember(c) { MirrorModeCycler(1).also { it.holder = wifiOnly; it.coroutineScope = scope } }
        switchRow(c, R.string.wifi_only, wifiOnly.value as Boolean) { wifiToggle.invoke() }
        // Touch control's switch shows the stored state, loaded again after each change of the store.
        val touchIme = Emit.remember(c) { StateImpl(false) }
        val touchControl = Emit.remember(c) { StateImpl(false) }
        Effects.launch(c, { s: Any?, _: Any? ->
            (s as CoroutineScope).launch { SettingsStore.data.collect { StateLoader(0, touchIme, touchControl).load() } }
            Unit
        }, touchControl)
        val service = ScreenParts.collect(c, PermissionStates.accessibilityService, PermissionStates.accessibilityService.value)
        val touchToggle = Emit.remember(c) { BooleanCallback(0).also { it.state = service; it.scope = scope } }
        switchRow(c, R.string.touch_control, touchControl.value as Boolean, touchToggle::invoke)
        val audio = ScreenParts.preference(c, AudioCapturePreference)
        val audioToggle = Emit.remember(c) { BooleanCallback(1).also { it.state = audio; it.scope = scope } }
        switchRow(c, R.string.send_audio, audio.value as Boolean, audioToggle::invoke)
        return Unit
    }
}

/** Another name for ModuleProvider (the no-argument actions switched by id), as a NoArgProducer. */
class ModuleProviderAction(@JvmField val id: Int) : NoArgProducer {
    override fun invoke(): Any? = ModuleProvider(id).invoke()
}

/** The Logs row's click (kind 20): opens the Logs screen with the navigator [f]. */
class LogsRowClick(@JvmField val kind: Int) : NoArgProducer {
    @JvmField var f: Any? = null

    override fun invoke(): Any? {
        Navigator.navigate(f as Navigator, Routing.Logs)
        return Unit
    }
}

/** The Logs row's trailing export button (kind 8), run in the scope [f]. */
class ScopeHandle(@JvmField val kind: Int) : Lambda2 {
    @JvmField var f: CoroutineScope? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as kh1
        val scope = f!!
        val context = AppTheme.context(c) ?: AppContext.context
        Emit.node(c, "IconButton", null, {
            it.text = AppTheme.string(c, R.string.export_logs)
            it.handlers.add(UiClick({ scope.launch { LogExport.export(context) } }, true))
        }, null)
        return Unit
    }
}

/**
 * The Logs screen's content (kind 3), called with the scaffold's padding: the mirror log's text and the
 * export, run in the scope [f]; [i] holds the log's size, brought up to date after each export.
 */
class LogsScreenContent(@JvmField val kind: Int) : ComposeFunction3 {
    @JvmField var f: CoroutineScope? = null
    @JvmField var i: Any? = null

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as kh1
        val scope = f!!
        val size = i as MutableStateHolder
        val context = AppTheme.context(c) ?: AppContext.context
        val exported = Emit.remember(c) { StateImpl(null) }
        Emit.node(c, "Column", null, null) {
            val log = LogExport.mirrorLog(context)
            val text = if (log.exists()) log.readText() else ""
            Emit.text(c, text.ifEmpty { AppTheme.string(c, R.string.logs_empty) }, null)
            Emit.node(c, "Button", null, {
                it.text = AppTheme.string(c, R.string.export_logs)
                it.handlers.add(UiClick({
                    scope.launch {
                        val file = LogExport.export(context)
                        exported.value = file.name
                        size.value = log.length()
                    }
                }, true))
            }, null)
            c.startReplaceGroup(1)
            val name = exported.value as String?
            if (name != null) Emit.text(c, AppTheme.string(c, R.string.logs_exported, arrayOf(name)), null)
            c.endReplaceGroup()
        }
        return Unit
    }
}

/** The units of a log size, 1000 apart. */
object LogSizeUnits {
    @JvmField val names: List<String> = listOf("B", "KB", "MB", "GB", "TB")
}

/**
 * The settings' switches: touch control (stored, its accessibility dialog raised by accessibilityPromptMode1 from the
 * service's state in [state]) and sending audio.
 */
object SettingsActions {
    suspend fun enable(state: MutableStateHolder) = accessibilityPromptMode1(state, true)

    suspend fun disable(state: MutableStateHolder) = accessibilityPromptMode1(state, false)

    /** Sound is sent along with the picture. */
    suspend fun setEnabled(enabled: Boolean) = BasePreference.write(AudioCapturePreference, enabled)
}

/** Stores a switch's [flag]: kind 1 the secure (HTTPS) page. */
class FlagTask(private val kind: Int, completion: Any?, private val flag: Boolean) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        BasePreference.write(SslEnabledPreference, flag)
        return Unit
    }
}

/** Kind 2: flips the Boolean in [state] and stores it as the Wi-Fi-only setting. */
class StateLaunchBlock(private val state: MutableStateHolder, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val on = !(state.value as Boolean)
        state.value = on
        BasePreference.write(WifiOnlyPreference, on)
    }
}

/** The key the website activation code that the user types is kept under. */
object SettingKey {
    @JvmField val storedValue: PreferenceKey = StateUtils.stringKey("activation_code")
}

/** Brings the Pro state up to date with what the settings now hold. */
object SettingsSync {
    suspend fun refresh() {
        DelayedTaskCoroutine(0).invoke()
    }
}
