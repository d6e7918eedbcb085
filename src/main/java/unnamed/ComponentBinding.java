/*
 * Immutable holder that binds an array of component handlers and a factory function either to an
 * owner or to a collection of keys; callers read the public fields directly. The two short
 * constructors supply a default factory from LambdaDispatcher and pass on to the checked
 * constructors. Those reject a null owner or key collection, copy the handler array, and leave the
 * other binding target null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public final class ComponentBinding {

    public final ComponentOwner owner;

    public final RegexMatcher registry;

    public final Collection keys;

    public final UnaryFunction factory;

    public final ComponentHandler[] handlers;

    public ComponentBinding(
            Collection keys, ComponentHandler[] handlers) {
        this(keys, handlers, LambdaDispatcher.noOpReceiverAlt);
    }

    public ComponentBinding(
            ComponentOwner owner, ComponentHandler[] handlers) {
        this(owner, handlers, LambdaDispatcher.ownerTypeOf);
    }

    /**
     * Stores every argument as given, with no null checks or copying, so the varargs array is kept
     * by reference.
     */
    public ComponentBinding(ComponentOwner owner,
            RegexMatcher registry,
            Collection keys,
            UnaryFunction factory, ComponentHandler... handlers) {
        this.owner = owner;
        this.registry = registry;
        this.keys = keys;
        this.factory = factory;
        this.handlers = handlers;
    }

    public ComponentBinding(Collection keys,
            ComponentHandler[] handlers,
            UnaryFunction factory

    ) {
        // A null handlers array throws here at handlers.length; the copy keeps later edits to the
        // caller's array out of this binding.
        this(null, null, Objects.requireNonNull(keys), factory, Arrays.copyOf(handlers, handlers.length));
    }

    public ComponentBinding(ComponentOwner owner,
            ComponentHandler[] handlers, UnaryFunction factory) {
        this(Objects.requireNonNull(owner), null, null, factory, Arrays.copyOf(handlers, handlers.length));
    }

}
