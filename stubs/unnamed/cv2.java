// Stand-in for Compose's MutableState (R8 name) under the name cv2.
package unnamed;

public interface cv2 extends dd3 {
    Object getValue();

    void setValue(Object value);
}
