/*
 * Serializable state holding a list of web workspaces plus an active integer.
 */
package com.fentedor.plain.httpserver

import kotlinx.serialization.Serializable

/**
 * Both defaults let decoding succeed when either field is missing.
 */
@Serializable
data class WebWorkspacesState(
    var list: List<WebWorkspace> = listOf(),
    var active: Int = 0,
)
