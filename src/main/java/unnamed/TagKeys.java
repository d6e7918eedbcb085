/*
 * Creates two typed keys when the class is loaded, one for a TagBundle and one for an Integer
 * camera state. Each key is built from a class reference obtained through the shared factory and a
 * string name.
 */
package unnamed;

import java.util.HashMap;

public abstract class TagKeys {
    public static final Key TAG_BUNDLE;
    public static final Key CAMERA_STATE_TAG;

    static {
        HashMap registry = Key.registry;
        ClassRefFactory factory = ClassRefs.factory;
        TAG_BUNDLE = Keys.create(factory.classOf(TagBundle.class), "camerax.tag_bundle");
        CAMERA_STATE_TAG = Keys.create(factory.classOf(Integer.class), "use_case_camera_state.tag");
    }
}
