package de.fenrorel.lounge.ui.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FixedGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public FixedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    // GridLayoutManager's (Context, int) form reads no context, so the callers give none.
    public FixedGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }
}
