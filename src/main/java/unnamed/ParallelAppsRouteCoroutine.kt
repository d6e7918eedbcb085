/*
 * Defines suspend lambdas that serve as coroutine bodies and HTTP route handlers: a remote config
 * check, a frame-waiting loop, and routes for the package name, the workspace init config, the app
 * list and app icons. The app list and icon routes share AppListCache and, on a cache miss, query
 * the shell core through a raw binder transaction on parcels they obtain and recycle themselves.
 * Both answer 401 to unauthorized callers, while the workspace route answers 200 with an
 * authRequired flag. The workspace route merges stored workspace rows with live stream info before
 * encoding them as JSON.
 */
package unnamed

import android.os.Parcel
import android.util.Log
import com.fentedor.plain.httpserver.WebInitConfig
import com.fentedor.plain.httpserver.WebWorkspacesState
import com.fentedor.plain.shizuku.ISpawnService
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.header
import io.ktor.server.response.respondBytes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

// Prepares the remote config and logs a failed check instead of propagating it.
val remoteConfigCheck: suspend CoroutineScope.() -> Unit = {
    RemoteConfig.prepare()
    val failure = runCatching { RemoteConfig.check() }.exceptionOrNull()
    if (failure != null) {
        // Only check() is wrapped, so an exception from prepare() still propagates, and only the
        // failure's message is logged.
        LogHelper.logError("MainApp: remote config check failed: ", failure.message, "PlainCast")
    }
}

// Waits for one frame after another until the scope is cancelled.
val frameLoop: suspend CoroutineScope.() -> Unit = {
    while (coroutineContext.isActive) {
        FrameClocks.clockOf(currentCoroutineContext()).withFrame(FrameCallback(28))
    }
}

/**
 * When no context is held, the body is an empty string with status 200.
 */
val packageNameRoute: suspend RouteContext.() -> Unit = {
    val packageName = AppContextHolder.context?.packageName ?: ""
    respondMessage(packageName, 200)
}

/**
 * Unlike the app list and icon routes, an unauthorized caller gets status 200 with a JSON flag
 * rather than 401.
 */
val workspacesRoute: suspend RouteContext.() -> Unit = {
    if (!AuthChecks.isAuthorized(this)) {
        (this as KtorRouteContext).respondBody("{\"authRequired\":true}", "application/json; charset=utf-8", 200)
    } else {
        // Suspends until the preference flow emits its first snapshot, and builds the config from
        // that one value only.
        val config = WebAppConfigs.fromPreferences(PreferenceFlows.flowOf(PreferenceFlows.store()).first())
        val current = StreamRegistry.workspaces
        // With no registered workspaces the state stays null and is passed as null into
        // WebInitConfig.
        val state = if (current == null) {
            null
        } else {
            // Streams of apps still registered are replaced by their live info.
            val rows = current.workspaces.map { row ->
                row.map { info ->
                    val entry = StreamRegistry.lookup(info.pkg)
                    // Apps with no registry entry fall back to a copy of their stored info.
                    if (entry != null) entry.info else info.copy(0)
                }
            }
            // The active index is carried over unchanged, since rows keep their positions.
            WebWorkspacesState(rows, current.activeIndex)
        }
        val initConfig = WebInitConfig(config.enabled, config.title, state, InitValues.primary, InitValues.secondary)
        val body = JsonHolder.json.encode(WebInitConfig.serializer(), initConfig)
        (this as KtorRouteContext).respondBody(body, "application/json; charset=utf-8", 200)
    }
}

val appListRoute: suspend RouteContext.() -> Unit = {
    if (!AuthChecks.isAuthorized(this)) {
        respondMessage("unauthorized", 401)
    } else {
        var appList = AppListCache.json
        // The cached list is reused for five seconds before the shell core is asked again.
        if (appList == null || System.currentTimeMillis() - AppListCache.updatedAt >= 5000L) {
            // While disconnected, a stale cached list is still served; only an empty cache turns
            // into an empty array.
            if (!ShellCoreBridge.isConnected()) {
                Log.e("PlainCast", "ParallelApps: shell core 未连接，App 列表返回空——请（重新）激活平行屏")
                ErrorLogger.error("ParallelApps: shell core 未连接，App 列表返回空——请（重新）激活平行屏")
                if (appList == null) appList = "[]"
            } else {
                val binder = ShellCoreBridge.binder
                var fresh: String? = null
                if (binder != null) {
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        data.writeInterfaceToken("com.fentedor.plain.shell.ICoreService")
                        // readException rethrows a failure reported in the reply, so the catch
                        // logs it and the route still answers.
                        binder.transact(9, data, reply, 0)
                        reply.readException()
                        fresh = reply.readString()
                    } catch (e: Exception) {
                        val message = "ShellCoreBridge: appList failed: " + e.message
                        Log.e("PlainCast", message)
                        ErrorLogger.error(message)
                    } finally {
                        // Recycling in finally returns both parcels even when the transaction
                        // throws.
                        reply.recycle()
                        data.recycle()
                    }
                }
                // Only a successful reply refreshes the list and its timestamp. For example, a
                // list cached 8 s ago is served again after a failed query, and the next request
                // queries again.
                if (fresh != null) {
                    AppListCache.json = fresh
                    AppListCache.updatedAt = System.currentTimeMillis()
                    appList = fresh
                } else {
                    Log.e("PlainCast", "ParallelApps: 内核 app 列表查询失败（详见 PlainCore 日志）")
                    ErrorLogger.error("ParallelApps: 内核 app 列表查询失败（详见 PlainCore 日志）")
                    if (appList == null) appList = "[]"
                }
            }
        }
        (this as KtorRouteContext).respondBody(appList, "application/json; charset=utf-8", 200)
    }
}

val appIconRoute: suspend RouteContext.() -> Unit = {
    if (!AuthChecks.isAuthorized(this)) {
        respondMessage("unauthorized", 401)
    } else {
        val routeContext = this as KtorRouteContext
        val appId = routeContext.call.request.queryParameters["id"]
        // A missing or blank id answers 404, not 400.
        if (appId == null || StringUtils.isBlank(appId)) {
            respondMessage("missing id", 404)
        } else {
            // Icons are cached per id with no expiry, unlike the five-second list.
            var icon = AppListCache.icons[appId]
            if (icon == null && ShellCoreBridge.isConnected()) {
                val binder = ShellCoreBridge.binder
                if (binder != null) {
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        data.writeInterfaceToken("com.fentedor.plain.shell.ICoreService")
                        data.writeString(appId)
                        binder.transact(10, data, reply, 0)
                        reply.readException()
                        // The reply holds a flag int; only 1 means a byte array follows.
                        icon = if (reply.readInt() == 1) reply.createByteArray() else null
                    } catch (e: Exception) {
                        val message = "ShellCoreBridge: appIcon failed: " + e.message
                        Log.e("PlainCast", message)
                        ErrorLogger.error(message)
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                }
                // Only found icons are cached, so a missing icon is queried again on each request.
                if (icon != null) AppListCache.icons.put(appId, icon)
            }
            if (icon != null) {
                val call = routeContext.call
                call.response.status(HttpStatusCode.fromValue(200))
                // Lets clients keep the icon for 86400 s, that is 24 hours.
                call.response.header("Cache-Control", "public, max-age=86400")
                call.respondBytes(icon, ContentType.parse("image/png"))
            } else {
                respondMessage("icon not found", 404)
            }
        }
    }
}

/**
 * Builds a handler holding the service and registers it with BinderWatcher together with the
 * service's binder.
 */
val spawnServiceWatch: suspend (ISpawnService) -> Unit = { service ->
    val binder = service.asBinder()
    val handler = CapturingHandler(28).apply { target = service }
    BinderWatcher.watch(binder, handler)
}
