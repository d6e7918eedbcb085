package unnamed

/** Another name for LogHelper. */
typealias LogUtils = LogHelper
