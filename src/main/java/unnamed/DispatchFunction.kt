/*
 * Implements many small one-argument lambdas in one class, with kind choosing the body. The bodies
 * include character tests, the element list of a JSON element descriptor, formatting of a JSON map
 * entry, list-to-pair conversion, updates to an attached element's host, screen enter/exit
 * transitions, byte-to-hex formatting, drawing a gradient background with three circles, and
 * property setup. Descriptor elements are deferred to ProviderFunction kinds 2–6, which return the
 * matching serializer descriptors.
 */
package unnamed

import io.ktor.utils.io.LookAheadSuspendSession
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

/**
 * kind is fixed at construction; any value not listed falls to the last branch.
 */
class DispatchFunction(@JvmField val kind: Int) : UnaryFunction {
  override fun invoke(p0: Any?): Any? {
    // Only kind 14 reads this.
    var handle: EntryHandle? = null
    val done = UnitValue.INSTANCE
    return when (kind) {
      0 -> { p0 as Char
        p0 == ':'
      }
      1 -> { p0 as Char
        p0 == ':'
      }
      // True for '0' through '9', since 0x3A is the code of ':', one past '9'; for example '5'
      // (0x35) passes and ':' fails.
      2 -> { p0 as Char
        '0'.code <= p0.code && p0.code < 0x3A
      }
      // Each element's descriptor is deferred, so the serializers are resolved only when the
      // descriptor is first used.
      3 -> { p0 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
        DescriptorBuilder.element(p0, "JsonPrimitive", LazyDescriptors.defer(ProviderFunction(2)))
        DescriptorBuilder.element(p0, "JsonNull", LazyDescriptors.defer(ProviderFunction(3)))
        DescriptorBuilder.element(p0, "JsonLiteral", LazyDescriptors.defer(ProviderFunction(4)))
        DescriptorBuilder.element(p0, "JsonObject", LazyDescriptors.defer(ProviderFunction(5)))
        DescriptorBuilder.element(p0, "JsonArray", LazyDescriptors.defer(ProviderFunction(6)))
        done
      }
      // Builds the key as written by StringQuoting.printQuoted, then ':', then the value's string
      // form.
      4 -> { p0 as Map.Entry<*, *>
        val key = p0.key as String
        val value = p0.value as JsonElement
        val builder = StringBuilder()
        StringQuoting.printQuoted(builder, key)
        builder.append(':').append(value).toString()
      }
      5 -> null
      6 -> done
      // Takes the first two elements as Numbers truncated to Int; a list shorter than two throws,
      // and extra elements are ignored.
      7 -> { p0 as List<*>
        IntPair((p0[0] as Number).toInt(), (p0[1] as Number).toInt())
      }
      8 -> done
      9 -> done
      10 -> done
      11 -> done
      12 -> KtorLambdaBodies.call(LookAheadSuspendSession::class.java, "request\$lambda\$0", p0 as kotlinx.io.Source)
      // Does nothing unless the element is attached and its host is not released. With a fixed
      // value it only refreshes. With no callback it clears both caches and onUpdate, then
      // refreshes. Otherwise it clears the caches, observes the element and installs the callback
      // after observe.
      13 -> { p0 as AttachedElement
        if (p0.isAttached()) {
          val host = p0.host
          if (!host.released) {
            val callback = p0.spec.callback()
            if (p0.spec.fixedValue() != null) {
              host.refresh()
            } else if (callback == null) {
              host.firstCache = null
              host.secondCache = null
              host.onUpdate = null
              host.refresh()
            } else {
              host.firstCache = null
              host.secondCache = null
              host.observe(p0, 9223372034707292159L, 0L)
              host.onUpdate = callback
            }
          }
        }
        done
      }
      // Removes the key from pending, then detaches and disposes the handle; it does nothing if
      // there is no key, no handles map or no entry for the key.
      14 -> { p0 as AttachedElement
        if (p0.isAttached()) {
          val key = p0.key
          if (key != null) {
            val host = p0.host
            val handles = host.handles
            if (handles != null) {
              handle = handles.get(key) as EntryHandle?
            }
            if (handle != null) {
              val pending = host.pending
              pending?.remove(key)
              host.detach(handle)
              handle.dispose()
            }
          }
        }
        done
      }
      15 -> done
      // Kinds 16 and 18 build the same enter transition, a 300 ms slide plus a fade-in; 16 reads
      // the target entry and 18 the initial one.
      16 -> { p0 as ContentTransitionScope
        val screen = (p0.target() as ScreenEntry).screen
        val easing = Easings.ENTER
        val spec = AnimationSpecs.tween(300, 2, easing)
        val offset = KeyedFunction(16)
        val defaults = Transitions.DEFAULT
        val slide = SlideOffset(0, offset)
        EnterAnimation(TransitionParts(null, SlideSpec(slide, spec), null, null, null, 125))
          .plus(Transitions.fadeIn(DurationSpec(150, 50, easing), 2))
      }
      // Kinds 17 and 19 build the exit counterpart, a 300 ms slide plus a 150 ms fade-out.
      17 -> { p0 as ContentTransitionScope
        val screen = (p0.target() as ScreenEntry).screen
        val easing = Easings.EXIT
        val spec = AnimationSpecs.tween(300, 2, easing)
        val offset = KeyedFunction(17)
        val defaults = Transitions.DEFAULT
        val slide = SlideOffset(2, offset)
        ExitAnimation(TransitionParts(null, SlideSpec(slide, spec), null, null, null, 125))
          .plus(Transitions.fadeOut(AnimationSpecs.tween(150, 2, easing), 2))
      }
      18 -> { p0 as ContentTransitionScope
        val screen = (p0.initial() as ScreenEntry).screen
        val easing = Easings.ENTER
        val spec = AnimationSpecs.tween(300, 2, easing)
        val offset = KeyedFunction(18)
        val defaults = Transitions.DEFAULT
        val slide = SlideOffset(0, offset)
        EnterAnimation(TransitionParts(null, SlideSpec(slide, spec), null, null, null, 125))
          .plus(Transitions.fadeIn(DurationSpec(150, 50, easing), 2))
      }
      19 -> { p0 as ContentTransitionScope
        val screen = (p0.initial() as ScreenEntry).screen
        val easing = Easings.EXIT
        val spec = AnimationSpecs.tween(300, 2, easing)
        val offset = KeyedFunction(16)
        val defaults = Transitions.DEFAULT
        val slide = SlideOffset(2, offset)
        ExitAnimation(TransitionParts(null, SlideSpec(slide, spec), null, null, null, 125))
          .plus(Transitions.fadeOut(AnimationSpecs.tween(150, 2, easing), 2))
      }
      20 -> { p0 as ScopeOwner
        // Fire-and-forget: returns Unit at once while OwnerTask runs in the owner's scope.
        p0.scope().launch(block = OwnerTask(p0, null, 4) as suspend CoroutineScope.() -> Unit)
        done
      }
      // Pairs a 300 ms fade-in of the incoming content with a 150 ms fade-out of the outgoing
      // content.
      21 -> {
        val easing = Easings.ENTER
        ContentTransforms.together(
          Transitions.fadeIn(DurationSpec(300, 50, easing), 2),
          Transitions.fadeOut(AnimationSpecs.tween(150, 2, Easings.EXIT), 2)
        )
      }
      22 -> KtorLambdaBodies.call(Class.forName("io.ktor.util.collections.MapDelegatesKt"), "asPresenceBoolean\$lambda\$0", p0 as Boolean)
      23 -> KtorLambdaBodies.call(Class.forName("io.ktor.util.collections.MapDelegatesKt"), "asPresenceBoolean\$lambda\$1", p0 as String)
      // Always two lowercase hex digits; java.util.Formatter prints a negative Byte as unsigned,
      // so 10 gives "0a" and -1 gives "ff".
      24 -> {
        val args = arrayOfNulls<Any>(1)
        val value = p0 as Byte
        args[0] = value
        String.format("%02x", *Arrays.copyOf(args, 1))
      }
      // Fills the whole canvas with a linear gradient from (width, 0) to (0, height), then draws
      // three circles whose radii scale with height; for a 100×200 canvas the first is centred at
      // (14, 0) with radius 116.
      25 -> { p0 as CanvasScope
        val colors = ListUtils.listOf(
          arrayOf(
            ColorValue.box(Utils.color(4292403176L)),
            ColorValue.box(Utils.color(4293915124L))
          )
        )
        // offsets are two float bit patterns packed into one long: x in the high half, y in the low half
        val start = (Float.fromBits((p0.size() shr 32).toInt()).toRawBits().toLong() shl 32) or
          (0.0F.toRawBits().toLong() and 0xffffffffL)
        // The low 32 bits of size() hold the height and the high 32 bits hold the width.
        val height = Float.fromBits((p0.size() and 0xffffffffL).toInt())
        val end = (0.0F.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        val brush = LinearBrush()
        brush.colors = colors
        brush.start = start
        brush.end = end
        CanvasScope.fillRect(p0, brush, 0L, 0L, 0.0F, null, 126)

        val firstColor = Utils.color(4293521655L)
        val firstRadius = 0.58F * Float.fromBits((p0.size() and 0xffffffffL).toInt())
        val firstX = Float.fromBits((p0.size() shr 32).toInt()) * 0.14F
        val firstY = Float.fromBits((p0.size() and 0xffffffffL).toInt()) * 0.0F
        CanvasScope.fillCircle(
          p0, firstColor, firstRadius,
          (firstX.toRawBits().toLong() shl 32) or (firstY.toRawBits().toLong() and 0xffffffffL), null,
          120
        )

        val secondColor = ColorValue.NEUTRAL
        val secondRadius = 0.06F * Float.fromBits((p0.size() and 0xffffffffL).toInt())
        val secondX = Float.fromBits((p0.size() shr 32).toInt()) * 0.72F
        val secondY = Float.fromBits((p0.size() and 0xffffffffL).toInt()) * 0.24F
        CanvasScope.fillCircle(
          p0, secondColor, secondRadius,
          (secondX.toRawBits().toLong() shl 32) or (secondY.toRawBits().toLong() and 0xffffffffL), null,
          120
        )

        val thirdColor = Utils.color(4293784053L)
        val thirdRadius = 0.62F * Float.fromBits((p0.size() and 0xffffffffL).toInt())
        val thirdX = Float.fromBits((p0.size() shr 32).toInt()) * 1.0F
        val thirdY = Float.fromBits((p0.size() and 0xffffffffL).toInt()) * 1.0F
        // Same packing as the circles above, with the operands of the or written in the other
        // order.
        val thirdHigh = thirdX.toRawBits().toLong()
        CanvasScope.fillCircle(
          p0, thirdColor, thirdRadius,
          (thirdY.toRawBits().toLong() and 0xffffffffL) or (thirdHigh shl 32), null,
          120
        )
        done
      }
      26 -> done
      27 -> true
      28 -> {
        PropertySetters.applyDefaults(p0 as PropertyReceiver)
        done
      }
      else -> { p0 as PropertyReceiver
        val properties = PropertySetters.PROPERTIES
        p0.set(PropertyKeys.FLAG, done)
        done
      }
    }
  }
}
