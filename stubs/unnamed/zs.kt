// Stand-in for Play Billing's BillingResult under its short name zs: a = response code (0 OK, 1 user canceled, 7 item already owned), c = debug message.
package unnamed

class zs(@JvmField val a: Int, @JvmField val c: String = "")
