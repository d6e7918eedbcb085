// Stand-in for kotlinx-serialization's ObjectSerializer (internal to the library): the serializer of an object
// declaration, writing an empty structure under [serialName] and reading back the one instance.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class StrokeState(serialName: String, @JvmField val objectInstance: Any, classAnnotations: Array<out Annotation>) : KSerializer<Any> {
    @JvmField var annotations: List<Annotation> = classAnnotations.asList()

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor(serialName, StructureKind.OBJECT) {
        annotations = this@StrokeState.annotations
    }

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Any {
        val d = decoder.beginStructure(descriptor)
        d.endStructure(descriptor)
        return objectInstance
    }
}
