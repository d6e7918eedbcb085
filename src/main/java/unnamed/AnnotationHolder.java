/*
 * An annotation holder identified only by its key: equality, hashing and toString all come from
 * key, while both lookups always report no annotations.
 */
package unnamed;

import java.util.Collection;

public final class AnnotationHolder extends AnnotationBase implements Annotatable {
    public NodePath key;

    public boolean equals(Object o) {
        return (o instanceof AnnotationHolder) && ObjectEquality.isEqual(this.key, ((AnnotationHolder) o).key);
    }

    /**
     * Hashes key directly, which matches equals, since equals compares only key.
     */
    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return AnnotationHolder.class.getName() + ": " + this.key;
    }

    @Override // unnamed.Annotatable
    public AnnotationValue findAnnotation(NodePath path) {
        return null;
    }

    @Override // unnamed.Annotatable
    public Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }
}
