package unnamed

import kotlinx.serialization.json.Json

/** The app's one Json, plain configuration. */
object JsonHolder {
    @JvmField
    val json: Json = Json
}
