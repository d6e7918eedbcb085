package unnamed;

import java.util.Map;

public interface DraggableAnchorsProvider {

    Map getAnchors();

    int getSize();

    void reset();

    int getCurrentIndex();

    default SingleArgFunction getOnEnter() {
        return null;
    }

    default SingleArgFunction getOnExit() {
        return null;
    }

    default JvmFunction2 getOnAnimate() {
        return null;
    }
}
