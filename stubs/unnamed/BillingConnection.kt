// Stand-in for Play Billing's BillingClient under another name: the client whose connection is being set up.
package unnamed

typealias BillingConnection = cs
