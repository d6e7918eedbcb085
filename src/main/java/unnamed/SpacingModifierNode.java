/*
 * Modifier node that writes its elevation and clip into ElevationParams parent data. An incoming
 * ElevationParams is updated in place and returned. Any other parent data, including null, is
 * replaced by a new ElevationParams, so data from nodes of other kinds is dropped.
 */
package unnamed;

public final class SpacingModifierNode extends ModifierNode implements ParentDataNode {

    public float elevation;

    public boolean clip;

    @Override
    public final Object v(Context0 scope, Object parentData) {
        ElevationParams params;
        if (parentData instanceof ElevationParams) {
            params = (ElevationParams) parentData;
        } else {
            params = null;
        }
        if (params == null) {
            params = new ElevationParams();
        }
        params.a = this.elevation;
        params.b = this.clip;
        return params;
    }
}
