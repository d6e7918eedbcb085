package unnamed

import com.fentedor.plain.billing.WebsiteInstallation

object ActivationUtils {
    private val HEX32 = Regex("[0-9a-f]{32}")

    /** A code is a UUID, with or without its dashes, in either case and with spaces around; null if it is not one. */
    fun normalizeCode(code: String): String? {
        val hex = code.trim().lowercase().replace("-", "")
        if (!HEX32.matches(hex)) return null
        return listOf(hex.substring(0, 8), hex.substring(8, 12), hex.substring(12, 16), hex.substring(16, 20), hex.substring(20))
            .joinToString("-")
    }

    /** The installation as paired (activated at the given time) or unpaired. */
    fun withPairingState(installation: WebsiteInstallation, state: PairingState, now: Long): WebsiteInstallation =
        installation.copy(activatedAtMs = if (state == PairingState.PAIRED) now else 0L)
}
