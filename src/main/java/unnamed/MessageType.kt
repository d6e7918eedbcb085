package unnamed

/**
 * The types of the messages that the server sends to a browser; a text frame carries
 * {"type":NAME,"data":JSON}.
 */
enum class MessageType {
    AUTH_REQUIRED,
    AUTH_OK,
    AUTH_ERROR,
    WEB_AUTH_PENDING,
    SCREEN_MIRROR_VIDEO_CODEC,
    SCREEN_MIRROR_VIDEO,
    SCREEN_MIRROR_AUDIO,
    SCREEN_MIRROR_STOPPED,
    MIRROR_WARNING,
    PARALLEL_STREAM_ERROR,
    PARALLEL_APP_EXITED,
}
