// Stand-in for the string concatenation helper (StringBuilder appends) under the name StringConcat.
package unnamed

object StringConcat {
    @JvmStatic
    fun concatInts(first: String, a: Int, middle: String, b: Int, last: String): String = "$first$a$middle$b$last"

    @JvmStatic
    fun join(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e

    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c
}
