/*
 * Holds a coroutine SendChannel in a public field for use as a ChannelTarget.
 */
package unnamed;

import kotlinx.coroutines.channels.SendChannel;

public final class ChannelHolder implements ChannelTarget {
    public SendChannel channel;
}
