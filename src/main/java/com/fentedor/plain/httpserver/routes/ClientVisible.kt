/*
 * Tagged client.visible, it carries one flag with no default, so decoding requires it.
 */
package com.fentedor.plain.httpserver.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("client.visible")
data class ClientVisible(val visible: Boolean) : WsClientMessage
