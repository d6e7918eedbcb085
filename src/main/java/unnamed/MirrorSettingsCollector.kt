/*
 * Flow collector that transforms each value before passing it downstream, with switchingId
 * selecting the transform. Id 0 unwraps a store state into its data or rethrows its read error. Id
 * 1 turns pipe descriptions into camera identifiers. Other ids assemble a MirrorSettings from a
 * settings snapshot. downstream must be set before the first emit.
 */
package unnamed

import android.util.Log
import com.fentedor.plain.enums.ScreenMirrorMode
import kotlinx.coroutines.flow.FlowCollector

class MirrorSettingsCollector(val switchingId: Int) : FlowCollector<Any?> {
    var downstream: FlowCollector<Any?>? = null

    override suspend fun emit(value: Any?) {
        when (switchingId) {
            0 -> {
                // Only StoreData reaches downstream; final, uninitialized and closing states are
                // treated as impossible and fail with an IllegalStateException.
                when (val state = value as StoreState) {
                    is ReadFailure -> throw state.error
                    is StoreData -> downstream!!.emit(state.data)
                    is FinalState, is UninitializedState, is ClosingState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                value as List<PipeInfo>
                // mapNotNull drops any pipe whose identifier creation throws, after logging a
                // warning, so one bad pipeId does not stop the rest; an empty input emits an empty
                // list.
                val subs = value.mapNotNull { cam ->
                    val pipeId = cam.pipeId
                    try {
                        CameraIdentifierFactory.create(pipeId, null, null)
                    } catch (e: Exception) {
                        Log.w("PipePresenceSrc", "Failed to create CameraIdentifier for pipeId: $pipeId", e)
                        null
                    }
                }

                downstream!!.emit(subs)
            }
            else -> {
                val s = value as SettingsSnapshot

                val deg = (MirrorDegreePreference.read(s) as Number).toInt()
                val address = AppUiHelpers.parseActivationKey(MirrorAddressPreference.read(s) as String)
                val sslEnabled = SslEnabledPreference.read(s) as Boolean
                val wifiOnly = WifiOnlyPreference.read(s) as Boolean
                val screenMirrorModeStr = ScreenMirrorModePreference.read(s)
                // An unknown or missing stored name falls back to ScreenMirrorMode.HD instead of
                // failing.
                val screenMirrorMode = ScreenMirrorMode.entries.firstOrNull { it.name == screenMirrorModeStr } ?: ScreenMirrorMode.HD
                val turnScreenOffOnStart = TurnScreenOffPreference.read(s) as Boolean
                downstream!!.emit(
                    MirrorSettings(
                        deg,
                        address,
                        sslEnabled,
                        wifiOnly,
                        screenMirrorMode,
                        turnScreenOffOnStart
                    )
                )
            }
        }
    }
}
