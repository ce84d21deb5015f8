/*
 * Returns a long value chosen by kind. Kind 0 reads an Applier's color source and falls back
 * through modifier locals when it is unspecified; any other kind reads a ColorHolder's color
 * field.
 */
package compose.sheet.internal;

import app.layout.node.ModifierLocals;
import y0.Brushes;
import y0.ColorSource;

/**
 * Supplier of long values.
 */
public final class LongValueSupplier implements ColorSource {

    public final int kind;

    public final Object source;

    public LongValueSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final long getValue() {
        switch (this.kind) {
            case 0:
                Applier l = (Applier) this.source;
                long c = l.colorSource.getValue();

                // 16L marks an unspecified value.
                if (c == 16L) {
                    // Prefers the COLOR local when it is present and not 16L. Otherwise it takes
                    // the value from the ProgressSpecs default local, so each unspecified level
                    // falls through to the next.
                    ProvidedColor color = (ProvidedColor) ModifierLocals.getModifierLocal(l, ColorLocalKeys.COLOR);
                    c = color != null && color.value != 16L ? color.value : ((Brushes) ModifierLocals.getModifierLocal(l, ProgressSpecs.DEFAULT_SPEC)).value;
                }

                return c;

            default:
                return ((ColorHolder) this.source).color;
        }
    }
}
