package unnamed

import android.content.Context

/** Finds this device's own wireless-debugging endpoint over mDNS (see discoverAdbMdnsEndpoint). */
class AdbMdnsDiscovery(val context: Context)
