package unnamed

import com.fentedor.plain.ui.nav.Routing

/** The settings rows' clicks that open a screen: 18 the Pro upgrade (Paywall), any other the Language list. */
class AuthenticationFailureException(@JvmField val kind: Int) : NoArgProducer {
    /** The navigator. */
    @JvmField var state: Any? = null

    override fun invoke(): Any? {
        val navigator = state as Navigator
        navigator.navigateTo(if (kind == 18) Routing.Paywall::class else Routing.Language::class)
        return Unit
    }
}
