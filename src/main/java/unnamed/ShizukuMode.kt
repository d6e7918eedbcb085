package unnamed

/** How parallel screens get their privileged shell. */
enum class ShizukuMode {
    SHIZUKU,
}
