// Stand-in for the library values ProviderFunction hands out under invented names: the JSON element serializers'
// descriptors (kotlinx.serialization's own), a pair of ints, the text-style local's default, an empty state, a
// state container, the view-model factory builder (lifecycle's InitializerViewModelFactoryBuilder), the
// KClass lookup, and a base coroutine context.
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object PrimitiveElementSerializer {
    @JvmStatic val descriptor: SerialDescriptor get() = JsonPrimitive.serializer().descriptor
}

object NullElementSerializer {
    @JvmStatic val descriptor: SerialDescriptor get() = JsonNull.serializer().descriptor
}

/** JsonLiteral's serializer is internal to kotlinx.serialization: reached by its class. */
object LiteralElementSerializer {
    @JvmStatic val descriptor: SerialDescriptor
        get() = (Class.forName("kotlinx.serialization.json.JsonLiteralSerializer").getField("INSTANCE").get(null) as KSerializer<*>).descriptor
}

object ObjectElementSerializer {
    @JvmStatic val descriptor: SerialDescriptor get() = JsonObject.serializer().descriptor
}

object ArrayElementSerializer {
    @JvmStatic val descriptor: SerialDescriptor get() = JsonArray.serializer().descriptor
}

/** Two ints (IntOffset / IntSize). */
data class IntPair(@JvmField val first: Int, @JvmField val second: Int)

/** A factory that makes values by its [kind]. */
class IndexedFactory(@JvmField val kind: Int)

/** The text-style local's default (LocalTextStyle's TextStyle.Default). */
object LocalValues {
    @JvmField val DEFAULT: Any = "LocalTextStyle"
}

object StyleConstants {
    @JvmField val DEFAULT_STYLE: Any = TextStyle(Colors.sp(14f))
}

/** An empty state; INSTANCE as the code names it from Kotlin. */
class EmptyState private constructor() {
    companion object {
        @JvmField val INSTANCE = EmptyState()
    }
}

/** A value box (Ref) and the container holding one. */
class ValueBox(@JvmField var value: Any?)

class StateContainer {
    @JvmField var value: ValueBox? = null
}

/** InitializerViewModelFactoryBuilder: an initializer per view-model class. */
class FactoryBuilder {
    private val builder = InitializerViewModelFactoryBuilder()

    @Suppress("UNCHECKED_CAST")
    fun addInitializer(clazz: KClass<*>, initializer: Any) =
        builder.addInitializer(clazz as KClass<ViewModel>, initializer as (CreationExtras) -> ViewModel)

    fun build(): ViewModelProvider.Factory = builder.build()
}

/** Reflection's KClass lookup. */
object ClassLookup {
    @JvmField val FACTORY = ClassLookup

    fun kotlinClass(c: Class<*>): KClass<*> = c.kotlin
}

object BaseContexts {
    @JvmField val DEFAULT: CoroutineContext = EmptyCoroutineContext
}
