package unnamed

/**
 * Function0 bodies switched by [kind]. Kind 29 hands the web server's TLS connector the key store's passphrase
 * that [value] holds (ServerConfig 0 makes one for the key store and one for the private key).
 */
class OutputReader(@JvmField val kind: Int) : () -> CharArray {
    @JvmField var value: Any? = null

    override fun invoke(): CharArray = value as CharArray
}
