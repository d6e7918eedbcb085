/*
 * Runs many small composable and callback bodies behind one two-argument lambda: kind picks the
 * branch, first, second and third hold the captured values, and the invoke arguments carry either
 * the composer and changed flags or the branch's own inputs. Composable branches either skip their
 * group or emit layout nodes with a fixed start, create-or-reuse, set and end sequence. They keep
 * click handlers and effects in remembered slots that are rebuilt when their inputs change. Other
 * branches launch coroutine tasks, apply one scroll step or forward to another function. Before
 * invoke runs, the fields must hold the types the chosen kind casts them to.
 */
package unnamed

import android.content.Context
import com.fentedor.plain.enums.MirrorMode
import com.fentedor.plaincast.R
import io.ktor.http.content.OutgoingContent
import io.ktor.server.engine.BaseApplicationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Two-argument lambda whose behaviour is selected by [kind]; the captured values are kept in
 * [first], [second] and [third].
 */
class MirrorContentLambda(
    @JvmField val kind: Int,
) : Lambda2 {
    /**
     * First captured value. Its type depends on kind: a Modifier2 for kinds 0, 2, 4 and 10, a
     * CoroutineScope for 6 and 8, a Context for 9 and 12, a String for 5, an Int? for 7. A wrong
     * type makes the cast in invoke throw ClassCastException.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second captured value: a MutableStateHolder for kinds 0, 5, 6, 9 and 12, a String title for
     * 7, an OutgoingContent for 1, a ScrollLogic for 11.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third captured value, usually content or a callback: a ContentLambda for kinds 0, 2 and 4, a
     * Lambda2 for 3, 5 and the default branch, a Lambda0 for 6 and 10.
     */
    @JvmField
    var third: Any? = null

    /**
     * In composable kinds, any is the composer and any1 the Int changed bitmask. Kind 1 receives a
     * String and a List. Kinds 8 and 11 take a Float in any and never read any1. Kinds 2, 3, 4 and
     * 10 ignore any1 too.
     */
    override fun invoke(any: Any?, any1: Any?): Any? {
        val kind = this.kind
        // Read once before dispatch. Every branch that emits a layout node passes it to createNode
        // while the composer is inserting.
        val nodeFactory = DimenConstants.nodeFactory
        // Only kind 6 returns through this variable, setting it to Unit after drawing; the other
        // branches return unit directly.
        var result: Unit? = null
        // A remembered slot holds this sentinel until something is stored in it. Comparing by
        // identity tells a first composition apart from later ones.
        val empty = ComposerSlots.empty
        val unit = UnitResult.instance
        when (kind) {
            0 -> {
                val modifier = first as Modifier2
                val state = second as MutableStateHolder
                val content = third as ContentLambda
                val changed = any1 as Int
                val composer = any as ComposerImpl
                // The lowest bit of changed and whether its low two bits differ from 2 go to
                // shouldExecute. For example, changed = 2 passes 0 and false. Whenever
                // shouldExecute returns false, the body is replaced by skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The callback is created only when the slot is empty and captures state. It
                    // is not rebuilt when state changes, unlike the keyed handlers in kinds 5, 6
                    // and 9.
                    var callback = composer.rememberedValue()
                    if (callback === empty) {
                        val lambda = StateCallbackLambda(0)
                        callback = lambda
                        lambda.state = state
                        composer.updateRememberedValue(callback)
                    }
                    val chain = ModifierFactories.withCallback(modifier, callback as Lambda1)
                    val policy = BoxPolicies.create(Alignments.rootBox, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierHelper.materialize(composer, chain)
                    // Node emission pattern used in every layout branch: startReusableNode, then
                    // createNode on insertion or useNode on reuse, then policy, local map, key
                    // hash and modifier are set before children are drawn. Each startReusableNode
                    // is matched by exactly one end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, SemanticsKeys.setPolicy, policy)
                    Updater.set(composer, SemanticsKeys.setLocalMap, localMap)
                    Updater.set(composer, SemanticsKeys.setKeyHash, keyHash)
                    Updater.updateKeyHash(composer)
                    Updater.set(composer, SemanticsKeys.setModifier, materialized)
                    // Children are drawn inside the box before end(true) closes it, with 0 as
                    // their changed flags.
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                // Forwards to KtorLambdaBodies.call with the response class and the member name.
                // It passes the captured BooleanRef, content and response, then the two invoke
                // arguments as a String and a List, and returns that call's result.
                return KtorLambdaBodies.call(
                    BaseApplicationResponse::class.java, "commitHeaders\$lambda\$1",
                    first as kotlin.jvm.internal.Ref.BooleanRef,
                    second as OutgoingContent,
                    third as BaseApplicationResponse,
                    any as String,
                    any1 as List<*>,
                )
            }
            2 -> {
                // Kinds 2, 3, 4 and 10 only forward the captured values and the composer to
                // another composable. Their changed flags come from updateChangedFlags applied to
                // a fixed constant per branch.
                ContainerComposables.container(
                    first as Modifier2,
                    second as ContainerStyle,
                    third as ContentLambda,
                    any as Composer,
                    ComposeUtils.updateChangedFlags(3121),
                )
                return unit
            }
            3 -> {
                HostComposables.host(
                    first as HostState,
                    second as HostConfig,
                    third as Lambda2,
                    any as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
                return unit
            }
            4 -> {
                // Same forwarding shape as kinds 2 and 3, with its own fixed flag constant.
                PanelComposables.panel(
                    first as Modifier2,
                    second as PanelStyle,
                    third as ContentLambda,
                    any as Composer,
                    ComposeUtils.updateChangedFlags(385),
                )
                return unit
            }
            5 -> {
                // Kind 5 draws an expandable section. A column holds a clickable title row with a
                // chevron icon, followed by content shown through animatedVisibility.
                val expanded = second as MutableStateHolder
                val title = first as String
                val content = third as Lambda2
                val changed = any1 as Int
                val composer = any as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val base = SpacingConstants.base
                    val columnModifier = LayoutModifiers.fill(base)
                    val columnPolicy = ColumnPolicies.create(Arrangements.column, Alignments.column, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierHelper.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = SemanticsKeys.setPolicy
                    Updater.set(composer, setPolicy, columnPolicy)
                    val setLocalMap = SemanticsKeys.setLocalMap
                    Updater.set(composer, setLocalMap, localMap)
                    val setKeyHash = SemanticsKeys.setKeyHash
                    Updater.set(composer, setKeyHash, keyHash)
                    Updater.updateKeyHash(composer)
                    val setModifier = SemanticsKeys.setModifier
                    Updater.set(composer, setModifier, materialized)
                    // The row fills the full width of the base modifier; the click modifier is
                    // applied first and padding 16 and 14 is added after it.
                    val rowBase = SizeModifiers.fillMaxWidth(base, 1.0f)
                    // The click handler is rebuilt on first composition or when the expanded
                    // holder differs from the one last recorded. It captures that holder as its
                    // state.
                    val expandedChanged = composer.changed(expanded)
                    var onClick = composer.rememberedValue()
                    if (expandedChanged || onClick === empty) {
                        val lambda = StateClickLambda(6)
                        onClick = lambda
                        lambda.state = expanded
                        composer.updateRememberedValue(onClick)
                    }
                    val rowModifier = LayoutHelpers.padding(
                        ModifierFactories.clickable(rowBase, false, null, null, onClick as Lambda0, 15),
                        16.0f,
                        14.0f,
                    )
                    val rowPolicy = RowPolicies.create(Arrangements.row, Alignments.row, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierHelper.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, setPolicy, rowPolicy)
                    Updater.set(composer, setLocalMap, rowLocalMap)
                    // Here the key hash goes through IntUtils.setKeyHash, rather than the
                    // Updater.set plus updateKeyHash pair used for the outer column.
                    IntUtils.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
                    Updater.set(composer, setModifier, rowMaterialized)
                    val titleStyle = (composer.consume(TypographyLocal.key) as TypographySet).titleStyle
                    val titleWeight = FontWeightValue.titleWeight
                    TextComposables.text(
                        title, WeightModifier(1.0f, true), 0L, null, 0L, titleWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 1572864, 0, 131004,
                    )
                    val chevron = StringResources.painter(R.drawable.chevron_right, composer, 0)
                    val iconModifier = LayoutHelpers.paddingWithDefaults(base, 8.0f, 0.0f, 0.0f, 0.0f, 14)
                    val expandedChanged2 = composer.changed(expanded)
                    // The rotation lambda for the chevron's graphics layer is keyed on the same
                    // holder as the click handler, so both are rebuilt together.
                    var rotation = composer.rememberedValue()
                    if (expandedChanged2 || rotation === empty) {
                        val lambda = StateCallbackLambda(5)
                        rotation = lambda
                        lambda.state = expanded
                        composer.updateRememberedValue(rotation)
                    }
                    AppHelpers.icon(
                        chevron,
                        null,
                        GraphicsModifiers.layer(iconModifier, rotation as Lambda1),
                        (composer.consume(ColorPaletteLocal.key) as ColorPalette).iconTint,
                        composer,
                        56,
                        0,
                    )
                    // Closes only the row. The column stays open, so the animated content below is
                    // placed inside it after the row.
                    composer.end(true)
                    // Read at composition time and passed as the visibility flag. The nested
                    // content is wrapped in a NestedContentLambda and a ComposableLambda under a
                    // fixed key.
                    val isExpanded = expanded.value as Boolean
                    val nested = NestedContentLambda(4)
                    nested.content = content
                    LayoutHelpers.animatedVisibility(
                        isExpanded, null, null, null, null,
                        ComposableLambda.create(570191675, nested, composer), composer, 1572870, 30,
                    )
                    // Closes the outer column opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                // Kind 6 draws two setting rows separated by a divider. The mode row's click runs
                // a MirrorModeCycler over scope and the mode holder, and the settings row forwards
                // clicks to onSettings.
                val mode = second as MutableStateHolder
                val scope = first as CoroutineScope
                val onSettings = third as Lambda0
                val changed = any1 as Int
                val composer = any as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // `or` is used instead of `||` so both changed checks always run. Compose
                    // records a value in a slot for each call, and short-circuiting would skip one
                    // and shift later slots.
                    val modeChanged = composer.changed(mode) or composer.changedInstance(scope)
                    var onModeClick = composer.rememberedValue()
                    if (modeChanged || onModeClick === empty) {
                        val lambda = MirrorModeCycler(0)
                        onModeClick = lambda
                        lambda.coroutineScope = scope
                        lambda.holder = mode
                        composer.updateRememberedValue(onModeClick)
                    }
                    val modeClick = onModeClick as () -> Any?
                    val base = SpacingConstants.base
                    val rowModifier = ModifierFactories.clickable(base, false, null, null, modeClick, 15)
                    val title = StringResources.string(composer, R.string.mode_selector)
                    val value = mode.value as MirrorMode
                    // The table turns the mode's ordinal into a branch number: 1 picks the
                    // mode_tesla resources and 2 the mode_standard ones. It is consulted twice,
                    // once for the description subtitle and once for the displayed name. Any other
                    // number reaches WhenErrors.noBranchMatched.
                    val modeMap = MirrorModeWhenMappings.`$SwitchMap$unnamed$fo1`
                    val descriptionRes: Int
                    when (modeMap[value.ordinal]) {
                        1 -> descriptionRes = R.string.mode_tesla_desc
                        2 -> descriptionRes = R.string.mode_standard_desc
                        else -> {
                            WhenErrors.noBranchMatched()
                            return result
                        }
                    }
                    val subtitle = StringResources.string(composer, descriptionRes)
                    val nameRes: Int
                    when (modeMap[(mode.value as MirrorMode).ordinal]) {
                        1 -> nameRes = R.string.mode_tesla
                        2 -> nameRes = R.string.mode_standard
                        else -> {
                            WhenErrors.noBranchMatched()
                            return result
                        }
                    }
                    // The mode row shows the selector title, the mode description as subtitle and
                    // the mode name as trailing text, with the link icon.
                    SettingRows.settingRow(
                        rowModifier, false, title, subtitle, StringResources.string(composer, nameRes),
                        R.drawable.link, null, null, false, true, null, composer, 0, 6, 3010,
                    )
                    Dividers.divider(null, composer, 0)
                    // The settings click wrapper is rebuilt on first composition or when
                    // onSettings changes, so clicks always reach the latest callback.
                    val settingsChanged = composer.changed(onSettings)
                    var onSettingsClick = composer.rememberedValue()
                    if (settingsChanged || onSettingsClick === empty) {
                        val lambda = ClickForwardLambda(0)
                        onSettingsClick = lambda
                        lambda.onClick = onSettings
                        composer.updateRememberedValue(onSettingsClick)
                    }
                    SettingRows.settingRow(
                        ModifierFactories.clickable(base, false, null, null, onSettingsClick as Lambda0, 15),
                        false,
                        StringResources.string(composer, R.string.settings),
                        StringResources.string(composer, R.string.settings_desc),
                        null, R.drawable.settings, null, null, false, true, null, composer, 0, 6, 3026,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                result = unit
                return result
            }
            7 -> {
                // Kind 7 draws a padded full-width row. An optional icon box (size 26, holding a
                // size 21 primary-tinted icon, then a 14 wide spacer) is followed by a weighted
                // column with a title and an optional subtitle.
                val iconRes = first as Int?
                val title = second as String
                val subtitle = third as String?
                val changed = any1 as Int
                val composer = any as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val base = SpacingConstants.base
                    val rowModifier = LayoutHelpers.padding(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f, 8.0f)
                    val rowPolicy = RowPolicies.create(Arrangements.row, Alignments.row, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierHelper.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = SemanticsKeys.setPolicy
                    Updater.set(composer, setPolicy, rowPolicy)
                    val setLocalMap = SemanticsKeys.setLocalMap
                    Updater.set(composer, setLocalMap, localMap)
                    val setKeyHash = SemanticsKeys.setKeyHash
                    Updater.set(composer, setKeyHash, keyHash)
                    Updater.updateKeyHash(composer)
                    val setModifier = SemanticsKeys.setModifier
                    Updater.set(composer, setModifier, materialized)
                    if (iconRes != null) {
                        // Each branch opens a replace group under its own key. Switching iconRes
                        // between null and non-null therefore swaps that group instead of
                        // misaligning later slots; the null branch keeps an empty group.
                        composer.startReplaceGroup(-1329075797)
                        val boxModifier = SizeModifiers.size(base, 26.0f)
                        val boxPolicy = BoxPolicies.create(Alignments.iconBox, false)
                        val boxKeyHash = composer.compoundKeyHash.hashCode()
                        val boxLocalMap = composer.currentLocalMap()
                        val boxMaterialized = ModifierHelper.materialize(composer, boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(composer, setPolicy, boxPolicy)
                        Updater.set(composer, setLocalMap, boxLocalMap)
                        IntUtils.setKeyHash(boxKeyHash, composer, setKeyHash, composer)
                        Updater.set(composer, setModifier, boxMaterialized)
                        val icon = StringResources.painter(iconRes, composer, 0)
                        val tint = ColorValues.primary
                        AppHelpers.icon(icon, null, SizeModifiers.size(base, 21.0f), tint, composer, 440, 0)
                        // end(true) closes the icon box node. The spacer follows, then end(false)
                        // closes the replace group.
                        composer.end(true)
                        ComposeUtils.spacer(composer, SizeModifiers.width(base, 14.0f))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1328677943)
                        composer.end(false)
                    }
                    val weight = WeightModifier(1.0f, true)
                    val columnPolicy = ColumnPolicies.create(Arrangements.column, Alignments.column, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocalMap = composer.currentLocalMap()
                    val columnMaterialized = ModifierHelper.materialize(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, setPolicy, columnPolicy)
                    Updater.set(composer, setLocalMap, columnLocalMap)
                    IntUtils.setKeyHash(columnKeyHash, composer, setKeyHash, composer)
                    Updater.set(composer, setModifier, columnMaterialized)
                    val titleSize = TextUnits.spFromDouble(14.5)
                    val titleWeight = FontWeightValue.titleWeight
                    // The title uses primary colour at 14.5 sp with the title weight. Its flags
                    // and trailing masks are passed through unchanged.
                    TextComposables.text(
                        title, null, ColorValues.primary, null, titleSize, titleWeight, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, composer, 1597440, 24960, 241578,
                    )
                    // Same keyed replace-group pattern as the icon: a null subtitle still opens
                    // and closes an empty group.
                    if (subtitle != null) {
                        composer.startReplaceGroup(-1983301036)
                        val subtitleSize = TextUnits.spFromInt(11)
                        TextComposables.text(
                            subtitle, null, ColorValues.secondary, null, subtitleSize, null, null, 0L, null, null, 0L,
                            2, false, 1, 0, null, composer, 24576, 24960, 241642,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1983057345)
                        composer.end(false)
                    }
                    // The first end closes the text column and the second closes the row.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                // Kind 8 launches FloatUpdateTask in scope with the received Float, target and
                // host, and returns Unit without waiting for it.
                val scope = first as CoroutineScope
                val target = second as FloatTarget
                val host = third as FloatTargetHost
                val value = any as Float
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = FloatUpdateTask(value, target, host, null) as suspend CoroutineScope.() -> Unit)
                return unit
            }
            9 -> {
                val context = first as Context
                val running = second as MutableStateHolder
                val outdated = third as MutableStateHolder
                val changed = any1 as Int
                val composer = any as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Status worked through: active and not outdated gives OK; outdated gives WARN
                    // whether or not it is running; inactive and not outdated gives BLOCKED.
                    val status = if (ComposeUtils.isActive(running) && !ComposeUtils.isOutdated(outdated)) {
                        GateStatus.OK
                    } else if (ComposeUtils.isOutdated(outdated)) {
                        GateStatus.WARN
                    } else {
                        GateStatus.BLOCKED
                    }
                    val title = StringResources.string(composer, R.string.gate_shz_running)
                    val subtitleKey: Int
                    val subtitleRes: Int
                    // The outdated flag picks the subtitle resource and the group key passed to
                    // groupString together, so each resource is read under its own key.
                    if (ComposeUtils.isOutdated(outdated)) {
                        subtitleKey = -561617942
                        subtitleRes = R.string.gate_shz_running_sub_old
                    } else {
                        subtitleKey = -561507954
                        subtitleRes = R.string.gate_shz_running_sub
                    }
                    val subtitle = IntUtils.groupString(composer, subtitleKey, subtitleRes, composer, false)
                    val actionKey: Int
                    val actionRes: Int
                    val action: String
                    // The action label comes from running.value and outdated.value. Not running
                    // gives the open label; running and outdated gives the update label. Running
                    // and current opens and closes an empty replace group in place of the lookup
                    // and leaves the label empty.
                    if (!(running.value as Boolean)) {
                        actionKey = -156654571
                        actionRes = R.string.gate_shz_open
                        action = IntUtils.groupString(composer, actionKey, actionRes, composer, false)
                    } else if (!(outdated.value as Boolean)) {
                        composer.startReplaceGroup(-561172753)
                        composer.end(false)
                        action = ""
                    } else {
                        actionKey = -156652105
                        actionRes = R.string.gate_shz_update
                        action = IntUtils.groupString(composer, actionKey, actionRes, composer, false)
                    }
                    // The action handler captures context and is rebuilt on first composition or
                    // when the context instance changes.
                    val contextChanged = composer.changedInstance(context)
                    var onAction = composer.rememberedValue()
                    if (contextChanged || onAction === empty) {
                        val lambda = OpenContextLambda(4)
                        onAction = lambda
                        lambda.context = context
                        composer.updateRememberedValue(onAction)
                    }
                    // The trailing boolean is true only when running and not outdated. For
                    // example, running true and outdated false gives true; any other pair gives
                    // false.
                    ComposeUtils.gateRow(
                        status,
                        title,
                        subtitle,
                        action,
                        onAction as Lambda0,
                        (running.value as Boolean) && !(outdated.value as Boolean),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                PanelComposables.clickablePanel(
                    second as PanelState,
                    first as Modifier2,
                    third as Lambda0,
                    any as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
                return unit
            }
            11 -> {
                // Kind 11 applies one scroll step for the total value so far. progress.consumed
                // holds what earlier steps used, so only the difference is dispatched. Example:
                // consumed 10 and value 30 send 20, before reverse and toOffset convert it for the
                // scroll logic.
                val progress = first as ScrollProgress
                val logic = second as ScrollLogic
                val holder = third as ScrollLogicHolder
                val value = any as Float
                val offset = logic.toOffset(logic.reverse(value - progress.consumed))
                val target = holder.logic
                // performScroll runs on the holder's current logic and scope with mode 1. What it
                // reports is converted back through reverseOffset and toFloat.
                val consumed = logic.toFloat(logic.reverseOffset(target.performScroll(target.scrollScope, offset, 1)))
                // Adding only what was actually consumed means any part the scroll did not take is
                // sent again on the next call.
                progress.consumed += consumed
                return unit
            }
            12 -> {
                // Kind 12 keeps one StateContextCallback over state, context and launcher, and
                // hands it to CallbackEffects.effect.
                val state = second as MutableStateHolder
                val context = first as Context
                val launcher = third as LauncherHandle
                val changed = any1 as Int
                val composer = any as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Non-short-circuit `or` again, so all three changed checks record their
                    // values on every composition.
                    val anyChanged = composer.changed(state) or composer.changedInstance(context) or
                        composer.changedInstance(launcher)
                    var callback = composer.rememberedValue()
                    if (anyChanged || callback === empty) {
                        callback = StateContextCallback(state, context, launcher, 2)
                        composer.updateRememberedValue(callback)
                    }
                    CallbackEffects.effect(callback as Lambda0, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Default branch: every kind other than 0 to 12, including negative ones, renders
                // the mirror UI state.
                val uiState = first as MirrorUiState
                val stateContent = second as StateContent
                val content = third as Lambda2
                val changed = any1 as Int
                val composer = any as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // current is read once. It is both the key of the two effects and the value
                    // passed to render, so all three see the same state.
                    val current = uiState.current
                    val firstChanged = composer.changedInstance(uiState)
                    // Each effect has its own remembered slot, rebuilt when the uiState instance
                    // changes. The two PairingCodeParser instances differ only by kind 0 and 1.
                    var firstEffect = composer.rememberedValue()
                    if (firstChanged || firstEffect === empty) {
                        firstEffect = PairingCodeParser(uiState, null, 0)
                        composer.updateRememberedValue(firstEffect)
                    }
                    SetOpsKt.launchEffect(composer, firstEffect as Lambda2, current)
                    val secondChanged = composer.changedInstance(uiState)
                    var secondEffect = composer.rememberedValue()
                    if (secondChanged || secondEffect === empty) {
                        secondEffect = PairingCodeParser(uiState, null, 1)
                        composer.updateRememberedValue(secondEffect)
                    }
                    SetOpsKt.launchEffect(composer, secondEffect as Lambda2, current)
                    // Rendering runs after both effects are registered, with 0 as its changed
                    // flags.
                    stateContent.render(current, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
