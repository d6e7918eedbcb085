package unnamed

/** What the screen shows, for the bitrate: a still screen needs half of what motion needs. */
enum class ContentKind { STILL, MOTION }
