package unnamed

import io.ktor.websocket.close
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 会话注册表，管理 WebSocket 会话。
 */
object SessionRegistry {
    val activeSessions = ConcurrentHashMap.newKeySet<SessionEntry>()

    val pendingSessions = ConcurrentHashMap.newKeySet<SessionEntry>()

    val closingSessions = ConcurrentHashMap.newKeySet<SessionEntry>()

    var lastKey: String = ""

    /** 是否有活跃会话 */
    val hasSessions = MutableStateFlow(false)

    /** 是否有会话 key 与当前选中值的高位（ushr 8）相同 */
    val isMatched = MutableStateFlow(false)

    val isBusy = MutableStateFlow(false)

    /** Why the last server start failed on a port; "" when nothing failed. */
    @Volatile
    var lastError: String = ""

    /** Whether the web server is running. */
    val running = MutableStateFlow(false)

    /** 刷新 hasSessions 和 isMatched 状态。 */
    fun refreshStates() {
        val active = SessionRegistry.activeSessions
        hasSessions.value = active.isNotEmpty()
        val keys = active.map { it.key }
        val currentTargetId = SessionSelection.flow.value
        isMatched.value =
            currentTargetId != null &&
            keys.any { key ->
                val k = key.parseHexIntOrNull() ?: return@any false
                // An unparsable target makes every key fail, so isMatched stays false.
                val t = currentTargetId.parseHexIntOrNull() ?: return@any false
                // Only the bits above the low 8 are compared. For example, keys "1A05" and "1AFF"
                // both shift to 0x1A and match.
                k ushr 8 == t ushr 8
            }
    }

    /**
     * 关闭并清空 activeSessions 与 closingSessions 中的全部会话，然后刷新状态。
     */
    suspend fun closeAllSessions() {
        // Snapshot taken before clearing, so every entry is still closed after the sets are
        // emptied.
        val all =
            SessionRegistry.activeSessions.toList() + SessionRegistry.closingSessions.toList()
        SessionRegistry.activeSessions.clear()
        SessionRegistry.closingSessions.clear()
        for (entry in all) {
            try {
                // A failing close is ignored so the remaining sessions still get closed.
                entry.holder.session.close()
            } catch (_: Exception) {
            }
        }
        refreshStates()
    }
}
