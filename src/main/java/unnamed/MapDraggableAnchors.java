package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapDraggableAnchors {
    public final Map anchors;

    public MapDraggableAnchors(Map anchors) {
        this.anchors = anchors;
    }

    public final Object findClosestAnchor(float floatValue) {
        Iterator iterator = ((Iterable) this.anchors.entrySet()).iterator();
        Object closest;
        if (!iterator.hasNext()) {
            closest = null;
        } else {
            closest = iterator.next();
            if (iterator.hasNext()) {
                float distance = Math.abs(floatValue - ((Number) ((Map.Entry) closest).getValue()).floatValue());
                do {
                    Object candidate = iterator.next();
                    float candidateDistance = Math.abs(floatValue - ((Number) ((Map.Entry) candidate).getValue()).floatValue());
                    if (Float.compare(distance, candidateDistance) > 0) {
                        closest = candidate;
                        distance = candidateDistance;
                    }
                } while (iterator.hasNext());
            }
        }

        Map.Entry entry = (Map.Entry) closest;
        return entry != null ? entry.getKey() : null;
    }

    public final Object findClosestAnchor(float floatValue, boolean tolerance) {
        Iterator iterator = ((Iterable) this.anchors.entrySet()).iterator();
        Object closest;
        if (!iterator.hasNext()) {
            closest = null;
        } else {
            closest = iterator.next();
            if (iterator.hasNext()) {
                float position = ((Number) ((Map.Entry) closest).getValue()).floatValue();
                float distance;
                if (tolerance) {
                    distance = position - floatValue;
                } else {
                    distance = floatValue - position;
                }

                // Anchors on the wrong side are never chosen over one on the right side.
                if (distance < 0.0F) {
                    distance = Float.POSITIVE_INFINITY;
                }

                do {
                    Object candidate = iterator.next();
                    float candidatePosition = ((Number) ((Map.Entry) candidate).getValue()).floatValue();
                    float candidateDistance;
                    if (tolerance) {
                        candidateDistance = candidatePosition - floatValue;
                    } else {
                        candidateDistance = floatValue - candidatePosition;
                    }

                    if (candidateDistance < 0.0F) {
                        candidateDistance = Float.POSITIVE_INFINITY;
                    }

                    if (Float.compare(distance, candidateDistance) > 0) {
                        closest = candidate;
                        distance = candidateDistance;
                    }
                } while (iterator.hasNext());
            }
        }

        Map.Entry entry = (Map.Entry) closest;
        return entry != null ? entry.getKey() : null;
    }

    public final float minPosition() {
        Iterator iterator = ((Iterable) this.anchors.values()).iterator();
        Float min;
        if (!iterator.hasNext()) {
            min = null;
        } else {
            float value = ((Number) iterator.next()).floatValue();
            while (iterator.hasNext()) {
                value = Math.min(value, ((Number) iterator.next()).floatValue());
            }
            min = value;
        }

        return min != null ? min : Float.NaN;
    }

    public final float positionOf(Object target) {
        Float position = (Float) this.anchors.get(target);
        return position != null ? position : Float.NaN;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MapDraggableAnchors)) {
            return false;
        } else {
            Map otherAnchors = ((MapDraggableAnchors) other).anchors;
            return this.anchors.equals(otherAnchors);
        }
    }

    @Override
    public final int hashCode() {
        return this.anchors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }
}
