// Stand-in for kotlin.Unit under the short name UnitHolder (its field a is kotlin.Unit itself), and for the route builder,
// its options and their use mode that RouteRegistrar's lambdas call, under the names RouteBuilder, RouteOption,
// EmptyOptions and UseMode.
package unnamed

class UnitHolder private constructor() {
    companion object {
        @JvmField
        val a: Unit = Unit
    }
}

interface RouteOption

object EmptyOptions {
    @JvmField
    val NONE: RouteOption = object : RouteOption {
        override fun toString(): String = "EmptyOptions.NONE"
    }
}

enum class UseMode {
    MustUse,
}

interface RouteBuilder {
    fun route(path: String, options: Array<RouteOption>)

    fun routeWithOptions(path: String, options: Array<RouteOption>)
}
