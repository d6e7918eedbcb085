package unnamed

object AudioAdbBridge {
    /** The adb binary: the `plain.adb` setting, else `adb` from the PATH. */
    @JvmStatic
    fun findAdbBinaryPath(): String = System.getProperty("plain.adb") ?: "adb"
}
