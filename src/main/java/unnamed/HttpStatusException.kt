package unnamed

import java.io.IOException

/** The website answered with an HTTP status other than 2xx. */
class HttpStatusException(val statusCode: Int) : IOException("HTTP $statusCode")
