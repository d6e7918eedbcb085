/*
 * Reports frameId as rendered for streamId; both integers are required when decoding.
 */
package com.fentedor.plain.httpserver.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("video.rendered")
data class VideoRendered(val streamId: Int, val frameId: Int) : WsClientMessage
