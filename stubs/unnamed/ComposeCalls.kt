// Stand-in for the Kotlin function calls the Compose runtime makes on composable lambdas, restart lambdas and
// handlers: calls invoke with the given arguments on a kotlin FunctionN or on any object with such an invoke.
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ComposeCalls {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun invoke(fn: Any?, vararg args: Any?): Any? {
        if (fn == null) return null
        when (args.size) {
            0 -> if (fn is Function0<*>) return fn()
            1 -> if (fn is Function1<*, *>) return (fn as Function1<Any?, Any?>)(args[0])
            2 -> if (fn is Function2<*, *, *>) return (fn as Function2<Any?, Any?, Any?>)(args[0], args[1])
            3 -> if (fn is Function3<*, *, *, *>) return (fn as Function3<Any?, Any?, Any?, Any?>)(args[0], args[1], args[2])
            4 -> if (fn is Function4<*, *, *, *, *>) {
                return (fn as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3])
            }
        }
        val m = invokeMethod(fn.javaClass, args.size)
            ?: throw IllegalArgumentException("${fn.javaClass.name} has no invoke with ${args.size} arguments")
        try {
            return m.invoke(fn, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    private fun invokeMethod(c: Class<*>, n: Int): Method? {
        val all = c.methods.filter { it.name == "invoke" && it.parameterCount == n }
        val m = all.firstOrNull { m -> m.parameterTypes.all { it == Any::class.java } } ?: all.firstOrNull() ?: return null
        m.isAccessible = true
        return m
    }
}
