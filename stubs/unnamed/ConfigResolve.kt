// Stand-in for typesafe config's substitution resolving internals (package-private in com.typesafe.config.impl:
// AbstractConfigValue, Container, AbstractConfigObject, the environment object, SimpleConfigList, ResolveStatus,
// Path, SubstitutionExpression, ResolveContext, ResolveResult, ResolveSource.ResultWithPath / ValueWithPath,
// ConfigImpl's trace and env holder, NotPossibleToResolve, ConfigException.BugOrBroken) under the names ConfigValue,
// ConfigContainer, ConfigObject, EnvConfigObject, ConfigList, ResolveStatuses, PathSegment, Substitution,
// ResolveContext, ResolveOptions, ResolveResult, LookupResult, ConfigTrace, EnvHolder, ConfigErrors,
// NotResolvedException, BugException and ConfigOrigin (over a real com.typesafe.config.ConfigOrigin). Values hold
// no substitutions here, so resolving a value gives the value itself.
package unnamed

import com.typesafe.config.ConfigOriginFactory

class ConfigOrigin(@JvmField val origin: com.typesafe.config.ConfigOrigin) {
    override fun toString(): String = origin.description()

    companion object {
        @JvmStatic
        fun named(description: String): ConfigOrigin = ConfigOrigin(ConfigOriginFactory.newSimple(description))
    }
}

/** A config value from [origin]. */
abstract class ConfigValue(@JvmField val origin: ConfigOrigin?)

/** A value that holds others. */
interface ConfigContainer {
    /** This container with [child] replaced by [replacement], or removed when that is null. */
    fun replaceChild(child: ConfigValue, replacement: ConfigValue?): ConfigValue?

    fun hasDescendant(descendant: ConfigValue): Boolean
}

private fun holds(value: ConfigValue, descendant: ConfigValue): Boolean =
    value === descendant || (value is ConfigContainer && value.hasDescendant(descendant))

/** A text value. */
class ConfigText(origin: ConfigOrigin?, @JvmField val text: String) : ConfigValue(origin) {
    override fun toString(): String = "Quoted(\"$text\")"
}

/** An object: values by key. */
open class ConfigObject(origin: ConfigOrigin?, @JvmField val values: Map<String, ConfigValue>) : ConfigValue(origin), ConfigContainer {
    fun peek(key: String): ConfigValue? = values[key]

    override fun replaceChild(child: ConfigValue, replacement: ConfigValue?): ConfigValue? {
        val updated = LinkedHashMap<String, ConfigValue>()
        for ((key, value) in values) {
            if (value === child) {
                if (replacement != null) updated[key] = replacement
            } else {
                updated[key] = value
            }
        }
        return ConfigObject(origin, updated)
    }

    override fun hasDescendant(descendant: ConfigValue): Boolean = values.values.any { holds(it, descendant) }

    override fun toString(): String = "SimpleConfigObject($values)"
}

/** The system environment as an object of text values. */
class EnvConfigObject(environment: Map<String, String>) :
    ConfigObject(ConfigOrigin.named("env variables"), environment.mapValues { ConfigText(ConfigOrigin.named("env variable " + it.key), it.value) })

object EnvHolder {
    @JvmField val environment: EnvConfigObject = EnvConfigObject(System.getenv())
}

enum class ResolveStatuses {
    RESOLVED,
    UNRESOLVED,
    ;

    companion object {
        /** Resolved, as every value here is. */
        @JvmStatic
        fun fromValues(values: Collection<*>): ResolveStatuses = RESOLVED
    }
}

class ConfigList(origin: ConfigOrigin?, @JvmField val values: List<*>, @JvmField val status: ResolveStatuses) : ConfigValue(origin), ConfigContainer {
    override fun replaceChild(child: ConfigValue, replacement: ConfigValue?): ConfigValue? =
        ConfigList(origin, values.mapNotNull { if (it === child) replacement else it }, status)

    override fun hasDescendant(descendant: ConfigValue): Boolean = values.any { it is ConfigValue && holds(it, descendant) }

    override fun toString(): String = "SimpleConfigList($values)"
}

/** A path: its first [key] and the [remainder] after it. */
class PathSegment {
    @JvmField var key: String? = null
    @JvmField var remainder: PathSegment? = null

    fun render(): String = generateSequence(this) { it.remainder }.joinToString(".") { it.key.orEmpty() }

    override fun toString(): String = "Path(" + render() + ")"
}

/** A ${path} (or ${?path}) in a value; [expandList] reads PATH_0, PATH_1 … from the environment. */
class Substitution(@JvmField val path: PathSegment, @JvmField val optional: Boolean, @JvmField val expandList: Boolean) {
    override fun toString(): String = "\${" + (if (optional) "?" else "") + path.render() + "}"
}

class ResolveOptions(@JvmField val useSystemEnvironment: Boolean, @JvmField val allowUnresolved: Boolean)

/** A resolve in progress: its options, its depth and the child it is restricted to. */
class ResolveContext(@JvmField val options: Any?, @JvmField val restrictToChild: Any?, private val depth: Int) {
    fun depth(): Int = depth

    fun restrict(child: PathSegment?): ResolveContext = if (child === restrictToChild) this else ResolveContext(options, child, depth)

    /** [value] resolved against [source]: the context, then the value. */
    fun resolve(value: ConfigValue?, source: TaggedNode): LookupResult = LookupResult.of(this, value)
}

class ResolveResult(@JvmField val result: LookupResult, @JvmField val pathFromRoot: TaggedNode?) {
    override fun toString(): String = "ResultWithPath(result=${result.second}, pathFromRoot=$pathFromRoot)"
}

object ConfigTrace {
    /** On when the config.trace system property holds "substitutions". */
    @JvmStatic
    fun isEnabled(): Boolean = System.getProperty("config.trace")?.contains("substitutions") == true

    @JvmStatic
    fun trace(message: String) = System.err.println(message)

    @JvmStatic
    fun traceAt(depth: Int, message: String) = System.err.println("  ".repeat(depth) + message)

    @JvmStatic
    fun wrapNotResolved(path: PathSegment, cause: NotResolvedException): RuntimeException =
        BugException("replace in ${path.render()} was not possible", cause)
}

object ConfigErrors {
    @JvmStatic
    fun fromInitError(error: ExceptionInInitializerError): RuntimeException {
        val cause = error.cause
        return cause as? RuntimeException ?: BugException("exception initializing the environment", cause ?: error)
    }
}

class NotResolvedException(message: String) : RuntimeException(message)

class BugException(message: String, cause: Throwable?) : RuntimeException(message, cause)
