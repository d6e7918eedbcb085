package com.fentedor.plain.httpserver

import kotlinx.serialization.Serializable

/** What the web page reads at start: the web app settings and the stored workspaces (null when none). */
@Serializable
data class WebInitConfig(
    val enabled: Boolean,
    val title: String,
    val workspaces: WebWorkspacesState? = null,
    val primary: String? = null,
    val secondary: String? = null,
)
