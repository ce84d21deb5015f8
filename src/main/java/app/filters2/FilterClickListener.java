/*
 * Click listener bound to a FilterCommonFragment whose type picks the action: 0 clears the
 * filters, 1 closes the fragment passing false for both flags, and any other value applies the
 * filters.
 */
package app.filters2;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final int type;
    public final FilterCommonFragment fragment;

    public FilterClickListener(FilterCommonFragment filterCommonFragment, int type) {
        this.type = type;
        this.fragment = filterCommonFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterCommonFragment filterCommonFragment = this.fragment;
        switch (this.type) {
            case 0:
                Object filterArgsBuilder = FilterCommonFragment.Companion;
                filterCommonFragment.onClearFilters();
                break;
            case 1:
                Object filterArgsBuilder2 = FilterCommonFragment.Companion;
                filterCommonFragment.close(false, false);
                break;
            // Every type besides 0 and 1 lands here, so an unexpected value applies the filters
            // rather than doing nothing.
            default:
                Object filterArgsBuilder3 = FilterCommonFragment.Companion;
                filterCommonFragment.applyFilters();
                break;
        }
    }
}
