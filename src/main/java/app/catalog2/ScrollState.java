/*
 * Immutable scroll position value; note that the constructor takes scrollState first while equals
 * tests isAfterBreakpoint first. Equality and hash use both fields: isAfterBreakpoint=false with
 * scrollState=0 hashes to 1237 * 31 + 0 = 38347.
 */
package app.catalog2;

public final class ScrollState {

    public final boolean isAfterBreakpoint;
    public final int scrollState;

    public ScrollState(int scrollState, boolean isAfterBreakpoint) {
        this.isAfterBreakpoint = isAfterBreakpoint;
        this.scrollState = scrollState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScrollState)) return false;
        ScrollState other = (ScrollState) obj;
        if (this.isAfterBreakpoint != other.isAfterBreakpoint) return false;
        return this.scrollState == other.scrollState;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.isAfterBreakpoint);
        result = 31 * result + Integer.hashCode(this.scrollState);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScrollState(isAfterBreakpoint=");
        sb.append(this.isAfterBreakpoint);
        sb.append(", scrollState=");
        sb.append(this.scrollState);
        sb.append(")");
        return sb.toString();
    }
}
