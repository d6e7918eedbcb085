package unnamed;

/**
 * An immutable pair holding a handle direction and a set of layout coordinates, both set once in
 * the constructor.
 */
public final class Pair2 {
    public final HandleDirection direction;
    public final Coordinates layoutCoordinates;

    public Pair2(HandleDirection direction, Coordinates layoutCoordinates) {
        this.direction = direction;
        this.layoutCoordinates = layoutCoordinates;
    }
}
