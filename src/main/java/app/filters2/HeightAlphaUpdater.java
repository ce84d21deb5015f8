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
        // Alpha follows height as a fraction of the maximum height, scaled by the maximum alpha.
        // For example, height 40 with maximum height 80 and maximum alpha 0.5 gives alpha 0.25.
        view.setAlpha(height / this.maxHeight * this.maxAlpha);
        view.requestLayout();
        return Unit.INSTANCE;
    }
}
