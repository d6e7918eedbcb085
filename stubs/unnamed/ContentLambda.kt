// Stand-in for Compose's ComposableLambdaImpl (ComposableLambdaType for its interface; ContentLambda): a composable lambda
// that composes its block in a restart group of its own, so a state it reads recomposes just that block.
package unnamed

interface ComposableLambdaType : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>

/** A composable lambda's type under its invented name. */
interface ComposableBody : Function2<Any?, Any?, Any?>

/** Also under the function-type names the app's code casts composable lambdas to. */
open class ContentLambda(@JvmField val key: Int, block: Any?, @JvmField val tracked: Boolean) :
    ComposableLambdaType, ComposableBody, Lambda2, BinaryFunction, SuspendFunction2, JvmFunction2, TriFunction, ComposeFunction3 {
    @JvmField var block: Any? = block

    fun update(block: Any?) {
        this.block = block
    }

    private fun run(args: Array<Any?>): Any? {
        val composer = args[args.size - 2] as kh1
        val changed = args[args.size - 1] as Int
        composer.startRestartGroup(key)
        val result = ComposeCalls.invoke(block, *args)
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { c: Any?, _: Any? ->
                val again = args.copyOf()
                again[again.size - 2] = c
                again[again.size - 1] = changed or 1
                run(again)
            }
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = run(arrayOf(p1, p2))

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = run(arrayOf(p1, p2, p3))

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = run(arrayOf(p1, p2, p3, p4))

    override fun toString() = "ComposableLambda($key)"

    companion object {
        /** rememberComposableLambda: the lambda is kept in the caller's slot and takes the newest block. */
        @JvmStatic
        fun remember(key: Int, block: Any?, composer: Any?): ContentLambda {
            val c = composer as kh1
            val cur = c.rememberedValue()
            if (cur is ContentLambda) {
                cur.update(block)
                return cur
            }
            val l = ContentLambda(key, block, true)
            c.updateRememberedValue(l)
            return l
        }
    }
}

/** rememberComposableLambda under its R8 name. */
object RememberComposableLambda {
    @JvmStatic
    fun L(key: Int, block: Any?, composer: Any?): ContentLambda = ContentLambda.remember(key, block, composer)

    /** Another composable merged under this R8 name: a composable of a flag and an int (ContentLambda4 0 restarts it); it emits nothing here. */
    @JvmStatic
    fun c(flag: Boolean, value: Int, composer: Any?, changed: Int) {}
}

/** ComposableLambdaImpl under another invented name. */
class TrackedLambda(key: Int, block: Any?, tracked: Boolean) : ContentLambda(key, block, tracked)
