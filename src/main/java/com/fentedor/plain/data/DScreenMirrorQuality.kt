package com.fentedor.plain.data

import com.fentedor.plain.enums.ScreenMirrorMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/** The mirror's quality as the service and its pipeline hold it. */
@Serializable
data class DScreenMirrorQuality(val mode: ScreenMirrorMode = ScreenMirrorMode.HD) {
    companion object {
        /** The serializer of [mode]'s enum. */
        @JvmStatic
        fun a(): KSerializer<ScreenMirrorMode> = serializer<ScreenMirrorMode>()
    }
}
