/*
 * Supplies a Random by reading it from holder on each call; the constructor passes 0 to
 * PlatformRandomBase.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalRandomSource extends PlatformRandomBase {
    public RandomThreadLocal holder;

    public ThreadLocalRandomSource() {
        super(0);
    }

    @Override
    public final Random getRandom() {
        Object obj = this.holder.get();
        return (Random) obj;
    }
}
