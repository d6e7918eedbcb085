package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the kotlinx.serialization KSerializer to use for a given class reference.
 */
public interface SerializerProvider {
    KSerializer serializerFor(ClassRef type);
}
