package unnamed

/** A text frame read from a WebSocket. */
class TextMessage(val text: String)

/** A binary frame read from a WebSocket. */
class BinaryMessage(val data: ByteArray)
