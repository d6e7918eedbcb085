/*
 * Fills two state holders from a source chosen by kind. Kinds 0 and 1 read two flag preferences.
 * Kind 2 restores purchases and stores an error message resource, or null on success. Other kinds
 * store whether the whitelist is non-empty, plus a running flag.
 */
package unnamed

import com.fentedor.plaincast.R

class StateLoader(private val kind: Int, private val first: MutableStateHolder, private val second: MutableStateHolder) {

    suspend fun load() {
        when (kind) {
            0, 1 -> {
                first.value = PrimaryFlagPreference.instance.read()
                second.value = SecondaryFlagPreference.instance.read()
            }

            2 -> {
                try {
                    first.value = when (BillingManager.restorePurchases()) {
                        PurchaseRestoreResult.SUCCESS -> null
                        PurchaseRestoreResult.FAILED -> R.string.restore_purchase_failed
                        PurchaseRestoreResult.NOT_READY ->
                            R.string.billing_not_ready
                    }
                } finally {
                    // This is in finally so that second is set to false even when restorePurchases
                    // throws.
                    second.value = false
                }
            }

            else -> {
                val isWhitelist = WhitelistPreference.instance.read().isNotEmpty()
                first.value = isWhitelist
                val isRunning = RunningPreference.instance.read()
                second.value = isRunning
            }
        }
    }
}
