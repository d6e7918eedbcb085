package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);

    /**
     * Passes Thread.currentThread() to ResolvableFutureStatics.Y.setThread, so construct the node on the thread it is meant
     * for.
     */
    public WaiterNode() {
        ResolvableFutureStatics.Y.setThread(this, Thread.currentThread());
    }
    public volatile Thread thread;

    public volatile WaiterNode next;

    // Builds a node without registering the current thread
    public WaiterNode(int i) {
    }
}
