// Stand-in for kotlin's argument-check throws (require's IllegalArgumentException) under the name Scope2.
package unnamed

open class Scope2 {
    companion object {
        @JvmStatic
        fun throwIllegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    }
}
