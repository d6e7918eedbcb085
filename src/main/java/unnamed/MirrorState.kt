package unnamed

import com.fentedor.plain.enums.GateSheet
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plain.enums.MirrorMode
import kotlinx.coroutines.flow.MutableStateFlow

/** The mirror screen's choices: the mode (standard or Tesla), the gate sheet shown, and the feature. */
object MirrorState {
    @JvmField
    val mode = MutableStateFlow(MirrorMode.STANDARD)

    /** Another name for GateStateHolder.sheet. */
    val gateSheet: MutableStateFlow<GateSheet>
        get() = GateStateHolder.sheet

    /** Another name for FeatureStore.selected. */
    val feature: MutableStateFlow<MirrorFeature>
        get() = FeatureStore.selected

    /** The settings a mirror starts with, as last read from the settings store; null before the first read. */
    @JvmField
    val settings = MutableStateFlow<MirrorSettings?>(null)
}

/** Another name for MirrorState (its mode). */
object MirrorStates {
    val mode: MutableStateFlow<MirrorMode>
        get() = MirrorState.mode

    /** Another name for MirrorState.settings. */
    val setting: MutableStateFlow<MirrorSettings?>
        get() = MirrorState.settings
}

/** The start-up state that the mirror screen shows: other names for MirrorConfig's. */
object MirrorUiState {
    val starting: MutableStateFlow<Boolean>
        get() = MirrorConfig.starting

    val errorMessage: MutableStateFlow<String>
        get() = MirrorConfig.errorMessage

    /** Whether a start is under way, as the start-up content shows it. */
    val current: Boolean
        get() = MirrorConfig.starting.value
}

/** The gate sheet shown before a start (notification permission, VPN); NONE when none. */
object GateStateHolder {
    @JvmField
    val sheet = MutableStateFlow(GateSheet.NONE)
}

/** Another name for GateStateHolder. */
object GateSheetState {
    val current: MutableStateFlow<GateSheet>
        get() = GateStateHolder.sheet
}

/** The feature chosen on the main screen, and the Pro state that says which features may be used. */
object FeatureStore {
    @JvmField
    val selected = MutableStateFlow(MirrorFeature.MIRRORING)

    val access: MutableStateFlow<BillingUiState>
        get() = BillingManager.uiState
}
