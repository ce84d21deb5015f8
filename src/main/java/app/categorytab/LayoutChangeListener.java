package app.categorytab;

import android.view.View;

import app.fragment.lifecycle.CategoryTabAdapter;
import app.fragment.lifecycle.FocusableFragment;
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment;
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * One listener type for two targets: kind 0 casts target to SolnoMexFragment; the other kinds'
 * target, a CarouselLayoutManager, is handled in LayoutChangeListenerPending (no file builds them).
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        switch (kind) {
            case 0:
                if (top != oldTop || bottom != oldBottom) {
                    // This is the view's height; for example, top 40 and bottom 220 give 180. It
                    // becomes the adapter's sourceIndex and every tab fragment's top padding.
                    int initialPosition = Math.abs(bottom - top);
                    CategoryTabAdapter adapter = ((SolnoMexFragment) target).getTabAdapter();
                    adapter.sourceIndex = initialPosition;
                    Iterable listeners = adapter.listeners;
                    // The insertion-ordered set makes sure a fragment reached through several
                    // listeners is padded only once.
                    LinkedHashSet fragments = new LinkedHashSet<>();
                    for (FocusableFragment item : (Iterable<FocusableFragment>) listeners) {
                        fragments.add(item.getFragment());
                    }
                    Iterator fragmentIterator = fragments.iterator();
                    while (fragmentIterator.hasNext()) {
                        ((AbstractCategoryTabFragment) fragmentIterator.next()).setTopPadding(initialPosition);
                    }
                }
                return;
        }
    }
}
