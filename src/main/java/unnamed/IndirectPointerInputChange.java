package unnamed;

/**
 * One pointer's current and previous sample. Position values are longs printed through
 * Result.formatPosition.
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
        return "IndirectPointerInputChange(id=" + FileLoader.formatId(this.id) + ", uptimeMillis=" + this.uptimeMillis + ", position=" + Result.formatPosition(this.position) + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + Result.formatPosition(this.previousPosition) + ", previousPressed=" + this.previousPressed + ", isConsumed=" + this.isConsumed + ')';
    }
}
