package unnamed;

import java.util.Map;

public interface DraggableAnchorsProvider {

    Map getAnchors();

    int getSize();

    void reset();

    int getCurrentIndex();

    default ff1 getOnEnter() {
        return null;
    }

    default ff1 getOnExit() {
        return null;
    }

    default qf1 getOnAnimate() {
        return null;
    }
}
