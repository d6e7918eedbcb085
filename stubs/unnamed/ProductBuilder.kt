// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder: the product id and its type ("inapp", "subs").
package unnamed

class ProductBuilder {
    var productId: String = ""
    var productType: String = ""
}
