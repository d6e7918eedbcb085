// Stand-in for kotlin-reflect's property implementation (KDeclarationContainerImpl, KPropertyImpl with its descriptor,
// its accessors and their callers, the delegate lookup, and ReflectJavaMember / ReflectJavaType for record components)
// under the names ReflectContainer, PropertySignature, ReflectProperty, PropertyAccessor, SetterAccessor, PropertyGetter,
// AccessorImpl, GetterImpl, SetterDescriptor, AccessorFactory, AccessorOwnerBase / AccessorOwner, ReflectionSupport,
// AccessorCallers, DelegateAccess, ReflectMemberBase, ReflectType and ReflectClassType; and for kotlin's
// lazy(LazyThreadSafetyMode, initializer) under the names KtUtils.lazyOf and LazyMode. The property is read and
// written through kotlin-reflect's public API (KClass.members, KProperty.getter, KMutableProperty.setter, javaField).
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.reflect.KCallable
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaField

/** The class whose members are reflected. */
class ReflectContainer(@JvmField val jClass: Class<*>)

/** A property's JVM signature (its getter's name and descriptor). */
class PropertySignature(@JvmField val text: String) {
    override fun toString(): String = text
}

/** A property of [owner] named [name], bound to [receiver] when that is not null; it is its own descriptor here. */
abstract class ReflectProperty(
    @JvmField val owner: ReflectContainer,
    @JvmField val name: String,
    @JvmField val receiver: Any?,
    @JvmField val signature: PropertySignature,
) {
    /** The property as kotlin-reflect sees it. */
    val kotlinProperty: KProperty<*> by lazy {
        owner.jClass.kotlin.members.filterIsInstance<KProperty<*>>().first { it.name == name }
    }

    open fun getProperty(): ReflectProperty = this

    open fun getDescriptor(): ReflectProperty = this

    /** A getter that the property declares itself; none here, so callers make the default one. */
    open fun getGetter(): PropertyGetter? = null

    /** A setter that the property declares itself; none here, so callers make the default one. */
    open fun getSetter(): SetterDescriptor? = null

    open fun getType(): Any? = kotlinProperty.returnType

    override fun toString(): String = "property $name of ${owner.jClass.name}"
}

interface PropertyAccessor {
    fun getGetter(): PropertyGetter

    fun getGetterValue(): AccessorImpl

    fun get(receiver: Any?): Any?

    fun getDelegate(receiver: Any?): Any?

    fun invoke(receiver: Any?): Any?

    fun getProperty(): ReflectProperty
}

interface SetterAccessor : PropertyAccessor

interface PropertyGetter {
    fun initialize(type: Any?)

    fun call(receiver: Any?): Any?
}

/** An accessor of [property]. */
abstract class AccessorImpl(@JvmField val property: ReflectProperty) {
    /** The accessor's return type, once set. */
    @JvmField
    var type: Any? = null

    fun initialize(type: Any?) {
        this.type = type
    }
}

/** Reads [property] through kotlin-reflect's getter; a bound property reads its own receiver. */
class GetterImpl(property: ReflectProperty) : AccessorImpl(property), PropertyGetter {
    override fun call(receiver: Any?): Any? {
        val getter = property.kotlinProperty.getter
        return if (getter.parameters.isEmpty()) getter.call() else getter.call(property.receiver ?: receiver)
    }
}

/** Writes [property] through kotlin-reflect's setter. */
open class SetterDescriptor(@JvmField val property: ReflectProperty) {
    fun call(receiver: Any?, value: Any?): Any? {
        val setter = (property.kotlinProperty as KMutableProperty<*>).setter
        return if (setter.parameters.size == 1) setter.call(value) else setter.call(property.receiver ?: receiver, value)
    }
}

/** Kind 0: [property]'s getter; kind 1: the Java field behind it, or null. */
class AccessorFactory(@JvmField val kind: Int) : () -> Any? {
    @JvmField
    var property: ReflectProperty? = null

    override fun invoke(): Any? = when (kind) {
        0 -> GetterImpl(property!!)
        else -> property!!.kotlinProperty.javaField
    }
}

/** An accessor's own accessor: [getOwner] is the property it belongs to. */
interface AccessorOwnerBase {
    fun getOwner(): ReflectProperty
}

interface AccessorOwner : AccessorOwnerBase

object ReflectionSupport {
    /** The callable that gets (or sets) the owner's property. */
    @JvmStatic
    fun resolve(owner: AccessorOwnerBase, isGetter: Boolean): KCallable<*> = AccessorCallers.callerOf(owner.getOwner(), isGetter)
}

object AccessorCallers {
    @JvmStatic
    fun computeCaller(accessor: PropertyAccessor, isGetter: Boolean): KCallable<*> = callerOf(accessor.getProperty(), isGetter)

    fun callerOf(property: ReflectProperty, isGetter: Boolean): KCallable<*> =
        if (isGetter) property.kotlinProperty.getter else (property.kotlinProperty as KMutableProperty<*>).setter
}

object DelegateAccess {
    /** What [member] (the property's field, or a method giving it) holds for [receiver]: the property's delegate. */
    @JvmStatic
    fun resolveDelegate(property: ReflectProperty, member: Member?, receiver: Any?): Any? = when (member) {
        is Field -> {
            member.isAccessible = true
            member.get(if (Modifier.isStatic(member.modifiers)) null else property.receiver ?: receiver)
        }
        is Method -> {
            member.isAccessible = true
            if (member.parameterCount == 0) member.invoke(null) else member.invoke(null, property.receiver ?: receiver)
        }
        else -> null
    }
}

/** A Java member: [getAccessor] is the method or field it reads through. */
abstract class ReflectMemberBase {
    abstract fun getAccessor(): Member
}

abstract class ReflectType

class ReflectClassType(@JvmField val type: Class<*>) : ReflectType() {
    override fun equals(other: Any?): Boolean = other is ReflectClassType && other.type == type

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = ReflectClassType::class.java.name + ": " + type
}

enum class LazyMode(@JvmField val mode: LazyThreadSafetyMode) {
    SYNCHRONIZED(LazyThreadSafetyMode.SYNCHRONIZED),
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION),
    NONE(LazyThreadSafetyMode.NONE),
}

object KtUtils {
    @JvmStatic
    fun lazyOf(mode: LazyMode, initializer: () -> Any?): LazyValue = object : LazyValue, Lazy<Any?> by lazy(mode.mode, initializer) {}

    /** kotlin's Intrinsics.areEqual: equals that takes nulls. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
