package app.filters2;

import android.view.View;

import functions.Lambda1;
import kotlin.Unit;

public final class HeightAlphaUpdater implements Lambda1 {
    public final View view;
    public final float maxHeight;
    public final float maxAlpha;

    public HeightAlphaUpdater(View view, float maxHeight, float maxAlpha) {
        this.view = view;
        this.maxHeight = maxHeight;
        this.maxAlpha = maxAlpha;
    }

    @Override
    public final Object invoke(Object animatedValue) {
        float height = ((Float) animatedValue).floatValue();
        FilterArgsBuilder filterArgsBuilder = CategoriesFilterFragment.Companion;
        View view = this.view;
        // The height is truncated to whole pixels.
        view.getLayoutParams().height = (int) height;
        // Alpha follows height against the larger maximum. For example, height 40 with maxima 80
        // and 50 gives alpha 0.5.
        view.setAlpha(height / Math.max(this.maxHeight, this.maxAlpha));
        view.requestLayout();
        return Unit.INSTANCE;
    }
}
