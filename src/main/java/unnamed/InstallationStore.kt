package unnamed

import com.fentedor.plain.billing.WebsiteInstallation

/**
 * This installation's website identity, in noBackupFilesDir/website-activation.json: another name for
 * ErrorReporter's readWebsiteInstallation / writeWebsiteInstallation, which keep it.
 */
object InstallationStore {
    /** A missing file is an installation not created yet (empty deviceId). */
    fun load(): WebsiteInstallation = ErrorReporter.readWebsiteInstallation()

    fun save(installation: WebsiteInstallation) = ErrorReporter.writeWebsiteInstallation(installation)
}
