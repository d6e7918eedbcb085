package com.fentedor.plain.httpserver.auth

import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.JsonHolder
import unnamed.MessageType
import unnamed.TextMessage
import unnamed.WebAuthRegistry
import unnamed.WebSocketSessionHandler
import unnamed.awaitWebAuthResult

/**
 * Lets a browser in over the WebSocket. The server sends AUTH_REQUIRED; the browser answers with an
 * AuthFramePayload (client id and password, or the token of its stored session). A stored session
 * that has not expired resumes at once; otherwise the password must match, or, with no password set,
 * the phone approves the browser. AUTH_OK carries the session's token; AUTH_ERROR the reason.
 */
object WebAuthManager {
    /** How long a session's token stays valid: 30 days. */
    const val SESSION_MS = 30L * 24 * 60 * 60 * 1000

    /** The web password; "" means the phone approves each new browser. */
    val password = MutableStateFlow("")

    /** The stored sessions, by client id. */
    val sessions = ConcurrentHashMap<String, StoredSession>()

    private val random = SecureRandom()

    /** The client id whose stored session holds [token], or null when none holds it or it expired. */
    fun clientOf(token: String?): String? {
        if (token.isNullOrEmpty()) return null
        val now = System.currentTimeMillis()
        return sessions.entries.firstOrNull { it.value.token == token && it.value.expiresAt > now }?.key
    }

    /** Runs the exchange on [session]; the client id once the browser is in, null when it is not. */
    suspend fun authenticate(scope: CoroutineScope, session: WebSocketSessionHandler, remoteHost: String): String? {
        val required = password.value.isNotEmpty()
        WebAuthRegistry.start(session, MessageType.AUTH_REQUIRED, JsonHolder.json.encodeToString(AuthRequiredPayload.serializer(), AuthRequiredPayload(required)))
        while (true) {
            val message = session.readNextMessage() ?: return null
            val frame = (message as? TextMessage)?.let {
                runCatching { JsonHolder.json.decodeFromString(AuthFramePayload.serializer(), it.text) }.getOrNull()
            }
            if (frame == null || frame.cid.isEmpty()) {
                sendError(session, "bad_frame")
                continue
            }
            val stored = sessions[frame.cid]
            if (stored != null && stored.token == frame.pw && stored.expiresAt > System.currentTimeMillis()) {
                sendOk(session, AuthOkPayload(resumed = true, token = stored.token))
                return frame.cid
            }
            val approved = if (required) {
                frame.pw == password.value
            } else {
                awaitWebAuthResult(scope, session, UUID.randomUUID().toString(), remoteHost, frame.cid)
            }
            if (!approved) {
                // A rejected or timed-out approval has already closed the connection.
                if (!required) return null
                sendError(session, "wrong_password")
                continue
            }
            val token = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
            sessions[frame.cid] = StoredSession(token, System.currentTimeMillis() + SESSION_MS)
            sendOk(session, AuthOkPayload(resumed = false, token = token))
            return frame.cid
        }
    }

    private suspend fun sendOk(session: WebSocketSessionHandler, payload: AuthOkPayload) =
        WebAuthRegistry.start(session, MessageType.AUTH_OK, JsonHolder.json.encodeToString(AuthOkPayload.serializer(), payload))

    private suspend fun sendError(session: WebSocketSessionHandler, reason: String) =
        WebAuthRegistry.start(session, MessageType.AUTH_ERROR, JsonHolder.json.encodeToString(AuthErrorPayload.serializer(), AuthErrorPayload(reason)))
}
