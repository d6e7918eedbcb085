// Stand-in for a library holder that the decompiled files read under the name ChannelOwner (first: the value it holds).
package unnamed

class ChannelOwner {
    @JvmField var first: Any? = null
}
