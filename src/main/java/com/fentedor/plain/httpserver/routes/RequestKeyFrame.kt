/*
 * Asks for a key frame; a message without streamId decodes with streamId 0.
 */
package com.fentedor.plain.httpserver.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("requestKeyFrame")
data class RequestKeyFrame(val streamId: Int = 0) : WsClientMessage
