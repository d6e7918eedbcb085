// Stand-in for kotlin-reflect's SpecialGenericSignatures.SpecialSignatureInfo and TypeSafeBarrierDescription under the
// names SpecialKind and DefaultValue.
package unnamed

enum class SpecialKind(@JvmField val valueParametersSignature: String?, @JvmField val isObjectReplacedWithTypeParameter: Boolean) {
    ONE_COLLECTION_PARAMETER("Ljava/util/Collection<+Ljava/lang/Object;>;", false),
    OBJECT_PARAMETER_NON_GENERIC(null, true),
    OBJECT_PARAMETER_GENERIC("Ljava/lang/Object;", true),
}

/** The value an erased member gives for an argument of the wrong type. */
enum class DefaultValue(@JvmField val defaultValue: Any?) {
    NULL(null),
    INDEX(-1),
    FALSE(false),
    MAP_GET_OR_DEFAULT(null),
}
