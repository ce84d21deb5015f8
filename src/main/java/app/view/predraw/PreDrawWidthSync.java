/*
 * Makes two ParcelableEnergyFilter views as wide as the wider of the two, once, just before the
 * parent is next drawn.
 */
package app.view.predraw;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import widget.ParcelableEnergyFilter;

public final class PreDrawWidthSync implements ViewTreeObserver.OnPreDrawListener
{
    public final ViewGroup parent;
    public final ParcelableEnergyFilter first;
    public final ParcelableEnergyFilter second;

    public PreDrawWidthSync(final ViewGroup parent, final ParcelableEnergyFilter first, final ParcelableEnergyFilter second) {
        this.parent = parent;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first, so the listener runs only for the first pre-draw pass. Without this, the
        // widths would be recomputed before every frame.
        this.parent.getViewTreeObserver().removeOnPreDrawListener(this);
        final int max = Math.max(this.first.getWidth(), this.second.getWidth());
        // With widths 120 and 90, max is 120 and both end up 120. Setting the narrower one to
        // match is what lines them up.
        this.second.setWidth(max);
        this.first.setWidth(max);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
