package unnamed

import com.fentedor.plain.httpserver.auth.WebAuthManager

/** Whether a request shows the token of a signed-in browser ("Authorization: Bearer TOKEN" or ?token=TOKEN). */
object AuthChecks {
    fun isAuthorized(context: RouteContext): Boolean {
        val request = (context as KtorRouteContext).call.request
        val token = request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()
            ?: request.queryParameters["token"]
        return WebAuthManager.clientOf(token) != null
    }
}
