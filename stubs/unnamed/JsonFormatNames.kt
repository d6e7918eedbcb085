// Stand-in for kotlinx.serialization's Json.encodeToString / decodeFromString under the names encode / decode.
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

fun <T> Json.encode(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)

fun <T> Json.decode(deserializer: DeserializationStrategy<T>, string: String): T = decodeFromString(deserializer, string)
