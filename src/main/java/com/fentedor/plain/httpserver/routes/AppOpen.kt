/*
 * Client request to open pkg at width by height; dpr defaults to 1 and landscape to false when
 * omitted.
 */
package com.fentedor.plain.httpserver.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.open")
data class AppOpen(
    val pkg: String,
    val width: Int,
    val height: Int,
    val dpr: Float = 1f,
    val landscape: Boolean = false,
) : WsClientMessage
