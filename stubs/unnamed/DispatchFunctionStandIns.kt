// Stand-in for the library pieces DispatchFunction's library kinds use under invented names: kotlinx.serialization
// JSON's element builder and deferred descriptor (DescriptorBuilder, LazyDescriptors) and its quoting
// (StringQuoting), a node element attached to a host that observes it (AttachedElement, ElementHost,
// ElementSpec, EntryHandle), a canvas with its drawing calls (CanvasScope; nothing is drawn) and a linear brush,
// the semantics defaults (PropertySetters, PropertyKeys), and AnimatedContent's transition scope and transition
// parts (ContentTransitionScope, ScreenEntry, SlideOffset, SlideSpec, TransitionParts, EnterAnimation,
// ExitAnimation, DurationSpec, ContentTransforms).
package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

object DescriptorBuilder {
    /** ClassSerialDescriptorBuilder.element(name, descriptor). */
    @JvmStatic
    fun element(builder: ClassSerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) = builder.element(name, descriptor)
}

object LazyDescriptors {
    /** A descriptor that asks [deferred] for the real one the first time it is used. */
    @OptIn(kotlinx.serialization.SealedSerializationApi::class)
    @JvmStatic
    fun defer(deferred: () -> Any?): SerialDescriptor = object : SerialDescriptor {
        private val original: SerialDescriptor by lazy { deferred() as SerialDescriptor }
        override val serialName: String get() = original.serialName
        override val kind get() = original.kind
        override val elementsCount: Int get() = original.elementsCount
        override fun getElementName(index: Int): String = original.getElementName(index)
        override fun getElementIndex(name: String): Int = original.getElementIndex(name)
        override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
        override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
        override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    }
}

object StringQuoting {
    /** printQuoted: [value] as a quoted, escaped JSON string. */
    @JvmStatic
    fun printQuoted(builder: StringBuilder, value: String) {
        builder.append(JsonPrimitive(value).toString())
    }
}

/** A handle an element host keeps per key. */
interface EntryHandle {
    fun dispose()
}

/** What an attached element's host is asked for: its callback, or a fixed value. */
interface ElementSpec {
    fun callback(): Any?
    fun fixedValue(): Any?
}

/** The host of attached elements: the caches and update callback it keeps, its handles by key, and the pending keys. */
open class ElementHost {
    @JvmField var released: Boolean = false
    @JvmField var firstCache: Any? = null
    @JvmField var secondCache: Any? = null
    @JvmField var onUpdate: Any? = null
    @JvmField var handles: MutableMap<Any?, Any?>? = null
    @JvmField var pending: MutableSet<Any?>? = null

    open fun refresh() {}

    open fun observe(element: Any?, constraints: Long, offset: Long) {}

    open fun detach(handle: EntryHandle) {
        handles?.values?.remove(handle)
    }
}

/** A node element that may be attached to its host. */
abstract class AttachedElement {
    abstract fun isAttached(): Boolean
    abstract val host: ElementHost
    abstract val spec: ElementSpec
    abstract val key: Any?
}

/** A canvas: its size (packed), and the fill calls (nothing is drawn). */
interface CanvasScope {
    fun size(): Long

    companion object {
        @JvmStatic
        fun fillRect(scope: CanvasScope, brush: Any?, topLeft: Long, size: Long, alpha: Float, style: Any?, defaults: Int) {}

        @JvmStatic
        fun fillCircle(scope: CanvasScope, color: Long, radius: Float, center: Long, style: Any?, defaults: Int) {}
    }
}

/** Brush.linearGradient's values. */
class LinearBrush {
    @JvmField var colors: List<*>? = null
    @JvmField var start: Long = 0L
    @JvmField var end: Long = 0L
}

object PropertyKeys {
    @JvmField val FLAG: Any = "Flag"
}

object PropertySetters {
    @JvmField val PROPERTIES: Any = "Properties"

    /** The defaults a semantics block sets. */
    @JvmStatic
    fun applyDefaults(receiver: PropertyReceiver) {
        receiver.put(PropertyKeys.FLAG, Unit)
    }
}

/** AnimatedContent's transition scope over the back stack: the entries it goes from and to. */
interface ContentTransitionScope {
    fun initial(): Any?
    fun target(): Any?
}

/** A back stack entry as a transition sees it: its destination. */
class ScreenEntry(@JvmField val screen: Any?)

class SlideOffset(@JvmField val direction: Int, @JvmField val offset: Any?)

class SlideSpec(@JvmField val slide: SlideOffset, @JvmField val spec: Any?)

class TransitionParts(
    @JvmField val fade: Any?, @JvmField val slide: SlideSpec?, @JvmField val changeSize: Any?, @JvmField val scale: Any?,
    @JvmField val hold: Any?, defaults: Int,
)

class DurationSpec(@JvmField val durationMillis: Int, @JvmField val delayMillis: Int, @JvmField val easing: Any?)

/** An enter transition from its parts; plus adds another. */
class EnterAnimation(@JvmField val parts: TransitionParts) {
    fun plus(other: EnterExit): EnterExit = EnterExit(listOf("slideIn") + other.effects)
}

class ExitAnimation(@JvmField val parts: TransitionParts) {
    fun plus(other: EnterExit): EnterExit = EnterExit(listOf("slideOut") + other.effects)
}

object ContentTransforms {
    /** enter togetherWith exit. */
    @JvmStatic
    fun together(enter: EnterExit, exit: EnterExit): ContentTransform = ContentTransform(enter, exit)
}
