/*
 * Declares a single call that turns a MetadataSource into a Map.
 */
package unnamed;

import java.util.Map;

public interface MetadataProvider {
    public abstract Map provide(MetadataSource source);
}
