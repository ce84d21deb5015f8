/*
 * Immutable value that pairs a capacity with a refill rate for a rate-limited endpoint. Equality,
 * hashing and toString are all derived from those two ints.
 */
package app.core;

public final class RateLimitEndpointConfig {
    public final int capacity;
    public final int refillRate;

    public RateLimitEndpointConfig(int capacity, int refillRate) {
        super();
        this.capacity = capacity;
        this.refillRate = refillRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof RateLimitEndpointConfig)) {
            return false;
        }
        if (this.capacity != ((RateLimitEndpointConfig) other).capacity) {
            return false;
        }
        if (this.refillRate != ((RateLimitEndpointConfig) other).refillRate) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is capacity*31 + refillRate. For
        // example, capacity 10 with refill 2 gives 312, and equal configs always hash equally.
        return Integer.hashCode(this.capacity) * 31 + Integer.hashCode(this.refillRate);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RateLimitEndpointConfig(");
        sb.append("capacity=");
        sb.append(this.capacity);
        sb.append(", ");
        sb.append("refillRate=");
        sb.append(this.refillRate);
        sb.append(')');
        return sb.toString();
    }
}
