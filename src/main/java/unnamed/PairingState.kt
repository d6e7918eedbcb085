package unnamed

/** Whether this installation is paired with a website activation. */
enum class PairingState {
    UNPAIRED,
    PAIRED,
}
