/*
 * A Runnable that calls release on developerContent when run. Variants 1 and 2 do nothing if
 * developerContent is null. Variants 0 and 3, and every other value, call release directly, so for
 * those the field must be set before run.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public Releasable developerContent;
    public final int variant;

    /**
     * Only the switch in run reads variant, and it never changes after construction.
     */
    public DeferredRunnable(int variant) {
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.developerContent.release();
                return;
            case 1:
                Releasable releasable = this.developerContent;
                if (releasable != null) {
                    releasable.release();
                    return;
                }
                return;
            case 2:
                Releasable releasable2 = this.developerContent;
                if (releasable2 != null) {
                    releasable2.release();
                    return;
                }
                return;
            case 3:
                this.developerContent.release();
                return;
            default:
                this.developerContent.release();
                return;
        }
    }
}
