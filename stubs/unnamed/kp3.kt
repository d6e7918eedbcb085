// Stand-in for Play Billing's Purchase under its short name kp3: c = the purchase's JSON, a() = its product ids.
package unnamed

import org.json.JSONObject

class kp3(json: String) {
    @JvmField val c: JSONObject = JSONObject(json)

    fun a(): List<String> {
        val ids = c.optJSONArray("productIds") ?: return listOfNotNull(c.optString("productId").takeIf { it.isNotEmpty() })
        return (0 until ids.length()).map { ids.getString(it) }
    }
}
