/*
 * A ComposeHostBase acting as HostDelegate that carries one HostState.
 */
package unnamed;

public final class ComposeContextHost extends ComposeHostBase implements HostDelegate {
    public HostState state;
}
