/*
 * Immutable pair of border widths, one for the focused state and one for the unfocused state, with
 * value equality and a readable text form.
 */
package app.ui.compose;

import units.DpValues;

public final class BorderThickness {
    public final float focusedThickness;
    public final float unfocusedThickness;

    public BorderThickness(float focusedThickness, float unfocusedThickness) {
        this.focusedThickness = focusedThickness;
        this.unfocusedThickness = unfocusedThickness;
    }

    @Override
    public final boolean equals(Object other) {
        // Both widths are compared through DpValues.equal rather than with ==, so equality follows
        // that helper's rule for the stored floats.
        return this == other || ((other instanceof BorderThickness)
                && DpValues.equal(focusedThickness, ((BorderThickness) other).focusedThickness)
                && DpValues.equal(unfocusedThickness, ((BorderThickness) other).unfocusedThickness));
    }

    @Override
    public final int hashCode() {
        // Combines as focused hash times 31 plus unfocused hash, e.g. field hashes 2 and 5 give 2
        // * 31 + 5 = 67.
        return Float.hashCode(unfocusedThickness) + Float.hashCode(focusedThickness) * 31;
    }

    @Override
    public final String toString() {
        // Both widths are formatted through DpValues.format inside the fixed labels.
        return androidx.compose.runtime.d0_2.k("BorderThickness(focusedThickness=", DpValues.format(focusedThickness),
                ", unfocusedThickness=", DpValues.format(unfocusedThickness), ")");
    }
}
