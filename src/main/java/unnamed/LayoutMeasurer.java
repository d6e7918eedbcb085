/*
 * Reports a layout result, and measures or places against a TransformContext.
 */
package unnamed;

public interface LayoutMeasurer {
    LayoutResult getLayoutResult();

    long measureSize(TransformContext transformContext);

    Placement place(TransformContext transformContext);
}
