// Stand-in for firebase-encoders (ObjectEncoder, ObjectEncoderContext, FieldDescriptor and its Builder, the @Protobuf
// field options that AtProtobuf builds) and for the datatransport classes and encoder bundle that ConverterRegistry
// lists (ClientMetrics, ConfigEntry, Unused…Unused4, their encoders Converter1…Converter6, EncoderBundle).
package unnamed

import java.io.IOException

interface ObjectEncoder {
    @Throws(IOException::class)
    fun encode(obj: Any?, context: Any?)
}

interface ObjectEncoderContext {
    @Throws(IOException::class)
    fun add(descriptor: FieldDescriptor, value: Any?): ObjectEncoderContext
}

class FieldDescriptor(@JvmField val name: String, @JvmField val properties: Map<Class<*>, Any>) {
    companion object {
        @JvmStatic
        fun builder(name: String): FieldDescriptorBuilder = FieldDescriptorBuilder(name)
    }
}

class FieldDescriptorBuilder(private val name: String) {
    private val properties = HashMap<Class<*>, Any>()

    fun withProperty(property: Any): FieldDescriptorBuilder {
        properties[property.javaClass] = property
        return this
    }

    fun build(): FieldDescriptor = FieldDescriptor(name, HashMap(properties))
}

class ProtoFieldOptions {
    @JvmField var tag: Int = 0
}

class ClientMetrics {
    @JvmField var window: Any? = null
    @JvmField var logSourceMetrics: Any? = null
    @JvmField var globalMetrics: Any? = null
    @JvmField var appNamespace: String? = null
}

class Unused
class Unused2
class Unused3
class Unused4
class ConfigEntry

// The listed classes other than ClientMetrics carry no fields here, so their encoders write nothing.
object Converter1 : ObjectEncoder { override fun encode(obj: Any?, context: Any?) {} }
object Converter2 : ObjectEncoder { override fun encode(obj: Any?, context: Any?) {} }
object Converter3 : ObjectEncoder { override fun encode(obj: Any?, context: Any?) {} }
object Converter4 : ObjectEncoder { override fun encode(obj: Any?, context: Any?) {} }
object Converter5 : ObjectEncoder { override fun encode(obj: Any?, context: Any?) {} }
object Converter6 : ObjectEncoder { override fun encode(obj: Any?, context: Any?) {} }

class EncoderBundle(@JvmField val kind: Int) {
    @JvmField var objectEncoders: Map<*, *>? = null
    @JvmField var valueEncoders: Map<*, *>? = null
}
