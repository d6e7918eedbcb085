/*
 * Mutable record of one pointer change that pairs the current and previous time, position and
 * pressed state, plus pressure and a consumed flag. toString prints every field and formats the id
 * through FileLoader.formatId.
 */
package unnamed;

/**
 * One pointer's current and previous sample. Position values are longs printed through
 * OffsetText.formatPosition.
 */
public final class IndirectPointerInputChange {
    public long id;
    public long uptimeMillis;
    public long position;
    public boolean pressed;
    public float pressure;
    public long previousUptimeMillis;
    public long previousPosition;
    public boolean previousPressed;
    public boolean isConsumed;

    @Override
    public final String toString() {
        return "IndirectPointerInputChange(id=" + FileLoader.formatId(this.id) + ", uptimeMillis=" + this.uptimeMillis + ", position=" + OffsetText.formatPosition(this.position) + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + OffsetText.formatPosition(this.previousPosition) + ", previousPressed=" + this.previousPressed + ", isConsumed=" + this.isConsumed + ')';
    }
}
