package unnamed

import java.net.InetAddress
import java.net.NetworkInterface

/**
 * The steps that turn the network interfaces into this device's addresses: 2 keeps interfaces that
 * are up, 3 gives an interface's addresses, 4 an address's text without a scope suffix, 5 keeps
 * non-empty texts.
 */
class InterfaceStep(val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (id) {
            2 -> (value as NetworkInterface).isUp
            3 -> (value as NetworkInterface).inetAddresses.toList()
            4 -> (value as InetAddress).hostAddress?.substringBefore('%')
            else -> (value as String).isNotEmpty()
        }
}
