// Stand-in for kotlin's argument-check throws (require's IllegalArgumentException, a null check's NullPointerException) under the name Scope2.
package unnamed

open class Scope2 {
    companion object {
        @JvmStatic
        fun throwIllegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

        @JvmStatic
        fun throwNullPointer(message: String?): Nothing = throw NullPointerException(message)
    }
}
