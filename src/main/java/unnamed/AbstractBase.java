/*
 * Abstract type implementing xp1 that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBase implements xp1 {


}
