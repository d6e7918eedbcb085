package unnamed

/** Reads a hex string of up to 8 digits as the bits of an Int; null when it is not one. */
fun String.parseHexIntOrNull(): Int? = toUIntOrNull(16)?.toInt()
