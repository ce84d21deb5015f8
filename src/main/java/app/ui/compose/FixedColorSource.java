/*
 * Implements ColorSource by returning, on every getColor call, the long passed to the constructor.
 */
package app.ui.compose;

import graphics.ColorSource;

public final class FixedColorSource implements ColorSource {

    public final long value;

    public FixedColorSource(long value) {
        this.value = value;
    }

    @Override
    public final long getColor() {
        return value;
    }
}
