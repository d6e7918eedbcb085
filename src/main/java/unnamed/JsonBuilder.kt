package unnamed

import kotlinx.serialization.json.Json

/** Another name for JsonHolder.json. */
object JsonBuilder {
    val json: Json
        get() = JsonHolder.json
}
