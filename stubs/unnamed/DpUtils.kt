// Stand-in for kotlin's small library checks (kotlin.text's checkRadix, kotlin.jvm.internal's array iterator, kotlin-reflect's default accessors ...) under the name DpUtils.
package unnamed

object DpUtils {
    /** [radix] when it is a radix that Character accepts (2..36), else IllegalArgumentException. */
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }

    /** checkRadix under its other name. */
    @JvmStatic
    fun j(radix: Int): Int = checkRadix(radix)

    /** kotlin.jvm.internal's iterator over an array. */
    @JvmStatic
    fun arrayIterator(array: Array<Any?>): Iterator<Any?> = array.iterator()

    /** kotlin-reflect's DescriptorFactory.createDefaultGetter: a getter of [property] with no body of its own. */
    @JvmStatic
    fun createDefaultGetter(property: ReflectProperty, annotations: AnnotationSet): PropertyGetter = GetterImpl(property)

    /** kotlin-reflect's DescriptorFactory.createDefaultSetter. */
    @JvmStatic
    fun defaultSetter(property: ReflectProperty, annotations: AnnotationSet): SetterDescriptor = SetterDescriptor(property)

    /** A flow config's first, second and whole part (FlowSupplier). */
    @JvmStatic
    fun first(config: FlowConfig): FlowPair? = config.first

    @JvmStatic
    fun second(config: FlowConfig): FlowPair? = config.second

    @JvmStatic
    fun all(config: FlowConfig): FlowPair? = config.all
}
