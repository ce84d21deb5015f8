/*
 * Captures the arguments of io.reactivex.exceptions.a_2.f, including two colour longs, an
 * elevation, a radius and a nested content lambda, and replays that call when invoked with a
 * Composer. invoke does not read force; it sets the lowest bit of changed, passes it through b_2.B
 * and forwards changedFlags as stored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import graphics.LayoutAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.rx.ComposeState;

public final class FilledBoxContent implements Function2<Composer, Integer, Unit> {
    public final ComposeState modifier;
    public final LayoutAlignment colors;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final float radius;
    /**
     * The nested content lambda is only passed on; this class never calls it.
     */
    public final Function2<? super Composer, ? super Integer, Unit> content;
    public final int changed;
    public final int changedFlags;

    public FilledBoxContent(ComposeState modifier, LayoutAlignment colors, long backgroundColor
            , long contentColor, float elevation, float radius
            , Function2<? super Composer, ? super Integer, Unit> content, int changed, int changedFlags) {
        this.modifier = modifier;
        this.colors = colors;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.radius = radius;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        // Recomputed on every invoke from the stored changed, e.g. 4 becomes 5 before b_2.B,
        // leaving the field itself untouched.
        int updatedChanged = androidx.compose.runtime.b_2.B(changed | 1);
        io.reactivex.exceptions.a_2.f(modifier, colors, backgroundColor, contentColor, elevation
                , radius, content, composer, updatedChanged, changedFlags);
        return Unit.INSTANCE;
    }
}
