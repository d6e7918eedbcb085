/*
 * Draws one screen of the app's navigation graph, chosen by id, whenever the graph calls invoke
 * with a composer. Each screen reads its live values through ScreenParts.collect or
 * ScreenParts.preference, so it redraws when those flows or settings change. Screens below Main go
 * through screen(), which supplies the scaffold, back button and title. Clicks either launch
 * coroutines on the composition's scope or call helper lambdas (StateLambda, MirrorContentLambda,
 * TaskContinuation) that are handed the states they need. cap must be set to the NavController
 * before invoke, and conditional parts sit in replace groups so the slots after them stay stable.
 */
package unnamed

import android.content.Context
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.DarkTheme
import com.fentedor.plain.enums.GateSheet
import com.fentedor.plain.enums.Language
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plain.ui.nav.Routing
import com.fentedor.plaincast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The screens of the navigation graph (MultiLambda 21), by id: 0 Main, 1 Settings, 2-6 the parallel apps
 * wizard (method chooser, checklist, Shizuku, Developer options guide, tutorial), 7 Theme, 8 Logs, 9
 * Onboarding, 10 Language, 11 Paywall, 12 FAQ. [cap] is the navigation controller. Called with the
 * destination's scope, its back stack entry, the composer and the changed flags.
 */
class ScreenLambda(@JvmField val id: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Must hold the NavController before invoke runs; invoke casts it without a check, so null or
     * any other type throws.
     */
    @JvmField var cap: Any? = null

    /**
     * Only the composer and cap are used; the scope, back stack entry and changed flags are
     * ignored, and every branch returns Unit.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val nav = cap as NavController
        val c = composer as kh1
        // Ids 0 to 11 pick their screen; 12 and any other id, including a negative one, fall
        // through to the FAQ.
        when (id) {
            0 -> main(nav, c)
            1 -> settings(nav, c)
            2 -> methodChooser(nav, c)
            3 -> checklist(nav, c)
            4 -> shizuku(nav, c)
            // Developer options guide: the mock phone screen gets the scaffold padding, and the
            // notification request runs only when the context is MainActivity, with the activity
            // passed as the effect's key.
            5 -> screen(nav, c, R.string.dev_options_guide) { nc, padding ->
                MockPhoneScreens(0).invoke(padding, nc, 0)
                // The wireless-debugging step: the pairing notification, once notifications are allowed (MirrorActionHandler 4).
                (context(nc as kh1) as? MainActivity)?.let { a -> Effects.launch(nc, { _: Any?, _: Any? -> a.pairingGrant.launch(POST_NOTIFICATIONS) }, a) }
                // The activate step comes last, so its button and dialog sit below the guide.
                activateStep(nav, nc)
            }
            // Tutorial: a preview, then Done.
            6 -> screen(nav, c, R.string.wizard_tutorial) { nc, _ ->
                ErrorReporter.tutorialPreview(nc as Composer, 0)
                // Pops until Main is current or popBackStack returns false, so an empty stack ends
                // the loop; from Main, Chooser, Shizuku, Checklist, Tutorial it pops four times.
                button(nc, R.string.done) { while (nav.currentRoute() != Routing.Main && nav.popBackStack()) Unit }
            }
            7 -> theme(nav, c)
            8 -> logs(nav, c)
            9 -> onboarding(nav, c)
            10 -> language(nav, c)
            11 -> paywall(nav, c)
            else -> screen(nav, c, R.string.faq) { nc, padding -> MockPhoneScreens(3).invoke(padding, nc, 0) }
        }
        return Unit
    }

    /**
     * Falls back to the application context when the theme gives none; the MainActivity casts
     * below then yield null and their activity-only parts are skipped.
     */
    private fun context(c: kh1): Context = AppTheme.context(c) ?: AppContext.context

    /** A screen below Main: the scaffold with its back button and [title], and [content] given the padding. */
    private fun screen(nav: NavController, c: kh1, title: Int, content: (Any?, t73) -> Unit) {
        // Content that gets no t73 padding is given a fresh t73, so content always receives
        // padding of that type.
        SetOpsKt.a(
            nav, null, null, AppTheme.string(c, title), null,
            { padding: Any?, nc: Any?, _: Any? -> content(nc, padding as? t73 ?: t73()) },
            null, c, 0, 0,
        )
    }

    /** The colour scheme's background, which SetOpsKt's scaffold gives the screens below Main, for Main and Onboarding. */
    private fun background(c: kh1) = CommonOps.background(null, (c.consume(ColorSchemeLocal.key) as ColorScheme).background, null)

    /**
     * The button is disabled when enabled is false; UiClick carries both the handler and that
     * flag.
     */
    private fun button(composer: Any?, text: Int, enabled: Boolean = true, onClick: () -> Unit) =
        Emit.node(composer, "Button", null, {
            it.text = AppTheme.string(composer, text)
            it.handlers.add(UiClick(onClick, enabled))
        }, null)

    /** A row that can be chosen, with [text] and whether it is the chosen one. */
    private fun choice(composer: Any?, text: String, selected: Boolean, onClick: () -> Unit) =
        Emit.node(composer, "Row", null, { it.handlers.add(UiSelect(selected, true, onClick)) }) { Emit.text(composer, text, null) }

    /**
     * Wraps a plain Kotlin lambda as a Lambda0 that returns Unit, for the callers that take
     * Lambda0.
     */
    private fun lambda0(block: () -> Unit): Lambda0 = object : Lambda0 {
        override fun invoke(): Any? {
            block()
            return Unit
        }
    }

    /**
     * Main: the mirror mode, quality and Settings rows, the feature, the Start control with the start-up state under it
     * (MirrorContentLambda's: Starting…, the last error, the audio hint), the gate sheet and the browsers waiting for approval.
     */
    private fun main(nav: NavController, c: kh1) {
        // Read once per composition and shared by the Start lambda and the gate sheet below.
        val context = context(c)
        // The scope that the feature, touch-input and start-up handlers below launch their work
        // on.
        val scope = Effects.coroutineScope(c)
        // Each collect seeds its state with the flow's current value, so the first frame shows
        // real values before the collector emits.
        val mode = ScreenParts.collect(c, MirrorStates.mode, MirrorStates.mode.value)
        val feature = ScreenParts.collect(c, FeatureStore.selected, FeatureStore.selected.value)
        val starting = ScreenParts.collect(c, MirrorConfig.starting, MirrorConfig.starting.value)
        val error = ScreenParts.collect(c, MirrorConfig.errorMessage, MirrorConfig.errorMessage.value)
        val sheet = ScreenParts.collect(c, GateStateHolder.sheet, GateStateHolder.sheet.value)
        // Until the settings store emits, this holds the preference's default value.
        val audio = ScreenParts.preference(c, AudioCapturePreference)
        // Remembered across recompositions and handed to the Start lambda, which can change it.
        val wifiDebugAsked = Emit.remember(c) { StateImpl(false) }
        Emit.node(c, "Column", background(c), null) {
            Emit.text(c, AppTheme.string(c, R.string.app_name), null)
            // The mode row gets the scope, the current mode and a callback that opens Settings.
            MirrorContentLambda(6).apply {
                first = scope
                second = mode
                third = lambda0 { Navigator.navigate(nav, Routing.Settings) }
            }.invoke(c, 0)
            MainSheets.quality(c, scope)
            // One toggle lambda serves every feature row; each row passes its own feature.
            val select = FeatureToggleLambda(0).apply { this.scope = scope }
            for (f in MirrorFeature.entries) {
                // Any feature other than PARALLEL gets the mirroring label.
                val name = if (f == MirrorFeature.PARALLEL) R.string.feature_parallel else R.string.feature_mirroring
                choice(c, AppTheme.string(c, name), feature.value == f) { select.invoke(f) }
            }
            // The switch is drawn only while parallel apps is the selected feature.
            touchImeSwitch(c, scope, feature.value == MirrorFeature.PARALLEL)
            // The Start lambda gets the context, the nav controller and the wireless-debugging
            // flag.
            val start = StateLambda(8).apply {
                capturedReceiver = context
                capturedSecond = nav
                capturedThird = wifiDebugAsked
            }
            // Start is disabled while starting is true; starting must hold a Boolean or the cast
            // throws.
            button(c, R.string.start, !(starting.value as Boolean)) { start.invoke() }
            // Stop is always enabled.
            button(c, R.string.stop) { ModuleProvider(1).invoke() }
            // Reads its first argument as a Boolean: true adds Starting…; a non-empty error adds
            // its text; an audio preference of true adds the audio hint.
            val startUp = { current: Any?, nc: Any?, _: Any? ->
                if (current as Boolean) Emit.text(nc, AppTheme.string(nc, R.string.starting), null)
                val message = error.value as String
                if (message.isNotEmpty()) Emit.text(nc, message, null)
                if (audio.value as Boolean) ContentLambda3(22).invoke(nc, 0)
            }
            // Gets MirrorUiState, a remembered StateContent and startUp wrapped as a composable
            // lambda.
            MirrorContentLambda(13).apply {
                first = MirrorUiState
                second = Emit.remember(c) { StateContent() }
                third = ComposableLambda.create(0x53545550, startUp, c)
            }.invoke(c, 0)
            // The replace group keeps the slots of the approvals list stable whether or not the
            // gate sheet is drawn.
            c.startReplaceGroup(2)
            (context as? MainActivity)?.let { MainSheets.gateSheet(c, sheet.value as GateSheet, it) }
            c.endReplaceGroup()
            // Drawn last, so browsers waiting for approval appear below everything else.
            MainSheets.approvals(c)
        }
    }

    /** The parallel apps' touch-input switch (TouchGate), [shown] with that feature: accessibilityPromptMode0 applies it, restarting an active session. */
    private fun touchImeSwitch(c: kh1, scope: CoroutineScope, shown: Boolean) {
        // The group is opened and closed whether or not shown is true, so the slots after it keep
        // their place.
        c.startReplaceGroup(3)
        if (shown) {
            // Read only while shown, so the preference is collected only on that branch.
            val on = ScreenParts.preference(c, TouchGate)
            // True while a change is being applied; it starts false.
            val busy = Emit.remember(c) { StateImpl(false) }
            // busy is set before the launch, so the switch is disabled at once;
            // accessibilityPromptMode0 gets busy and the new value.
            val toggle = { enabled: Boolean ->
                busy.value = true
                scope.launch { accessibilityPromptMode0(busy, enabled) }
                Unit
            }
            // The switch shows the stored value and accepts input only while busy is false.
            Emit.node(c, "Row", null, { it.handlers.add(UiToggle(on.value as Boolean, !(busy.value as Boolean), toggle)) }) {
                Emit.text(c, AppTheme.string(c, R.string.parallel_touch_ime), null)
            }
        }
        c.endReplaceGroup()
    }

    /** Settings: the sections of SettingsSectionContent. */
    private fun settings(nav: NavController, c: kh1) {
        // The scope that the sections' own handlers launch on.
        val scope = Effects.coroutineScope(c)
        val billing = ScreenParts.collect(c, BillingManager.uiState, BillingManager.uiState.value)
        val mode = ScreenParts.collect(c, MirrorStates.mode, MirrorStates.mode.value)
        val locale = ScreenParts.preference(c, LocalePreference)
        // The log's length is read once, when first composed, and kept through recompositions; it
        // does not refresh by itself.
        val logSize = Emit.remember(c) { StateImpl(LogExport.mirrorLog(context(c)).length()) }
        screen(nav, c, R.string.settings) { nc, padding ->
            val sections = SettingsSectionContent()
            sections.style = padding
            sections.model = nav
            sections.holder = billing
            // The mode is passed as its ordinal, not as the enum.
            sections.index = (mode.value as Enum<*>).ordinal
            sections.scope = scope
            // The stored language tag is turned into its LanguageOption before it is handed over.
            sections.phase = LanguageOption.fromTag(locale.value as String)
            sections.stateHolder = logSize
            // The sections sit in a column that scrolls, with its scroll position remembered.
            Emit.node(nc, "Column", LayoutSupport.verticalScroll(null, LayoutSupport.rememberScrollState(nc)), null) {
                sections.invoke(la2.INSTANCE, nc, 0)
            }
        }
    }

    /** The parallel apps wizard's first step: Shizuku, or wireless debugging after Developer options. */
    private fun methodChooser(nav: NavController, c: kh1) = screen(nav, c, R.string.wizard_title) { nc, _ ->
        for ((title, sub, route) in listOf(
            Triple(R.string.wizard_method_shizuku, R.string.wizard_method_shizuku_sub, Routing.ParallelWizardShizuku),
            Triple(R.string.wizard_method_adb, R.string.wizard_method_adb_sub, Routing.ParallelWizardDevOptionsGuide),
        )) {
            // Each row opens its own route: Shizuku goes straight to its step, wireless debugging
            // to the Developer options guide.
            val modifier = ModifierFactories.clickable(null, true, null, null, lambda0 { Navigator.navigate(nav, route) }, 15)
            SettingRows.settingRow(modifier, false, AppTheme.string(nc, title), AppTheme.string(nc, sub), null, null, null, null, false, true, null, nc, 0, 0, 0)
        }
    }

    /** The gates parallel apps need: notifications, and Shizuku. */
    private fun checklist(nav: NavController, c: kh1) = screen(nav, c, R.string.wizard_checklist) { nc, _ ->
        val context = context(nc as kh1)
        // Starts false; MirrorContentLambda 12 is handed this state to update.
        val notifications = Emit.remember(nc) { StateImpl(false) }
        // The notification permission is asked from the activity; its answer reaches MirrorActionHandler 3.
        (context as? MainActivity)?.let { a ->
            MirrorContentLambda(12).apply {
                first = context
                second = notifications
                third = a.notificationGrant
            }.invoke(nc, 0)
        }
        val granted = notifications.value as Boolean
        // OK once notifications are granted, BLOCKED before; the settings button runs
        // MultiActionFunction 16 with the context.
        GateRows.gateRow(
            if (granted) GateStatus.OK else GateStatus.BLOCKED, AppTheme.string(nc, R.string.setup_item_notif),
            AppTheme.string(nc, R.string.setup_item_notif_sub), AppTheme.string(nc, R.string.view_in_settings),
            lambda0 { MultiActionFunction(16).invoke(context) }, granted, nc, 0,
        )
        // The Shizuku gate follows the notification row, then the activate step, then Next to the
        // tutorial.
        shizukuGate(nc)
        activateStep(nav, nc)
        button(nc, R.string.next) { Navigator.navigate(nav, Routing.ParallelWizardTutorial) }
    }

    /** The wizard's activate step (StateLambda 13), with its dialog: the activation under way, then its failure or that it is active, and Done (back to Main). */
    private fun activateStep(nav: NavController, c: kh1) {
        // The activation status, the parallel session's state and the last error; the dialog's
        // text and buttons follow these.
        val status = ScreenParts.collect(c, ActivationState.status, ActivationState.status.value)
        val state = ScreenParts.collect(c, ParallelSession.state, ParallelSession.state.value)
        val error = ScreenParts.collect(c, MirrorConfig.errorMessage, MirrorConfig.errorMessage.value)
        // Whether the dialog is open; it starts closed, and the step and Done can change it.
        val dialog = Emit.remember(c) { StateImpl(false) }
        // The step gets the nav controller, the activation status and the dialog flag.
        val step = StateLambda(13).apply {
            capturedReceiver = nav
            capturedSecond = status
            capturedThird = dialog
        }
        // Activate is always enabled.
        button(c, R.string.wizard_activate) { step.invoke() }
        // The dialog sits in its own replace group, so opening or closing it does not shift the
        // slots after it.
        c.startReplaceGroup(2)
        if (dialog.value as Boolean) Emit.node(c, "Dialog", null, null) {
            // FAILED shows the last error, ACTIVE the active text, and any other state, ACTIVATING
            // included, shows Starting….
            val text = when (state.value) {
                ParallelState.FAILED -> error.value as String
                ParallelState.ACTIVE -> AppTheme.string(c, R.string.parallel_active)
                else -> AppTheme.string(c, R.string.starting)
            }
            Emit.text(c, text, null)
            // Done is disabled while ACTIVATING; it closes the dialog, then runs the step again
            // only when the status is ACTIVATED.
            button(c, R.string.done, state.value != ParallelState.ACTIVATING) {
                dialog.value = false
                if (status.value == ActivationStatus.ACTIVATED) step.invoke()
            }
        }
        c.endReplaceGroup()
    }

    /** The Shizuku gate row (MirrorContentLambda 9) over the service's state, read again whenever Shizuku starts or stops. */
    private fun shizukuGate(c: kh1) {
        // runCatching makes an unavailable Shizuku or a failing ping read as not running, rather
        // than throwing out of composition.
        val running = Emit.remember(c) { StateImpl(runCatching { rikka.shizuku.Shizuku.pingBinder() }.getOrDefault(false)) }
        // Outdated means a live binder with a version below 11; the && skips getVersion when the
        // ping fails.
        val outdated = Emit.remember(c) {
            StateImpl(runCatching { rikka.shizuku.Shizuku.pingBinder() && rikka.shizuku.Shizuku.getVersion() < 11 }.getOrDefault(false))
        }
        // Both listeners re-read the two states; dispose removes them, so no listener outlives
        // this part of the composition.
        Effects.disposable(c, { _: Any? ->
            val read = {
                running.value = runCatching { rikka.shizuku.Shizuku.pingBinder() }.getOrDefault(false)
                outdated.value = runCatching { rikka.shizuku.Shizuku.pingBinder() && rikka.shizuku.Shizuku.getVersion() < 11 }.getOrDefault(false)
            }
            val received = rikka.shizuku.Shizuku.OnBinderReceivedListener { read() }
            val dead = rikka.shizuku.Shizuku.OnBinderDeadListener { read() }
            rikka.shizuku.Shizuku.addBinderReceivedListener(received)
            rikka.shizuku.Shizuku.addBinderDeadListener(dead)
            object : DisposeCallback {
                override fun dispose() {
                    rikka.shizuku.Shizuku.removeBinderReceivedListener(received)
                    rikka.shizuku.Shizuku.removeBinderDeadListener(dead)
                }
            }
        })
        // The gate row gets the context and the running and outdated states.
        MirrorContentLambda(9).apply {
            first = context(c)
            second = running
            third = outdated
        }.invoke(c, 0)
    }

    /** The Shizuku step: its gate and the wizard's video. */
    private fun shizuku(nav: NavController, c: kh1) = screen(nav, c, R.string.wizard_method_shizuku) { nc, _ ->
        shizukuGate(nc as kh1)
        // The wizard's video follows the gate.
        ErrorReporter.wizardVideoSection(nc as Composer, 0)
        // Next leads to the checklist.
        button(nc, R.string.next) { Navigator.navigate(nav, Routing.ParallelWizardChecklist) }
    }

    /** Theme: the DarkTheme choices; a choice is stored at once. */
    private fun theme(nav: NavController, c: kh1) {
        val scope = Effects.coroutineScope(c)
        val current = ScreenParts.preference(c, DarkThemePreference)
        screen(nav, c, R.string.theme) { nc, _ ->
            for (t in DarkTheme.entries) {
                // A choice is marked when its value equals the stored one.
                choice(nc, themeText(nc, t.value), current.value == t.value) {
                    // The write runs on the scope; the mark moves once the store emits, since
                    // current follows the store.
                    scope.launch { BasePreference.write(DarkThemePreference, t.value) }
                }
            }
        }
    }

    /** Logs: LogSizeLambda's screen. */
    private fun logs(nav: NavController, c: kh1) {
        // The scope that LogSizeLambda launches its work on.
        val scope = Effects.coroutineScope(c)
        // Read once, when first composed, like the Settings screen's log size.
        val size = Emit.remember(c) { StateImpl(LogExport.mirrorLog(context(c)).length()) }
        // LogSizeLambda gets the nav controller, the scope and the size state.
        LogSizeLambda(0).apply {
            owner = nav
            this.scope = scope
            state = size
        }.invoke(c, 0)
    }

    /** Onboarding: the illustrated pages, then Get started (TaskContinuation 22 next page, 23 finish). */
    private fun onboarding(nav: NavController, c: kh1) {
        // The scope that the page and finish continuations launch on.
        val scope = Effects.coroutineScope(c)
        // Four pages, remembered so the current page survives recomposition.
        val pager = Emit.remember(c) { ScreenPager(4) }
        // page is 0 to 3; scrollToPage keeps it in that range.
        val page = pager.page.value as Int
        Emit.node(c, "Column", background(c), null) {
            // The test tag counts pages from one, e.g. page 0 gives "page 1 of 4".
            Emit.node(c, "Pager", null, { it.handlers.add(UiProp("testTag", "page ${page + 1} of ${pager.pageCount}")) }) {
                // A movable group keyed by page, so each page's content keeps its own slots.
                c.startMovableGroup(0x4F4E4252, page)
                when (page) {
                    0 -> CastScreensKt.CastIllustration(c, 0)
                    1 -> CastScreensKt.ConnectionInfoSample(c, 0)
                    2 -> CastScreensKt.ConnectionInfoAltSample(c, 0)
                    else -> CastScreensKt.ConnectionInfoPreview(c, 0)
                }
                // Closes the movable group opened above.
                c.end(false)
            }
            // Pages 0 to 2 show Next; page 3, the last, shows Get started.
            if (page < pager.pageCount - 1) {
                // TaskContinuation 22 gets the pager.
                button(c, R.string.next) { scope.launch(block = TaskContinuation(22, pager) as suspend CoroutineScope.() -> Unit) }
            } else {
                button(c, R.string.get_started) {
                    // TaskContinuation 23 gets the nav controller, wrapped in a NavigationHost.
                    scope.launch(block = TaskContinuation(23, NavigationHost(nav)) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    /** Language: the device's language, then the app's languages; a choice is saved and applied, then the list closes. */
    private fun language(nav: NavController, c: kh1) {
        // Used so that saving the locale and popping the list happen in order, in one coroutine.
        val scope = Effects.coroutineScope(c)
        // An empty stored tag means the device's language.
        val current = ScreenParts.preference(c, LocalePreference)
        screen(nav, c, R.string.language) { nc, _ ->
            val tag = current.value as String
            // Marked only while the tag is empty; picking it saves a null locale.
            choice(nc, AppTheme.string(nc, R.string.use_device_language), tag.isEmpty()) {
                scope.launch { saveLocale(null); nav.popBackStack() }
            }
            for (entry in Language.locales) {
                // Marked only when the tag is non-empty and maps to this entry; the pop waits
                // until saveLocale returns.
                choice(nc, entry.displayName(), tag.isNotEmpty() && LanguageOption.fromTag(tag) == entry) {
                    scope.launch { saveLocale(entry); nav.popBackStack() }
                }
            }
        }
    }

    /**
     * Paywall: the Pro state, as the Pro row shows it, the purchase and its restore (StateLoader 2), and the
     * website code: the field's code claimed through MultiStepCoroutine 10, its error shown below.
     */
    private fun paywall(nav: NavController, c: kh1) {
        // The scope that the purchase, restore and activation-code work launches on.
        val scope = Effects.coroutineScope(c)
        val billing = ScreenParts.collect(c, BillingManager.uiState, BillingManager.uiState.value)
        // Holds a string resource id, or null for no message.
        val message = Emit.remember(c) { StateImpl(null) }
        // True while a purchase or restore runs; both buttons are disabled meanwhile.
        val busy = Emit.remember(c) { StateImpl(false) }
        // The activation code as typed; it starts empty.
        val code = Emit.remember(c) { StateImpl("") }
        // Null, or the ActivationError of the last activation attempt.
        val codeError = Emit.remember(c) { StateImpl(null) }
        screen(nav, c, R.string.pro_upgrade) { nc, _ ->
            ContentLambda5(1).apply {
                state = nav
                data = billing
            }.invoke(nc, 0)
            // When Pro is already active, Buy is disabled.
            val active = (billing.value as BillingUiState).isActive()
            // busy is set before the launch, so a second tap cannot start another purchase.
            button(nc, R.string.buy_pro, !active && !(busy.value as Boolean)) {
                busy.value = true
                // BillingLambda gets the message and busy states.
                scope.launch(block = BillingLambda(message, busy, null, 2))
            }
            // Restore stays enabled when Pro is active and is disabled only while busy.
            button(nc, R.string.restore_purchases, !(busy.value as Boolean)) {
                busy.value = true
                // StateLoader 2 gets the same message and busy states as the purchase.
                scope.launch { StateLoader(2, message, busy).load() }
            }
            (nc as kh1).startReplaceGroup(1)
            // A value that is not an Int or null makes this cast throw.
            val text = message.value as Int?
            if (text != null) Emit.text(nc, AppTheme.string(nc, text), null)
            nc.endReplaceGroup()
            // Each edit writes back to code, so the field shows what was typed.
            Emit.node(nc, "TextField", null, {
                it.text = code.value as String
                it.handlers.add(UiEdit { typed: String -> code.value = typed })
            }) { Emit.text(nc, AppTheme.string(nc, R.string.activation_code), null) }
            button(nc, R.string.activate) {
                // The code is read when the button is pressed; MultiStepCoroutine 10 reports its
                // error through codeError.
                scope.launch { MultiStepCoroutine(10, code.value, codeError, null).invoke(this) }
            }
            // The error line sits in its own replace group, so it can appear or vanish without
            // shifting the slots after it.
            nc.startReplaceGroup(2)
            // Every ActivationError has its own message; null shows nothing.
            val error = when (codeError.value as ActivationError?) {
                null -> null
                ActivationError.CODE_UNAVAILABLE -> R.string.activation_code_unavailable
                ActivationError.UNAVAILABLE -> R.string.activation_unavailable
                ActivationError.INVALID_CODE -> R.string.activation_invalid_code
                ActivationError.OFFLINE -> R.string.activation_offline
                ActivationError.NETWORK_ERROR -> R.string.activation_network_error
            }
            if (error != null) Emit.text(nc, AppTheme.string(nc, error), null)
            nc.endReplaceGroup()
        }
    }
}

/**
 * The Android notification permission's name, which the guide screen passes to the pairing
 * launcher.
 */
private const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
