package unnamed

import com.fentedor.plain.httpserver.WebWorkspaceApp

/** A running parallel-app stream, as the web page's workspaces show it. */
class StreamEntry(val info: WebWorkspaceApp)

/** Workspaces as stored: rows of apps, and the one shown. */
class WorkspaceLayout(val workspaces: List<List<WebWorkspaceApp>>, val activeIndex: Int)

/** The parallel apps' running streams by package, and the workspaces last stored (null: none). */
object StreamRegistry {
    @Volatile
    var workspaces: WorkspaceLayout? = null

    fun lookup(pkg: String): StreamEntry? =
        ParallelActivator.streams.entries.firstOrNull { it.value.first == pkg }?.let { StreamEntry(WebWorkspaceApp(it.key, pkg)) }
}
