/*
 * Describes a node that exposes children, bounds, title, visibility, position and item sets, all
 * supplied by implementers. It has two defaults: one returns the object itself, and one registers
 * a listener.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Set;

public interface LiveDataOwner {
    List getChildren(int mode);

    int getCount();

    Rect getBounds();

    String getTitle();

    ValueSource getValueSource();

    Object getTag();

    LayoutInfo getLayoutInfo();

    Set getHiddenItems();

    Set getVisibleItems();

    boolean isEnabled();

    boolean isVisible();

    int getPosition();

    int getOffset(int mode);

    default LiveDataOwner asOwner() {
        return this;
    }

    default void setListener(ChannelOwner listener) {
        // The listener is stored in a single static field, so the latest call from any
        // implementation replaces it for all.
        ChannelOwnerRegistry.current = listener;
    }
}
