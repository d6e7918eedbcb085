package com.fentedor.plain.httpserver

import kotlinx.serialization.Serializable

/** One workspace of the web page: the parallel apps shown side by side. */
typealias WebWorkspace = List<WebWorkspaceApp>

/** An app in a workspace; streamId is 0 while the app has no running stream. */
@Serializable
data class WebWorkspaceApp(
    val streamId: Int = 0,
    val pkg: String,
)
