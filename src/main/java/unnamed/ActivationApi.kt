/*
 * Claims a website activation code with two POSTs on the IO dispatcher. claimCode builds an
 * activation request from the installation's id and token and this phone's build data, sends it,
 * then sends a pairing request and returns the decoded paired flag. Both requests go through post,
 * which throws HttpStatusException on any non-2xx status, so the pairing query is only sent after
 * the activation succeeded. baseUrl is volatile and read on each post, so a change applies to the
 * next request.
 */
package unnamed

import android.os.Build
import com.fentedor.plain.billing.WebsiteActivationRequest
import com.fentedor.plain.billing.WebsiteInstallation
import com.fentedor.plain.billing.WebsitePairingRequest
import com.fentedor.plain.billing.WebsitePairingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.net.HttpURLConnection
import java.net.URL

/** The maker's website API: claims an activation code for this installation. */
object ActivationApi {
    /** The API's base URL, a setting (system property plaincast.website.url); it points at this machine. */
    @Volatile
    var baseUrl: String = System.getProperty("plaincast.website.url", "http://127.0.0.1:8790")

    /**
     * Skips response fields that WebsitePairingResponse does not declare, instead of failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Registers this installation with the code, then asks whether it is paired. A refused request throws
     * HttpStatusException (409: the code is used or unknown to the website).
     */
    suspend fun claimCode(code: String, installation: WebsiteInstallation): Boolean = withContext(Dispatchers.IO) {
        val context = AppGlobals.context
        // A null versionName is sent as an empty string.
        val activation = WebsiteActivationRequest(
            activationUuid = code,
            deviceId = installation.deviceId,
            deviceToken = installation.deviceToken,
            displayName = Build.MODEL,
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            platformVersion = Build.VERSION.RELEASE,
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
        )
        // Only the status matters here; the activation's response body is dropped.
        post("/api/v1/activations", json.encodeToString(WebsiteActivationRequest.serializer(), activation))
        val pairing = WebsitePairingRequest(installation.deviceId, installation.deviceToken)
        val body = post("/api/v1/pairing", json.encodeToString(WebsitePairingRequest.serializer(), pairing))
        json.decodeFromString(WebsitePairingResponse.serializer(), body).paired
    }

    private fun post(path: String, body: String): String {
        // trimEnd keeps a trailing slash from doubling: a base ending in '/' plus
        // "/api/v1/pairing" still gives one slash before api.
        val connection = URL(baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val status = connection.responseCode
            // A 409 becomes HttpStatusException(409) before any body is read.
            if (status !in 200..299) throw HttpStatusException(status)
            return connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            // Runs on success and on a throw, so the connection is released either way.
            connection.disconnect()
        }
    }
}
