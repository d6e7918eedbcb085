/*
 * Layout-tree visitor that gathers items into the collected set. For a visited node other than
 * root whose e0() owner is a CollectibleNode, o adds extractor's result for that owner to
 * collected and returns false. Every other node returns true. The three fields must be set before
 * visiting.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import kotlin.Unit;

public final class NodeCollector extends LayoutNodeVisitor {

    public Set collected;

    public LayoutNode root;

    public UnaryFunction extractor;

    @Override
    public final Object X() {
        return Unit.INSTANCE;
    }

    @Override
    public final boolean o(Object layoutNode) {
        LayoutNode node = (LayoutNode) layoutNode;
        // getClass() serves as a null check, throwing NullPointerException for a null node.
        node.getClass();
        if (node != this.root) {
            NodeOwner owner = node.e0();
            owner.getClass();
            if (owner instanceof CollectibleNode) {
                Collection<Object> items = (Collection<Object>) extractor.invoke(owner);
                collected.addAll(items);
                return false;
            }
        }
        return true;
    }

}
