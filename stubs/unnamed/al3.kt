// Stand-in for Play Billing's ProductDetails under its short name al3: c = product id, a() = the one-time purchase offer (a = its offer token).
package unnamed

class al3(@JvmField val c: String, private val offer: Offer?) {
    fun a(): Offer? = offer

    class Offer(@JvmField val a: String)
}
