/*
 * Replays NumberUtils.strokedShape with a stored CarouselState, ComposeState and stroke width on
 * each invoke, first setting the lowest bit of changed and passing it through b_2.B.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import app.catalog.state.CarouselState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import numbers.NumberUtils;

import app.rx.ComposeState;

public final class FloatSizedContent implements Function2<Composer, Integer, Unit> {
    public final CarouselState shape;
    public final ComposeState modifier;
    public final float strokeWidth;
    public final int changed;

    public FloatSizedContent(CarouselState shape, ComposeState modifier, float strokeWidth, int changed) {
        this.shape = shape;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        // Only one flags value is captured, so this single updated value is the only flags
        // argument strokedShape receives.
        int updatedChanged = androidx.compose.runtime.b_2.B(changed | 1);
        NumberUtils.strokedShape(shape, modifier, strokeWidth, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
