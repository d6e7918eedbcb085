/*
 * Supplies a default or lazily computed value for each kind, with no argument. The values include
 * JSON element serializer descriptors (used by DispatchFunction kind 3), UI and preference
 * defaults, errors for missing composition locals, a random UUID, a view-model factory and a
 * cancelled coroutine scope.
 */
package unnamed

import android.os.Build
import com.fentedor.plain.enums.DarkTheme
import com.fentedor.plain.enums.ScreenMirrorMode
import io.ktor.server.netty.NettyApplicationEngine
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ProviderFunction(@JvmField val kind: Int) : NoArgProducer {
  override fun invoke(): Any? {
    var found: Any? = null
    // Kinds that are not listed, including 29, take the last branch.
    return when (kind) {
      0 -> KtorLambdaBodies.call(Class.forName("io.ktor.util.debug.IntellijIdeaDebugDetector"), "isDebuggerConnected_delegate\$lambda\$0")
      1 -> Dimension.of(48.0F)
      2 -> PrimitiveElementSerializer.descriptor
      3 -> NullElementSerializer.descriptor
      4 -> LiteralElementSerializer.descriptor
      5 -> ObjectElementSerializer.descriptor
      6 -> ArrayElementSerializer.descriptor
      // Compares the build brand with "google" exactly, so a value differing only in letter case
      // gives false.
      7 -> Build.BRAND == "google"
      8 -> IndexedFactory(3)
      9 -> IntPair(0, 0)
      10 -> null
      // Throws IllegalStateException when this default is evaluated, so a missing provider fails
      // at once.
      11 -> error("CompositionLocal LocalLifecycleOwner not present")
      12 -> null
      13 -> DarkTheme.UseDeviceTheme.value
      14 -> {
        val preference = FeatureTogglePreference.INSTANCE
        false
      }
      15 -> {
        val preference = OptionTogglePreference.INSTANCE
        false
      }
      16 -> {
        // Looks for the entry named "HD" and falls back to ScreenMirrorMode.HD if none matches.
        val iterator = ScreenMirrorMode.entries.iterator()
        while (iterator.hasNext()) {
          val candidate = iterator.next()
          val name = candidate.name
          val preference = MirrorModePreference.INSTANCE
          if (Utils.areEqual(name, "HD")) {
            found = candidate
            break
          }
        }
        val mode = found as ScreenMirrorMode?
        mode ?: ScreenMirrorMode.HD
      }
      17 -> {
        val preference = EnabledPreference.INSTANCE
        true
      }
      18 -> {
        val defaults = LocalValues.DEFAULT
        StyleConstants.DEFAULT_STYLE
      }
      19 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
      20 -> UnitValue.INSTANCE
      21 -> false
      22 -> EmptyState.INSTANCE
      23 -> KtorLambdaBodies.call(Class.forName("io.ktor.http.MimesKt"), "mimes_delegate\$lambda\$0")
      // A new random UUID on every call.
      24 -> UUID.randomUUID()
      25 -> {
        // Each call returns a new container holding an empty box.
        val container = StateContainer()
        container.value = ValueBox(null)
        container
      }
      26 -> {
        val builder = FactoryBuilder()
        val initializer = KeyedFunction(3)
        // Registers the initializer for AppViewModel only; build() returns the finished factory.
        builder.addInitializer(ClassLookup.FACTORY.kotlinClass(AppViewModel::class.java), initializer)
        builder.build()
      }
      27 -> null
      28 -> {
        // Cancelled before it is returned, so any coroutine launched in this scope starts out
        // cancelled.
        val scope = CoroutineScope(BaseContexts.DEFAULT)
        scope.cancel()
        scope
      }
      else -> KtorLambdaBodies.call(NettyApplicationEngine::class.java, "reusePortResolution_delegate\$lambda\$0")
    }
  }
}
