/*
 * Client request to close stream streamId; pkg is optional and keepDisplay defaults to false.
 */
package com.fentedor.plain.httpserver.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.close")
data class AppClose(
    val streamId: Int,
    val pkg: String? = null,
    val keepDisplay: Boolean = false,
) : WsClientMessage
