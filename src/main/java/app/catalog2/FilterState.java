/*
 * Immutable pair of flags with equality and hashing on both. For example, show=true and
 * checked=false give 1231 * 31 + 1237 = 39398. toString labels the value MyFilterState.
 */
package app.catalog2;

public final class FilterState {
    public final boolean show;
    public final boolean checked;

    public FilterState(boolean show, boolean checked) {
        this.show = show;
        this.checked = checked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FilterState)) return false;
        FilterState rhs = (FilterState) other;
        return this.show == rhs.show && this.checked == rhs.checked;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.show);
        result = 31 * result + Boolean.hashCode(this.checked);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MyFilterState(show=");
        builder.append(this.show);
        builder.append(", checked=");
        builder.append(this.checked);
        builder.append(")");
        return builder.toString();
    }
}
