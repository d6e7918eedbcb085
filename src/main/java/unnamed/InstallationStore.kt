package unnamed

import android.util.AtomicFile
import com.fentedor.plain.billing.WebsiteInstallation
import kotlinx.serialization.json.Json
import java.io.File

/**
 * This installation's website identity, in noBackupFilesDir/website-activation.json: the same file and format as
 * ErrorReporter's readWebsiteInstallation / writeWebsiteInstallation.
 */
object InstallationStore {
    private val json = Json { ignoreUnknownKeys = true }

    private fun file() = AtomicFile(File(AppGlobals.context.noBackupFilesDir, "website-activation.json"))

    /** A missing file is an installation not created yet (empty deviceId). */
    fun load(): WebsiteInstallation {
        val file = file()
        if (!file.baseFile.exists()) return WebsiteInstallation()
        return json.decodeFromString(WebsiteInstallation.serializer(), String(file.readFully(), Charsets.UTF_8))
    }

    fun save(installation: WebsiteInstallation) {
        val file = file()
        val stream = file.startWrite()
        try {
            stream.write(json.encodeToString(WebsiteInstallation.serializer(), installation).toByteArray(Charsets.UTF_8))
            file.finishWrite(stream)
        } catch (e: Exception) {
            file.failWrite(stream)
            throw e
        }
    }
}
