package com.fentedor.plain.httpserver.routes

import com.fentedor.plain.data.TouchPointInput
import com.fentedor.plain.enums.ScreenMirrorControlAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A touch or control action on a stream (0 is the mirrored screen), with its points in stream coordinates. */
@Serializable
@SerialName("touch")
data class Touch(
    val action: ScreenMirrorControlAction,
    val points: List<TouchPointInput> = emptyList(),
    val streamId: Int = 0,
) : WsClientMessage
