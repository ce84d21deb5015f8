package de.fenrorel.lounge.ui.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FixedGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean F0() {
        return false;
    }

    public FixedGridLayoutManager(int spanCount) {
        super(spanCount);
    }
}
