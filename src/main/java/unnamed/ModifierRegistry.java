package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class ModifierRegistry {

    public static final ModifierKey EMPTY_EVENT = new ModifierKey(Empty.LIST, null);

    /**
     * Chains a pointer input element keyed by {@code key1} onto the given modifier.
     */
    public static final Modifier2 pointerInput(Modifier2 modifier, Object key1, PointerInputEventHandler pointerInputHandler) {
        // The element is keyed by key1 alone; its second key slot is null.
        return modifier.then(new PointerInputElement(key1, null, pointerInputHandler, 6));
    }
}
