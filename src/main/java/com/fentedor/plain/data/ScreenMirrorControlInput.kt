package com.fentedor.plain.data

import com.fentedor.plain.enums.ScreenMirrorControlAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

/**
 * A control action for PlainAccessibilityService: the action and its path, each point with x and y as
 * fractions of the screen and t in milliseconds from the first point.
 */
@Serializable
data class ScreenMirrorControlInput(
    val action: ScreenMirrorControlAction,
    val pathPoints: List<TouchPointInput> = emptyList(),
) {
    companion object {
        @JvmStatic
        fun actionSerializer(): KSerializer<ScreenMirrorControlAction> = serializer<ScreenMirrorControlAction>()

        @JvmStatic
        fun pathPointsSerializer(): KSerializer<List<TouchPointInput>> = ListSerializer(TouchPointInput.serializer())
    }
}
