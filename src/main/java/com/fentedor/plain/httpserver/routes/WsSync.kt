package com.fentedor.plain.httpserver.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks the server to send the current state again (status, codec, workspaces). */
@Serializable
@SerialName("sync")
data object WsSync : WsClientMessage
