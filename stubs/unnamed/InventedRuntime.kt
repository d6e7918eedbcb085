// Stand-in for the Compose runtime's helper functions under their invented names: rememberComposableLambda
// (ComposeRuntime, ComposableLambda, ComposableLambdas), mutableStateOf (StateKt, States, StateFactory),
// derivedStateOf (DeferredValue, DerivedStates) and updateChangedFlags (RecomposeFlags, ComposeFlags,
// ComposeSupport, ComposeUtils).
package unnamed

object ComposeRuntime {
    @JvmStatic
    fun L(key: Int, block: Any?, composer: Any?): ContentLambda = ContentLambda.remember(key, block, composer)

    @JvmStatic
    fun lambda(key: Int, block: Any?, composer: Any?): ContentLambda = ContentLambda.remember(key, block, composer)

    @JvmStatic
    fun rememberLambda(key: Int, block: Any?, composer: Any?): ContentLambda = ContentLambda.remember(key, block, composer)
}

object ComposableLambda {
    @JvmStatic
    fun create(key: Int, block: Any?, composer: Any?): ContentLambda = ContentLambda.remember(key, block, composer)
}

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any?, composer: Any?): ContentLambda = ContentLambda.remember(key, block, composer)

    /** The Pro row's leading content (a composable singleton of the app): the lock icon. */
    @JvmField val leadingContent: ContentLambda = ContentLambda(-1529306714, { c: Any?, _: Any? ->
        Emit.image(c, "Icon", PainterStandIn(com.fentedor.plaincast.R.drawable.lock), null, null)
    }, false)
}

object StateKt {
    @JvmStatic
    fun mutableStateOf(value: Any?): StateImpl = StateImpl(value)
}

object States {
    @JvmStatic
    fun mutable(value: Any?): StateImpl = StateImpl(value)
}

object StateFactory {
    @JvmStatic
    fun create(value: Any?): StateImpl = StateImpl(value)

    @JvmStatic
    fun mutableState(value: Any?): StateImpl = StateImpl(value)

    /** derivedStateOf(policy, calculation); the stand-in's derived states have no policy of their own. */
    @JvmStatic
    fun derivedOf(policy: Any?, calculation: Any?): DerivedStateImpl = DerivedStateImpl(calculation)
}

object DeferredValue {
    /** derivedStateOf(calculation). */
    @JvmStatic
    fun of(calculation: Any?): DerivedStateImpl = DerivedStateImpl(calculation)
}

object DerivedStates {
    @JvmStatic
    fun derive(calculation: Any?): DerivedStateImpl = DerivedStateImpl(calculation)
}

/** updateChangedFlags: a restart passes on its caller's flags with "same" bits turned into "uncertain". */
object RecomposeFlags {
    private const val LOW = 0x49249249
    private const val HIGH = LOW shl 1

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val low = flags and LOW
        val high = flags and HIGH
        return (flags and (LOW or HIGH).inv()) or (low or (high ushr 1)) or ((low shl 1) and high)
    }
}

object ComposeFlags {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = RecomposeFlags.updateChangedFlags(flags)
}

object ComposeSupport {
    @JvmStatic
    fun changedFlags(flags: Int): Int = RecomposeFlags.updateChangedFlags(flags)

    /** A list item's restart: composes the item's content again. */
    @JvmStatic
    fun itemView(args: ContentArgs, composer: Any?, changed: Int): Any? = args.render(composer, changed)
}

object ComposeUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = RecomposeFlags.updateChangedFlags(flags)

    /** invalidateSemantics of a modifier node: no semantics owner reads them here. */
    @JvmStatic
    fun invalidateSemantics(node: Any?) {}

    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(composer: Any?, modifier: Any?) = Spacers.spacer(composer, modifier)

    /** Visits the nodes below [node] that match [visitor]: the stand-in keeps no node tree for traversals. */
    @JvmStatic
    fun visitSubtreeMatching(node: LayoutNode?, visitor: Any?) {}

    // The checklist's gate helpers, under this name (the app's; see GateRows).
    /** A gate state holder's Boolean: the service runs. */
    @JvmStatic
    fun isActive(state: Any?): Boolean = (state as BooleanStateHolder).value as Boolean

    /** A gate state holder's Boolean: the installed version is too old. */
    @JvmStatic
    fun isOutdated(state: Any?): Boolean = (state as BooleanStateHolder).value as Boolean

    @JvmStatic
    fun gateRow(status: GateStatus, title: String, subtitle: String, action: String, onAction: Any?, done: Boolean, composer: Any?, changed: Int) =
        GateRows.gateRow(status, title, subtitle, action, onAction, done, composer, changed)
}
