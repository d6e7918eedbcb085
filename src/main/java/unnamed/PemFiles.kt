package unnamed

import java.security.KeyFactory
import java.security.PrivateKey
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64

/** The private key of a PEM "PRIVATE KEY" block (PKCS#8, RSA or EC). */
fun parsePrivateKey(pem: String): PrivateKey {
    val body = pem.substringAfter("-----BEGIN PRIVATE KEY-----").substringBefore("-----END PRIVATE KEY-----")
    val spec = PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(body))
    return try {
        KeyFactory.getInstance("RSA").generatePrivate(spec)
    } catch (e: Exception) {
        KeyFactory.getInstance("EC").generatePrivate(spec)
    }
}

/** The certificates of a PEM chain, leaf first. */
fun parseCertificates(pem: String): Array<Certificate> =
    CertificateFactory.getInstance("X.509").generateCertificates(pem.byteInputStream()).toTypedArray()
