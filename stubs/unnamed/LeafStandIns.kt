// Stand-ins for small library leaves that single first-commit files use under invented or R8 names: a boxed
// packed pair of ints (PackedInts / PackedIntsBox), Compose's ImageVector (VectorSource), LayoutCoordinates
// (TransformContext, Coordinates) with a rectangle (RectBounds) and a placement (Placement), a text handle's
// direction (HandleDirection), a lifecycle listener and its binding (LifecycleAware, LifecycleBinding,
// HostOwner), marker bases (ValueKey, EncoderMarker, BaseMarker, cx4, n32, LayoutInfo, ShellBase/ShellContext),
// Compose's PathNode base (RelativeBase), a severity (Severity), a fragment and its host interfaces
// (BaseFragment, ControllerHost, StateHost), CameraX's settings flag (CameraSettingsFlag) and a composition local made from a
// default producer (LocalHolder, ValueFactories).
package unnamed

import java.lang.ref.WeakReference

/** A packed pair of ints (high and low 32 bits), boxed. */
class PackedInts(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is PackedInts && other.value == value

    override fun hashCode() = value.hashCode()

    override fun toString() = "(" + (value shr 32).toInt() + ", " + value.toInt() + ")"
}

object PackedIntsBox {
    @JvmStatic
    fun box(value: Long): PackedInts = PackedInts(value)
}

/** An image vector (its name only). */
open class VectorSource(@JvmField val name: String)

/** Compose's LayoutCoordinates: whether attached, another layout's bounds in it, and positions mapped between them. */
interface TransformContext {
    fun isAttached(): Boolean

    fun boundsOf(other: TransformContext, clipBounds: Boolean): RectBounds?

    fun positionOf(other: TransformContext, position: Long): Long
}

/** A layout's coordinates, as a handle passed along. */
interface Coordinates

/** A rectangle (Compose's Rect). */
class RectBounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    companion object {
        @JvmField
        val EMPTY = RectBounds(0f, 0f, 0f, 0f)
    }
}

/** Where a measured layout went. */
class Placement(@JvmField val position: Long)

enum class HandleDirection { Ltr, Rtl }

interface LifecycleAware {
    fun onStart()

    fun onStop()
}

interface HostOwner

/** A listener bound to its owner, held weakly. */
class LifecycleBinding(@JvmField val ownerRef: WeakReference<HostOwner>, @JvmField val observer: LifecycleAware)

abstract class ValueKey {
    abstract fun getValue(): Any?
}

interface EncoderMarker

interface BaseMarker

interface cx4

open class n32

interface LayoutInfo

open class ShellContext

open class ShellBase(@JvmField val shellContext: ShellContext)

abstract class RelativeBase(@JvmField val flags: Int)

enum class Severity { INFO, WARNING, ERROR }

open class BaseFragment

interface ControllerHost

interface StateHost {
    fun onStateChanged(value: StateValue)
}

class CameraSettingsFlag(@JvmField val enabled: Boolean)

/** A composition local whose default is what [default] produces. */
class LocalHolder(name: String, default: () -> Any?) : CompositionLocal(name, { default() })

object ValueFactories {
    @JvmStatic
    fun create(default: () -> Any?): LocalHolder = LocalHolder("Local", default)
}

/** Helpers that compiled data classes call: their toString with one value, and hashCode steps. */
object SharedHelpers {
    @JvmStatic
    fun wrapValue(prefix: String, suffix: String, value: Long): String = prefix + value + suffix

    /** (acc + value.hashCode()) * multiplier; a null value hashes as 0. */
    @JvmStatic
    fun hashAdd(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun hashAddBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier
}

/** Compose's Offset.toString for a packed position (x float bits high, y low). */
object OffsetText {
    @JvmStatic
    fun formatPosition(position: Long): String {
        if (position == 0x7FC000007FC00000L) return "Offset.Unspecified"
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits(position.toInt())
        return "Offset(" + String.format(java.util.Locale.ROOT, "%.1f", x) + ", " + String.format(java.util.Locale.ROOT, "%.1f", y) + ")"
    }
}

object ChannelOwnerRegistry {
    @JvmField
    var current: ChannelOwner? = null
}
