/*
 * Closing sends one Unit value to the held channel through ChannelSends.trySend, without
 * suspending.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;

public final class ChannelCloser implements ChannelHandle {
    public LayoutMeasurer measurer;
    public Channel channel;

    @Override
    public final void close() {
        ChannelSends.trySend(this.channel, UnitResult.VALUE);
    }
}
