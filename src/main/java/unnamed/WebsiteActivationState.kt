package unnamed

import com.fentedor.plain.billing.WebsiteInstallation
import kotlinx.coroutines.sync.Mutex

object WebsiteActivationState {
    /** Held while a code is claimed, so two claims never make two installations. */
    val mutex = Mutex()

    /** Keeps the installation and shows its activation in the Pro state. */
    suspend fun saveInstallation(installation: WebsiteInstallation) {
        InstallationStore.save(installation)
        BillingManager.refreshUiState()
    }
}
