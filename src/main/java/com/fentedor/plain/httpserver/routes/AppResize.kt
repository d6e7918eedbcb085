/*
 * Same size fields as AppOpen but aimed at an existing streamId; omitted dpr becomes 1, landscape
 * false.
 */
package com.fentedor.plain.httpserver.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.resize")
data class AppResize(
    val streamId: Int,
    val width: Int,
    val height: Int,
    val dpr: Float = 1f,
    val landscape: Boolean = false,
) : WsClientMessage
