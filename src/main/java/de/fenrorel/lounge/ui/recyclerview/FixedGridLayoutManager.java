package de.fenrorel.lounge.ui.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FixedGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean F0() {
        return false;
    }

    public FixedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FixedGridLayoutManager(int spanCount) {
        super(spanCount);
    }
}
