// Stand-in for kotlin's FunctionAdapter (DelegateProvider: a fun-interface wrapper tells which function it wraps),
// kotlin.Function (FunctionDelegate) and a Function0 under the name FloatFunction.
package unnamed

import kotlin.jvm.internal.FunctionAdapter

interface FunctionDelegate : Function<Any?>

interface FloatFunction : FunctionDelegate, Function0<Any?>

interface DelegateProvider : FunctionAdapter {
    override fun getFunctionDelegate(): FunctionDelegate
}
