// Stand-in for kotlin-reflect's SpecialGenericSignatures tables (erased-parameter names and signatures, their
// type-safe barrier defaults, the members the JVM names differently) and its SpecialSignatureInfo /
// TypeSafeBarrierDescription under the names SpecialSignatures, SpecialKind and DefaultValue: the tables are read from
// kotlin-reflect's own, with its names as Identifier.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class SpecialSignatures {
    /** Names of the built-in members whose parameters Java erases (contains, containsAll, get …). */
    public static final Set names = new HashSet();
    /** Signatures of the members that take a collection (containsAll, removeAll, retainAll). */
    public static final Set collectionSignatures = new HashSet();
    /** Signatures of the members whose parameters Java erases. */
    public static final Set erasedSignatures = new HashSet();
    /** Each erased member's signature and the value it gives for an argument of the wrong type. */
    public static final Map defaultValues = new HashMap();
    /** Signatures of the built-in members the JVM names differently, and those names (toInt: intValue …). */
    public static final Map jvmNames = new HashMap();

    static {
        SpecialGenericSignatures.Companion tables = SpecialGenericSignatures.Companion;
        for (Name name : tables.getERASED_VALUE_PARAMETERS_SHORT_NAMES()) {
            names.add(Identifier.of(name.asString()));
        }
        collectionSignatures.addAll(tables.getERASED_COLLECTION_PARAMETER_SIGNATURES());
        erasedSignatures.addAll(tables.getERASED_VALUE_PARAMETERS_SIGNATURES());
        for (Map.Entry<String, SpecialGenericSignatures.TypeSafeBarrierDescription> entry : tables.getSIGNATURE_TO_DEFAULT_VALUES_MAP().entrySet()) {
            defaultValues.put(entry.getKey(), DefaultValue.valueOf(entry.getValue().name()));
        }
        for (Map.Entry<String, Name> entry : tables.getSIGNATURE_TO_JVM_REPRESENTATION_NAME().entrySet()) {
            jvmNames.put(entry.getKey(), Identifier.of(entry.getValue().asString()));
        }
    }

    private SpecialSignatures() {
    }

    /** The JVM's name for the built-in member with this signature, or null. */
    public static Identifier jvmName(String signature) {
        return signature == null ? null : (Identifier) jvmNames.get(signature);
    }
}
