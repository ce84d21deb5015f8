/*
 * Composable body that draws a field container through FieldDefaults.INSTANCE.container, using the
 * stored enabled flag, shape, typography and colours plus the two widths unpacked from a
 * BorderThickness. Each invoke either takes the composer's Q branch or passes all of these on with
 * a null ComposeState.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import compose.sheet.internal.FieldColors;
import compose.sheet.internal.FieldDefaults;

import graphics.LayoutAlignment;

import interaction.PrefetchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.rx.ComposeState;

public final class BorderedBoxContent implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;
    public final PrefetchAction shape;
    public final FieldColors typography;
    public final LayoutAlignment colors;
    public final BorderThickness thickness;

    public BorderedBoxContent(boolean enabled, PrefetchAction shape, FieldColors typography
            , LayoutAlignment colors, BorderThickness thickness) {
        this.enabled = enabled;
        this.shape = shape;
        this.typography = typography;
        this.colors = colors;
        this.thickness = thickness;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        r_2 composerImpl;
        // The cast and the call to z happen only when the low two bits of force equal 2; &&
        // short-circuits, so any other force value goes straight to the else branch.
        if ((force.intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
        } else {
            // The null is passed in the ComposeState slot, and the focused width precedes the
            // unfocused one; the two trailing integers are fixed values passed as given.
            FieldDefaults.INSTANCE.container(this.enabled, this.shape, (ComposeState)null, this.typography, this.colors
                    , this.thickness.focusedThickness, this.thickness.unfocusedThickness, composer
                    , 100663344, 8);
        }
        return Unit.INSTANCE;
    }
}
