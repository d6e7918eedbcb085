// Stand-in for the exception helpers the compiled code calls (kotlin.jvm.internal.Intrinsics, kotlin's error/check/require,
// NoWhenBranchMatchedException, KotlinNothingValueException) under the names Errors, Preconditions, WhenErrors,
// StateErrors, ErrorUtils, Unreachable, Failures, Checks and ValueChecks.
package unnamed

object Errors {
    @JvmStatic
    fun illegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun throwIllegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun error(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun checkFailed(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun report(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun raise(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun q(message: String?): Nothing = throw IllegalStateException(message)

    /** The message is the parts joined; with no parts there is none. */
    @JvmStatic
    fun fail(vararg parts: Any?): Nothing =
        throw if (parts.isEmpty()) IllegalStateException() else IllegalStateException(parts.joinToString(""))

    @JvmStatic
    fun failWith(message: Any?, detail: Any?): Nothing = throw IllegalStateException("$message$detail")

    @JvmStatic
    @JvmOverloads
    fun throwIllegalArgument(message: Any? = null): Nothing =
        throw if (message == null) IllegalArgumentException() else IllegalArgumentException(message.toString())

    @JvmStatic
    fun illegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun failArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun s(message: String?): Nothing = throw IndexOutOfBoundsException(message)

    @JvmStatic
    fun noSuchElement(message: String?): Nothing = throw NoSuchElementException(message)

    @JvmStatic
    fun nullCast(type: String): Nothing = throw NullPointerException("null cannot be cast to non-null type $type")

    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun throwUnknown(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun throwNothingValue(): Nothing =
        // kotlin.KotlinNothingValueException is internal to the standard library, so it is made by name.
        throw Class.forName("kotlin.KotlinNothingValueException").getConstructor().newInstance() as Throwable
}

typealias Preconditions = Errors

typealias WhenErrors = Errors

typealias StateErrors = Errors

typealias ErrorUtils = Errors

typealias Unreachable = Errors

object Checks {
    @JvmStatic
    fun illegalArgument(message: Any?): Nothing = Errors.illegalArgument(message)

    @JvmStatic
    fun illegalState(message: Any?): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun throwState(message: Any?): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun noWhenBranch(): Nothing = Errors.noWhenBranch()
}

object Failures {
    @JvmStatic
    fun illegalState(message: Any?): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun fail(message: Any?): Nothing = Errors.illegalState(message)

    /** The message is prefix followed by value. */
    @JvmStatic
    fun failWith(value: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + value)

    @JvmStatic
    fun unsupported(value: Any?, prefix: String): Nothing = throw UnsupportedOperationException(prefix + value)

    @JvmStatic
    fun unexpectedBranch(): Nothing = Errors.noWhenBranch()

    /** The failure box a coroutine body or runCatching-style block returns in place of a result. */
    @JvmStatic
    fun wrap(exception: Throwable): Any = FailureMarker().also { it.exception = exception }
}

object ValueChecks {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
