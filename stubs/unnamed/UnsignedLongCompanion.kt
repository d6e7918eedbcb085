// Stand-in for kotlin.ULong's companion (ULong.Companion) under the name UnsignedLongCompanion.
package unnamed

class UnsignedLongCompanion
