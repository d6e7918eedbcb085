package com.fentedor.plain.httpserver.routes

/** A message that a browser sends over the WebSocket; WsClientMessageSerializer decodes it by its "type" tag. */
sealed interface WsClientMessage
