// Stand-in for kotlin.jvm.internal.markers.KMappedMarker (a read-only Kotlin collection seen from Java) under the name ImmutableMapMarker.
package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

interface ImmutableMapMarker : KMappedMarker
