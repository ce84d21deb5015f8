/*
 * Grid span lookup shared by two screens and selected by type. Type 0 reads the CatalogFragment's
 * catalog adapter and gives a full row to any view type other than 0. Other types read the
 * SizeFilterFragment's adapter and give a full row to view types 1, 2 and 4. Every other position
 * takes one span. The fragment must match the type or the cast throws ClassCastException.
 */
package app.catalog2;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.fenrorel.lounge.catalog.ui.CatalogFragment;
import app.filters2.SizeFilterFragment;

public final class FixedGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int type;
    public final Fragment fragment;
    public final GridLayoutManager layoutManager;

    public FixedGridSpanSizeLookup(Fragment fragment, GridLayoutManager gridLayoutManager, int type) {
        this.type = type;
        this.fragment = fragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        int defaultSpan = 1;

        switch (this.type) {
            case 0:
                CatalogFragment catalogFragment = (CatalogFragment) this.fragment;
                // Read on every call, so swapping the fragment's adapter takes effect at once.
                RecyclerView.Adapter<?> adapter = catalogFragment.getCatalogAdapter();
                int itemViewType = adapter.getItemViewType(position);
                defaultSpan = itemViewType != 0 ? this.layoutManager.getSpanCount() : 1;
                break;

            default:
                SizeFilterFragment sizeFragment = (SizeFilterFragment) this.fragment;
                int typeValue = sizeFragment.getAdapter().getItemViewType(position);
                // With span count 3, view type 2 gets 3 spans and view type 3 gets 1.
                defaultSpan = (typeValue == 1 || typeValue == 2 || typeValue == 4) ? this.layoutManager.getSpanCount() : 1;
                break;
        }
        return defaultSpan;
    }
}
