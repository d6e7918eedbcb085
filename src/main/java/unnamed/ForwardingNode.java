/*
 * A type mapping that forwards to target, in two variants fixed at construction. Variant 0 reports
 * that it approximates contravariant captured types and takes approximatesCaptured from target.
 * After resolving a type through target, it captures the result against the type's classifier when
 * that classifier is a type parameter. Every other variant keeps the base class answers for both
 * approximation flags and returns target's resolution unchanged. transform, isEmpty and
 * prepareTopLevel forward to target the same way in both.
 */
package unnamed;

public final class ForwardingNode extends TypeMapping {
    public TypeMapping target;
    public final int variant;

    public ForwardingNode(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public boolean approximatesContravariantCaptured() {
        switch (this.variant) {
            case 0:
                return true;
            default:
                return super.approximatesContravariantCaptured();
        }
    }

    @Override
    public final AnnotationSet transform(AnnotationSet annotations) {
        switch (this.variant) {
            case 0:
                return this.target.transform(annotations);
            default:
                return this.target.transform(annotations);
        }
    }

    @Override
    public boolean approximatesCaptured() {
        switch (this.variant) {
            case 0:
                return this.target.approximatesCaptured();
            default:
                return super.approximatesCaptured();
        }
    }

    @Override
    public final TypeArg resolve(TypeRef type) {
        switch (this.variant) {
            case 0:
                {
                    TypeArg resolved = this.target.resolve(type);
                    // Stays null when target resolves nothing, so no capture is attempted for an
                    // unresolved type.
                    TypeArg result = null;
                    if (resolved != null) {
                        ClassifierRef classifier = type.constructorRef().declaration();
                        // A classifier that is not a type parameter is passed to captureIfNeeded
                        // as null.
                        result = CapturedTypes.captureIfNeeded(resolved, classifier instanceof TypeParamRef ? (TypeParamRef) classifier : null);
                    }
                    return result;
                }
            default:
                return this.target.resolve(type);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.variant) {
            case 0:
                return this.target.isEmpty();
            default:
                return this.target.isEmpty();
        }
    }

    @Override
    public final TypeRef prepareTopLevel(TypeRef type, VarianceKind variance) {
        switch (this.variant) {
            case 0:
                return this.target.prepareTopLevel(type, variance);
            default:
                return this.target.prepareTopLevel(type, variance);
        }
    }
}
