// Stand-in for Compose's State under the name ComposeState.
package unnamed;

public interface ComposeState {
    Object getValue();

}
